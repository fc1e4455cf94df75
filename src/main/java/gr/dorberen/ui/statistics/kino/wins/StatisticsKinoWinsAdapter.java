/*
 * Recycler adapter that shows title and value rows, framed by a header layout and a footer layout.
 * Colours and minimum height are stored on the adapter through setColors and setMinHeight, then
 * applied to each row view when its holder is created.
 */
package gr.dorberen.ui.statistics.kino.wins;

import app.jalvedor.ViewUtils;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.statistics.ItemWinsStatistics;

import adapters.BaseRecyclerAdapter;

import holders.BaseHolder;

public class StatisticsKinoWinsAdapter extends BaseRecyclerAdapter {
  private String titleColor;

  private String backgroundColor;

  private int minHeight;

  class ViewHolder extends BaseHolder {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.value)
    TextView mValue;

    /**
     * Colours and minimum height are read only here, when the holder is created, so changing them
     * later leaves existing rows as they are.
     */
    ViewHolder(View itemView) {
      super(itemView);

      itemView.setBackgroundColor(ViewUtils.parseColorOrDefault(StatisticsKinoWinsAdapter.this.backgroundColor));
      itemView.setMinimumHeight(minHeight);

      mTitle.setTextColor(ViewUtils.parseColorOrDefault(titleColor));
      // Value text is always white, whatever colours were set.
      mValue.setTextColor(ViewUtils.parseColorOrDefault("#ffffff"));
    }

    @Override
    public void bind(Object o, int i) {
      // Every item is cast to ItemWinsStatistics, so the list must hold only that type.
      bindStatistics((ItemWinsStatistics) o, i);
    }

    public void bindStatistics(ItemWinsStatistics statistics, int position) {
      mTitle.setText(String.valueOf(statistics.getTitle()));
      mValue.setText(String.valueOf(statistics.getValue()));
    }
  }

  @Override
  public int getItemLayoutId(int viewType) {
    return R.layout.item_statistics_kino_wins;
  }

  @Override
  public int getHeaderLayoutId() {
    return R.layout.item_main_header_logo;
  }

  @Override
  public int getEmptyLayoutId() {
    return 0;
  }

  @Override
  public int getLoadingLayoutId() {
    return 0;
  }

  @Override
  public int getFooterLayoutId() {
    return R.layout.item_main_footer;
  }

  @Override
  public BaseHolder createViewHolder(View view, int viewType) {
    return new ViewHolder(view);
  }

  /**
   * All items share view type 0, so every row uses the single item layout.
   */
  @Override
  public int getViewType(int position) {
    return 0;
  }

  /**
   * The first argument becomes the title colour and the second the row background.
   */
  public void setColors(String titleColor, String backgroundColor) {
    this.titleColor = titleColor;
    this.backgroundColor = backgroundColor;
  }

  public void setMinHeight(int minHeight) {
    this.minHeight = minHeight;
  }
}
