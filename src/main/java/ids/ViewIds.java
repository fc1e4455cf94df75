/*
 * Three fixed integer view identifiers kept as shared constants.
 */
package ids;

public abstract class ViewIds {

    public static final int firstViewId = 2131362114;
    public static final int secondViewId = 2131362478;
    public static final int thirdViewId = 2131362603;

}
