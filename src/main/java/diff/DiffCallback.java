/*
 * Item comparison hooks DiffHelper gives to DiffUtil: item identity, content equality and an
 * optional change payload.
 */
package diff;

public interface DiffCallback {

    public boolean areItemsTheSame(Object oldItem, Object newItem);

    public boolean areContentsTheSame(Object oldItem, Object newItem);

    public Object getChangePayload(Object oldItem, int oldItemPosition, Object newItem, int newItemPosition);

}
