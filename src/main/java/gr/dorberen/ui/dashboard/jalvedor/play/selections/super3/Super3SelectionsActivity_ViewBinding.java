/*
 * Connects a Super3SelectionsActivity to its inflated layout. The constructor looks up each
 * required view by id, stores it in the activity's fields, and routes clicks on six views to the
 * activity's single onViewClicked handler through debouncing listeners. It also keeps its own
 * references to those clickable views. unbind can then take their listeners off after it has
 * cleared the activity fields, and it calls the base binding's unbind last.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.super3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;
import gr.dorberen.ui.seek.internal.DiscreteSeekBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Super3SelectionsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private Super3SelectionsActivity target;

  /**
   * This field and the five view fields below hold each clickable view, so unbind can remove its
   * listener after the activity's own fields have been cleared.
   */
  private View inOrderView;

  private View twoDigitsView;

  private View noOrderView;

  private View oneDigitView;

  private View deleteView;

  private View saveView;

  /**
   * Each findRequiredView or findRequiredViewAsType call throws if source lacks the id, with the
   * quoted description in the message. A layout missing any of these views therefore fails here
   * rather than leaving a null field.
   */
  public Super3SelectionsActivity_ViewBinding(final Super3SelectionsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mNumberTitle = Utils.findRequiredViewAsType(source, R.id.super3_numbers_text, "field 'mNumberTitle'", TextView.class);
    target.mNumberRecycler = Utils.findRequiredViewAsType(source, R.id.numbers_recycler, "field 'mNumberRecycler'", RecyclerView.class);
    target.mTypeTitle = Utils.findRequiredViewAsType(source, R.id.super3_bet_type_text, "field 'mTypeTitle'", TextView.class);
    target.mMultiplierTitle = Utils.findRequiredViewAsType(source, R.id.super3_multiplier_text, "field 'mMultiplierTitle'", TextView.class);
    // Clickable views are first looked up untyped, so the same View can be cast into the activity
    // field and also remembered for listener removal. castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.super3_in_order_button, "field 'mInOrderButton' and method 'onViewClicked'");
    target.mInOrderButton = Utils.castView(view, R.id.super3_in_order_button, "field 'mInOrderButton'", TextView.class);
    inOrderView = view;
    // DebouncingOnClickListener drops rapid repeat taps. Every clickable view here forwards to the
    // same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.super3_two_digits_button, "field 'mTowDigitsButton' and method 'onViewClicked'");
    target.mTowDigitsButton = Utils.castView(view, R.id.super3_two_digits_button, "field 'mTowDigitsButton'", TextView.class);
    twoDigitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.super3_no_order_button, "field 'mNoOrderButton' and method 'onViewClicked'");
    target.mNoOrderButton = Utils.castView(view, R.id.super3_no_order_button, "field 'mNoOrderButton'", TextView.class);
    noOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.super3_one_digit_button, "field 'mOneDigitButton' and method 'onViewClicked'");
    target.mOneDigitButton = Utils.castView(view, R.id.super3_one_digit_button, "field 'mOneDigitButton'", TextView.class);
    oneDigitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The seek bar only gets an activity field and no listener, so unbind needs no separate
    // reference for it.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.super3_placeholder, "field 'mSeekBar'", DiscreteSeekBar.class);
    view = Utils.findRequiredView(source, R.id.delete_view, "field 'mDeleteView' and method 'onViewClicked'");
    target.mDeleteView = Utils.castView(view, R.id.delete_view, "field 'mDeleteView'", ImageView.class);
    deleteView = view;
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
    // Copying to a local and then nulling this.target makes a second unbind hit the null check and
    // throw instead of clearing twice.
    Super3SelectionsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Dropping the activity's view references means the views can no longer be reached through the
    // activity after unbind.
    target.mNumberTitle = null;
    target.mNumberRecycler = null;
    target.mTypeTitle = null;
    target.mMultiplierTitle = null;
    target.mInOrderButton = null;
    target.mTowDigitsButton = null;
    target.mNoOrderButton = null;
    target.mOneDigitButton = null;
    target.mSeekBar = null;
    target.mDeleteView = null;
    target.mSaveView = null;

    // Each anonymous listener captures the activity as target, so it is removed to stop the views
    // from keeping the activity reachable.
    inOrderView.setOnClickListener(null);
    inOrderView = null;
    twoDigitsView.setOnClickListener(null);
    twoDigitsView = null;
    noOrderView.setOnClickListener(null);
    noOrderView = null;
    oneDigitView.setOnClickListener(null);
    oneDigitView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    // The base cleanup runs last, after this class has released its own fields.
    super.unbind();
  }
}
