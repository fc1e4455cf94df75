/*
 * Wires the views and close button of the info screen into an InfoGameActivity, after the base
 * binding has run. The constructor looks up the image and the list by id and type, and routes
 * close clicks to onChangeCloseButton. unbind reverses this and then hands off to the base unbind.
 */
package gr.dorberen.ui.games.draws.info;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;

import bindings.ClickListener;
import bindings.ViewFinder;

public class InfoGameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InfoGameActivity target;

  /**
   * The view is kept so that unbind can remove the click listener set on it.
   */
  private View closeButton;

  public InfoGameActivity_ViewBinding(InfoGameActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mGameImage = ViewFinder.findRequiredViewAsType(source, R.id.game_image, "field 'mGameImage'", ImageView.class);
    target.mRecyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = ViewFinder.findRequiredView(source, R.id.close_button, "method 'onChangeCloseButton'");
    closeButton = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeCloseButton();
      }
    });
  }

  @Override
  public void unbind() {
    InfoGameActivity target = this.target;
    // Clearing target before the fields means a second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGameImage = null;
    target.mRecyclerView = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
    super.unbind();
  }
}
