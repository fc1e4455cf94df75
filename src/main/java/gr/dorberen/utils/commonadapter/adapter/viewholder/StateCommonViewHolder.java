/*
 * A list row that shows one fixed message, such as an empty or loading state, and fades it in. The
 * message comes from the constructor; the bound data and position are ignored.
 */
package gr.dorberen.utils.commonadapter.adapter.viewholder;

import com.github.florent37.viewanimator.ViewAnimator;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import gr.dorberen.R;

import holders.BaseHolder;

public class StateCommonViewHolder extends BaseHolder {
  @BindView(R.id.state_text)
  TextView textView;
  private String text;

  public StateCommonViewHolder(View itemView, String text) {
    super(itemView);
    this.text = text;
  }

  @Override
  public void bind(Object data, int position) {
    // textView is bound optionally and may be null, and the one-argument constructor leaves text
    // null; in either case bind does nothing.
    if (textView != null && text != null) {
      textView.setText(text);
      ViewAnimator.animate(textView)
          .fadeIn()
          .duration(200)
          .start();
    }
  }

  public StateCommonViewHolder(View itemView) {
    super(itemView);
  }
}
