/*
 * Binds a layout whose root LinearLayout holds a TabLayout and a ViewPager2, exposing both as
 * typed fields. inflate always creates the tree detached and defers to bind, which looks up
 * tabLayout and then historyViewpager and throws naming the first id that has no view. Nothing
 * here links the tabs to the pager; whoever holds the binding has to do that.
 */
package gr.dorberen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import gr.dorberen.R;

/**
 * View binding of layout/fragment_loyalty_history.xml, in the shape the view-binding generator gives.
 */
public final class FragmentLoyaltyHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 historyViewpager;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private FragmentLoyaltyHistoryBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 historyViewpager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.historyViewpager = historyViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; with attachToParent true, a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.fragment_loyalty_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Looked up first, so if both views are missing the error names tabLayout.
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.historyViewpager;
      ViewPager2 historyViewpager = rootView.findViewById(id);
      if (historyViewpager == null) {
        break missingId;
      }

      return new FragmentLoyaltyHistoryBinding((LinearLayout) rootView, tabLayout, historyViewpager);
    }
    // id still holds the lookup that failed, and is turned here into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
