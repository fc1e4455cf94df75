/*
 * A grid layout manager whose vertical scrolling can be switched off, either at construction or
 * later through setScrollEnabled.
 */
package gr.dorberen.utils.layout;

import android.content.Context;

import gr.dorberen.utils.manager.GridLayoutWrapperManager;

public class NonScrollableGridLayoutManager extends GridLayoutWrapperManager {

  private boolean scrollEnabled = true;

  public NonScrollableGridLayoutManager(Context context, int spanCount) {
    super(context, spanCount);
  }

  public NonScrollableGridLayoutManager(Context context, int spanCount,
      boolean scrollEnabled) {
    super(context, spanCount);
    this.scrollEnabled = scrollEnabled;
  }

  @Override
  public boolean canScrollVertically() {
    // Scrolling is allowed only when the flag is on and the parent manager also allows it. Turning
    // the flag off can block scrolling but never add it.
    return scrollEnabled && super.canScrollVertically();
  }

  public void setScrollEnabled(boolean scrollEnabled) {
    this.scrollEnabled = scrollEnabled;
  }
}
