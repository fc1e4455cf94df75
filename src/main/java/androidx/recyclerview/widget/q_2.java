package androidx.recyclerview.widget;

/** androidx.recyclerview.widget.LinearSnapHelper under the name the code uses. */
public class q_2 extends LinearSnapHelper {
    /** attachToRecyclerView. */
    public void b(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
