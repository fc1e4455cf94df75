/*
 * A recycler view that never scrolls from user drags.
 */
package gr.dorberen.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class NoScrollRecycler extends RecyclerView {

  public NoScrollRecycler(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {

    // Move events are swallowed before they reach children or the scroller. Down and up events
    // still pass through, so taps on items keep working.
    if (ev.getAction() == MotionEvent.ACTION_MOVE) {
      return true;
    }

    return super.dispatchTouchEvent(ev);
  }

  @Override
  public boolean canScrollHorizontally(int direction) {
    // Always false, whatever the layout manager reports.
    return false;
  }
}
