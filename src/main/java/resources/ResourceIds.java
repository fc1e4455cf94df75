package resources;

/**
 * Resource id constants.
 */
public abstract class ResourceIds {

	/**
	 * A compile-time constant, so uses are inlined into callers and need recompiling if it
	 * changes.
	 */
	public static final int id = 2131362600;
}
