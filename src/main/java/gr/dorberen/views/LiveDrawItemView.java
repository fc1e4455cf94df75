/*
 * A text view that adds at most one custom drawable state, chosen from three flags, so state-list
 * drawables and colours can style it. Each setter stores its flag and calls refreshDrawableState,
 * which makes Android rebuild the state through onCreateDrawableState.
 */
package gr.dorberen.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class LiveDrawItemView extends AppCompatTextView {

  private final int[] kinoBonusState = {gr.dorberen.app_common.R.attr.swf_odd};
  private final int[] dummyWinningState = {gr.dorberen.app_common.R.attr.swf_draw};
  private final int[] dummyKinoBonusWinningState = {gr.dorberen.app_common.R.attr.swf_even};
  private boolean kinoBonus;
  private boolean dummyWinning;
  private boolean dummyKinoBonusWinning;

  public LiveDrawItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setKinoBonus(boolean kinoBonus) {
    this.kinoBonus = kinoBonus;
    refreshDrawableState();
  }

  public void setDummyWinning(boolean dummyWinning) {
    this.dummyWinning = dummyWinning;
    refreshDrawableState();
  }

  public void setDummyKinoBonusWinning(boolean dummyKinoBonusWinning) {
    this.dummyKinoBonusWinning = dummyKinoBonusWinning;
    refreshDrawableState();
  }

  @Override
  protected int[] onCreateDrawableState(int extraSpace) {
    // Reserves two extra slots, although at most one custom state is merged.
    final int[] drawableState = super.onCreateDrawableState(extraSpace + 2);
    // The branches set a priority: kinoBonus wins over dummyWinning, which wins over
    // dummyKinoBonusWinning. For example, if kinoBonus and dummyWinning are both true, only the
    // first state is applied.
    if (kinoBonus) {
      View.mergeDrawableStates(drawableState, kinoBonusState);
    } else if (dummyWinning) {
      View.mergeDrawableStates(drawableState, dummyWinningState);
    } else if (dummyKinoBonusWinning) {
      View.mergeDrawableStates(drawableState, dummyKinoBonusWinningState);
    }
    return drawableState;
  }
}
