/*
 * Finds the game logo image in a list row and stores it on the holder. unbind clears it once, and
 * a second call throws IllegalStateException.
 */
package gr.dorberen.ui.account.games;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import gr.dorberen.R;

public class ChooseGamesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseGamesAdapter.ViewHolder target;

  public ChooseGamesAdapter$ViewHolder_ViewBinding(ChooseGamesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming mLogoGame if the row lacks lgo_shop or it is not an ImageView.
    target.mLogoGame = Utils.findRequiredViewAsType(source, R.id.lgo_shop, "field 'mLogoGame'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChooseGamesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoGame = null;
  }
}
