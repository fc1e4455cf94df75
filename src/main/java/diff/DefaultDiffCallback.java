/*
 * Default comparison: two items count as the same item, and as having the same contents, exactly
 * when equals returns true.
 */
package diff;

public class DefaultDiffCallback implements DiffCallback {

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public Object getChangePayload(Object oldItem, int oldItemPosition, Object newItem, int newItemPosition) {
        // A null here makes DiffHelper fall back to DiffUtil's default payload.
        return null;
    }

}
