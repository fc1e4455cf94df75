/*
 * Shows the game-type balls in a grid and reports which are selected. Each GameSelectionItem
 * carries a String number and a selection flag; the activity flips the flag and then asks
 * getSelectedNumbers for every selected number as an Integer. ViewHolders size their ball from
 * setBallDimens and take their colors from the GameUI's default selection ball. They draw a flat
 * square background in the selected or normal color.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.kino;

import app.jalvedor.ViewUtils;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import gr.dorberen.R;
import gr.dorberen.data.model.local.jalvedor.GameSelectionItem;
import gr.dorberen.data.model.remote.response.dashboard.games.GameBall;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;

import java.util.ArrayList;

import holders.BaseHolder;
import adapters.ListAdapter;

public class KinoSelectionsGameTypeAdapter extends ListAdapter {
  private int ballSize;
  private float textSize;
  private GameUI gameUi;

  /**
   * Walks all items in list order and parses each selected number, so a number that is not an
   * integer makes parseInt throw NumberFormatException. A new list is built on each call; for
   * example, items 2, 4 and 7 with 4 and 7 selected give [4, 7].
   */
  public ArrayList getSelectedNumbers() {
    ArrayList arrayList = new ArrayList();
    for (Object obj : this.items) {
      if (((GameSelectionItem) obj).isSelection()) {
        arrayList.add(Integer.parseInt(((GameSelectionItem) obj).getNumber()));
      }
    }
    return arrayList;
  }

  /**
   * Both values are read in each ViewHolder constructor, so this and setGameUi must be called
   * before the first holder is created.
   */
  public void setBallDimens(int i, float f) {
    this.ballSize = i;
    this.textSize = f;
  }

  public void setGameUi(GameUI gameUI) {
    this.gameUi = gameUI;
  }

  @Override
  public BaseHolder createViewHolder(View view, int i) {
    return new ViewHolder(view);
  }

  @Override
  public int getItemLayoutId(int i) {
    return R.layout.statistics_coupon_ball;
  }

  class ViewHolder extends BaseHolder {
    @BindView(R.id.numberBall)
    TextView mBallView;
    private int normalBackgroundColor;
    private int normalTextColor;
    private int selectedBackgroundColor;
    private int selectedTextColor;

    ViewHolder(View view) {
      super(view);
      this.mBallView.setTextSize(TypedValue.COMPLEX_UNIT_PX, KinoSelectionsGameTypeAdapter.this.textSize);
      this.mBallView.getLayoutParams().height = KinoSelectionsGameTypeAdapter.this.ballSize;
      this.mBallView.getLayoutParams().width = KinoSelectionsGameTypeAdapter.this.ballSize;
      // The loop does not stop at the first match, so when several balls are typed default the
      // last one's colors win; with none, all four colors stay 0.
      for (GameBall gameBall : KinoSelectionsGameTypeAdapter.this.gameUi.getSelectionBalls()) {
        if ("default".equals(gameBall.getType())) {
          this.normalBackgroundColor = ViewUtils.parseColorOrDefault(gameBall.getColor());
          this.normalTextColor = ViewUtils.parseColorOrDefault(gameBall.getTextColor());
          this.selectedBackgroundColor = ViewUtils.parseColorOrDefault(gameBall.getSelectedColor());
          this.selectedTextColor = ViewUtils.parseColorOrDefault(gameBall.getSelectedTextColor());
        }
      }
    }

    @Override
    public void bind(Object obj, int i) {
      bindItem((GameSelectionItem) obj, i);
    }

    /**
     * Background and text color follow the item's flag each time, so a holder redraws correctly
     * after the flag changes and notifyItemChanged is called.
     */
    public void bindItem(GameSelectionItem gameSelectionItem, int i) {
      if (!gameSelectionItem.isSelection()) {
        this.mBallView.setBackgroundColor(this.normalBackgroundColor);
        this.mBallView.setTextColor(this.normalTextColor);
      } else {
        this.mBallView.setBackgroundColor(this.selectedBackgroundColor);
        this.mBallView.setTextColor(this.selectedTextColor);
      }
      this.mBallView.setText(String.valueOf(gameSelectionItem.getNumber()));
    }
  }
}
