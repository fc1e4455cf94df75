/*
 * Wires HappyKittyActivity's fields to views in the inflated layout, sends taps on eight of those
 * views to the activity's handler methods, and undoes all of it on unbind. The constructor looks
 * up each view by id, casts it to the declared widget type and writes it straight into the
 * activity's fields, so those fields cannot be private. The eight clickable views are also kept in
 * this object so unbind can strip their listeners. The base binding runs first in the constructor
 * and last in unbind, around this class's own fields, and unbind may be called only once.
 */
package gr.dorberen.ui.happy_kitty;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;

public class HappyKittyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; a second unbind finds it null and throws.
   */
  private HappyKittyActivity target;

  /**
   * The clickable views are kept apart from the activity's fields because unbind nulls those
   * fields first and still needs these references to detach the listeners.
   */
  private View backView;
  private View infoView;
  private View startView;
  private View foodView;
  private View foodView2;
  private View foodView3;
  private View foodView4;
  private View foodView5;

  /**
   * source is the root searched for every id; any id that is missing makes the lookup throw with
   * the quoted description, so the layout must contain every view listed here.
   */
  public HappyKittyActivity_ViewBinding(final HappyKittyActivity activity, View source) {
    super(activity, source);

    this.target = activity;

    View view;
    // The description names both the field and the click method, so an error for a missing view
    // points to both.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'mBackImage' and method 'onBackClicked'");
    activity.mBackImage = Utils.castView(view, R.id.image_back, "field 'mBackImage'", ImageView.class);
    backView = view;
    // The debouncing listener drops a second tap that comes before the main thread runs its posted
    // re-enable, so a quick double tap calls onBackClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.info_btn, "field 'mInfoImage' and method 'onInfoClicked'");
    activity.mInfoImage = Utils.castView(view, R.id.info_btn, "field 'mInfoImage'", ImageView.class);
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onInfoClicked();
      }
    });
    // Views that only display get found and cast in one call and get no listener, so they need no
    // field in this class.
    activity.mBackgroundImage = Utils.findRequiredViewAsType(source, R.id.image_background, "field 'mBackgroundImage'", ImageView.class);
    activity.mBackgroundKitchenImg = Utils.findRequiredViewAsType(source, R.id.image_kitchen_background, "field 'mBackgroundKitchenImg'", ImageView.class);
    activity.mBackgroundLivingRoomImg = Utils.findRequiredViewAsType(source, R.id.image_livingroom_background, "field 'mBackgroundLivingRoomImg'", ImageView.class);
    activity.mFeedMeImage = Utils.findRequiredViewAsType(source, R.id.image_feed_me, "field 'mFeedMeImage'", ImageView.class);
    activity.mFeedMeCompletedImage = Utils.findRequiredViewAsType(source, R.id.image_feed_me_completed, "field 'mFeedMeCompletedImage'", ImageView.class);
    activity.mPettingMeImage = Utils.findRequiredViewAsType(source, R.id.image_petting_me, "field 'mPettingMeImage'", ImageView.class);
    activity.mCompletedText = Utils.findRequiredViewAsType(source, R.id.text_offered, "field 'mCompletedText'", TextView.class);
    activity.mCompletedTotalPointsText = Utils.findRequiredViewAsType(source, R.id.text_total_points, "field 'mCompletedTotalPointsText'", TextView.class);
    activity.mCompletedPointsText = Utils.findRequiredViewAsType(source, R.id.text_points, "field 'mCompletedPointsText'", TextView.class);
    activity.mInfoText = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'mInfoText'", TextView.class);
    activity.mPettingMeCompletedImage = Utils.findRequiredViewAsType(source, R.id.image_petting_me_completed, "field 'mPettingMeCompletedImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_start, "field 'mStartImage' and method 'onStartChallengeClicked'");
    activity.mStartImage = Utils.castView(view, R.id.image_start, "field 'mStartImage'", ImageView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onStartChallengeClicked();
      }
    });
    activity.mActionImage = Utils.findRequiredViewAsType(source, R.id.image_action, "field 'mActionImage'", ImageView.class);
    activity.mActionText = Utils.findRequiredViewAsType(source, R.id.text_action, "field 'mActionText'", TextView.class);
    activity.mKittyLottieImage = Utils.findRequiredViewAsType(source, R.id.lottie_animation_kitty, "field 'mKittyLottieImage'", LottieAnimationView.class);
    activity.mKittyImage = Utils.findRequiredViewAsType(source, R.id.image_kitty, "field 'mKittyImage'", ImageView.class);
    // The five food views follow one pattern, each with its own handler; adding another needs a
    // field, a lookup, a listener and matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.food_view, "field 'mDishAnimationView' and method 'onFoodViewClicked'");
    activity.mDishAnimationView = Utils.castView(view, R.id.food_view, "field 'mDishAnimationView'", ImageView.class);
    foodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onFoodViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.food_view2, "field 'mDishAnimationView2' and method 'onFoodView2Clicked'");
    activity.mDishAnimationView2 = Utils.castView(view, R.id.food_view2, "field 'mDishAnimationView2'", ImageView.class);
    foodView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onFoodView2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.food_view3, "field 'mDishAnimationView3' and method 'onFoodView3Clicked'");
    activity.mDishAnimationView3 = Utils.castView(view, R.id.food_view3, "field 'mDishAnimationView3'", ImageView.class);
    foodView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onFoodView3Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.food_view4, "field 'mDishAnimationView4' and method 'onFoodView4Clicked'");
    activity.mDishAnimationView4 = Utils.castView(view, R.id.food_view4, "field 'mDishAnimationView4'", ImageView.class);
    foodView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onFoodView4Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.food_view5, "field 'mDishAnimationView5' and method 'onFoodView5Clicked'");
    activity.mDishAnimationView5 = Utils.castView(view, R.id.food_view5, "field 'mDishAnimationView5'", ImageView.class);
    foodView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onFoodView5Clicked();
      }
    });
    activity.mDishImg = Utils.findRequiredViewAsType(source, R.id.dish_img, "field 'mDishImg'", ImageView.class);
    activity.mKittyContainer = Utils.findRequiredViewAsType(source, R.id.container_kitty, "field 'mKittyContainer'", ConstraintLayout.class);
    activity.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_kitty, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared before the fields are nulled, which makes a
    // repeated unbind fail at the check below.
    HappyKittyActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the activity's fields lets the views be freed if the activity outlives its layout;
    // any code that reads them after unbind sees null.
    target.mBackImage = null;
    target.mInfoImage = null;
    target.mBackgroundImage = null;
    target.mBackgroundKitchenImg = null;
    target.mBackgroundLivingRoomImg = null;
    target.mFeedMeImage = null;
    target.mFeedMeCompletedImage = null;
    target.mPettingMeImage = null;
    target.mCompletedText = null;
    target.mCompletedTotalPointsText = null;
    target.mCompletedPointsText = null;
    target.mInfoText = null;
    target.mPettingMeCompletedImage = null;
    target.mStartImage = null;
    target.mActionImage = null;
    target.mActionText = null;
    target.mKittyLottieImage = null;
    target.mKittyImage = null;
    target.mDishAnimationView = null;
    target.mDishAnimationView2 = null;
    target.mDishAnimationView3 = null;
    target.mDishAnimationView4 = null;
    target.mDishAnimationView5 = null;
    target.mDishImg = null;
    target.mKittyContainer = null;
    target.mProgressBar = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    backView.setOnClickListener(null);
    backView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    startView.setOnClickListener(null);
    startView = null;
    foodView.setOnClickListener(null);
    foodView = null;
    foodView2.setOnClickListener(null);
    foodView2 = null;
    foodView3.setOnClickListener(null);
    foodView3 = null;
    foodView4.setOnClickListener(null);
    foodView4 = null;
    foodView5.setOnClickListener(null);
    foodView5 = null;

    // Runs last, so the base binding releases its own fields only after this subclass is done.
    super.unbind();
  }
}
