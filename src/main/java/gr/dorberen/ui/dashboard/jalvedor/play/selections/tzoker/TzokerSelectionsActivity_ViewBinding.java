/*
 * Binds TzokerSelectionsActivity to its layout: both number grids and the delete and save views
 * are required and stored in the activity. The delete and save views send debounced clicks to
 * onViewClicked, and unbind clears everything once before calling the base unbind.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.tzoker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TzokerSelectionsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * unbind sets this to null, so a second unbind finds null and throws.
   */
  private TzokerSelectionsActivity target;

  /**
   * Held here because unbind clears the activity's own fields before it removes the listeners.
   */
  private View deleteView;

  private View saveView;

  public TzokerSelectionsActivity_ViewBinding(final TzokerSelectionsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The recyclers need no click listener, so only the activity fields hold them.
    target.mChangeNumberRecycler = Utils.findRequiredViewAsType(source, R.id.numbers_recycler, "field 'mChangeNumberRecycler'", RecyclerView.class);
    target.mChangeNumberJokerRecycler = Utils.findRequiredViewAsType(source, R.id.tzoker_joker_numbers_recycler, "field 'mChangeNumberJokerRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.delete_view, "field 'mDeleteView' and method 'onViewClicked'");
    target.mDeleteView = Utils.castView(view, R.id.delete_view, "field 'mDeleteView'", ImageView.class);
    deleteView = view;
    // Both listeners forward to onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_view, "field 'mSaveView' and method 'onViewClicked'");
    target.mSaveView = Utils.castView(view, R.id.save_view, "field 'mSaveView'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and then nulling this.target is what makes a repeated unbind throw.
    TzokerSelectionsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mChangeNumberRecycler = null;
    target.mChangeNumberJokerRecycler = null;
    target.mDeleteView = null;
    target.mSaveView = null;

    // Removing the listeners stops the views from reaching the activity through the target each
    // anonymous listener captured.
    deleteView.setOnClickListener(null);
    deleteView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    super.unbind();
  }
}
