/*
 * Binds the wheel screen layout, keeping the root and ten descendant views, including one of the
 * project's LoyaltyWheelView type. inflate builds the hierarchy from the layout resource and
 * delegates to bind. bind resolves each ID in a fixed order and either constructs the binding or
 * throws a NullPointerException naming the first ID it cannot find. References are final and
 * public, so a holder uses the same view objects for the binding's whole life.
 */
package gr.dorberen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gr.dorberen.R;
import gr.dorberen.ui.loyalty.wheel.views.LoyaltyWheelView;

/**
 * View binding of layout/fragment_loyalty_wheel.xml, in the shape the view-binding generator gives.
 */
public final class FragmentLoyaltyWheelBinding implements ViewBinding {
  /**
   * Cast from the argument of bind, so the layout must have a LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout container that is itself a descendant of the root. Its children are still looked
   * up from the root.
   */
  @NonNull
  public final FrameLayout wheelOfFortuneScreen;

  @NonNull
  public final LinearLayout wheelContent;

  @NonNull
  public final TextView wheelTitle;

  @NonNull
  public final ImageView loyaltyWheelLogo;

  @NonNull
  public final TextView loyaltyWheelDescriptionText;

  @NonNull
  public final ImageView pointerImage;

  /**
   * Typed as LoyaltyWheelView, so the element with this ID must be of that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LoyaltyWheelView loyaltyWheelOfFortuneView;

  @NonNull
  public final Button spinTheWheelBtn;

  /**
   * Plain View, so any element with this ID passes the lookup.
   */
  @NonNull
  public final View progressBarBackground;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Parameter order must match the positional call at the end of bind.
   */
  private FragmentLoyaltyWheelBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout wheelOfFortuneScreen, @NonNull LinearLayout wheelContent, @NonNull TextView wheelTitle, @NonNull ImageView loyaltyWheelLogo, @NonNull TextView loyaltyWheelDescriptionText, @NonNull ImageView pointerImage, @NonNull LoyaltyWheelView loyaltyWheelOfFortuneView, @NonNull Button spinTheWheelBtn, @NonNull View progressBarBackground, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.wheelOfFortuneScreen = wheelOfFortuneScreen;
    this.wheelContent = wheelContent;
    this.wheelTitle = wheelTitle;
    this.loyaltyWheelLogo = loyaltyWheelLogo;
    this.loyaltyWheelDescriptionText = loyaltyWheelDescriptionText;
    this.pointerImage = pointerImage;
    this.loyaltyWheelOfFortuneView = loyaltyWheelOfFortuneView;
    this.spinTheWheelBtn = spinTheWheelBtn;
    this.progressBarBackground = progressBarBackground;
    this.progressBar = progressBar;
  }

  /**
   * Returns LinearLayout rather than the View declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout parameters only. Attaching happens in the next step,
    // if at all.
    View root = inflater.inflate(R.layout.fragment_loyalty_wheel, parent, false);
    // parent cannot be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyWheelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each search, so when a lookup returns null the break leaves it
    // naming that view.
    missingId: {
      id = R.id.wheelOfFortuneScreen;
      FrameLayout wheelOfFortuneScreen = rootView.findViewById(id);
      if (wheelOfFortuneScreen == null) {
        break missingId;
      }

      id = R.id.wheelContent;
      LinearLayout wheelContent = rootView.findViewById(id);
      if (wheelContent == null) {
        break missingId;
      }

      id = R.id.wheelTitle;
      TextView wheelTitle = rootView.findViewById(id);
      if (wheelTitle == null) {
        break missingId;
      }

      id = R.id.loyaltyWheelLogo;
      ImageView loyaltyWheelLogo = rootView.findViewById(id);
      if (loyaltyWheelLogo == null) {
        break missingId;
      }

      id = R.id.loyaltyWheelDescriptionText;
      TextView loyaltyWheelDescriptionText = rootView.findViewById(id);
      if (loyaltyWheelDescriptionText == null) {
        break missingId;
      }

      id = R.id.pointerImage;
      ImageView pointerImage = rootView.findViewById(id);
      if (pointerImage == null) {
        break missingId;
      }

      // The lookup for the custom wheel view. A type mismatch fails at this assignment, before the
      // null check.
      id = R.id.loyaltyWheelOfFortuneView;
      LoyaltyWheelView loyaltyWheelOfFortuneView = rootView.findViewById(id);
      if (loyaltyWheelOfFortuneView == null) {
        break missingId;
      }

      id = R.id.spinTheWheelBtn;
      Button spinTheWheelBtn = rootView.findViewById(id);
      if (spinTheWheelBtn == null) {
        break missingId;
      }

      id = R.id.progressBarBackground;
      View progressBarBackground = rootView.findViewById(id);
      if (progressBarBackground == null) {
        break missingId;
      }

      // Final lookup. Success falls through to construction, skipping the throw after the block.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Runs only when all ten children were found. The root cast to LinearLayout can still throw
      // here.
      return new FragmentLoyaltyWheelBinding((LinearLayout) rootView, wheelOfFortuneScreen, wheelContent, wheelTitle, loyaltyWheelLogo, loyaltyWheelDescriptionText, pointerImage, loyaltyWheelOfFortuneView, spinTheWheelBtn, progressBarBackground, progressBar);
    }
    // Turns the first missing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
