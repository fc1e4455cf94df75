package androidx.recyclerview.widget;

/** androidx.recyclerview.widget.PagerSnapHelper under the name the code uses. */
public class v extends PagerSnapHelper {
    /** attachToRecyclerView. */
    public void b(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
