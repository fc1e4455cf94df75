/*
 * Binds layout scratch_second_chance_main. bind finds five plain views, then three included
 * layouts that it wraps in their own binding classes. Lookups run in a fixed order, and a missing
 * ID at any level throws a NullPointerException naming it. The finished binding exposes the plain
 * views and child bindings as final fields, with getRoot returning the outer LinearLayout.
 */
package gr.dorberen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import gr.dorberen.R;

/**
 * View binding of layout/scratch_second_chance_main.xml, in the shape the view-binding generator gives.
 */
public final class ScratchSecondChanceMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameSurnameText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final Button editDetailsBtn;

  /**
   * This is the Material TabLayout. The binding only holds it and does not link it to optionPager.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is a ViewPager2. Nothing here sets an adapter, so it stays empty until another class
   * gives it one.
   */
  @NonNull
  public final ViewPager2 optionPager;

  /**
   * This child binding holds the views of the included type-code button.
   */
  @NonNull
  public final ScratchSecondChanceTypeCodeButtonBinding typeCodeBtn;

  /**
   * This child binding holds scanText and withYourCameraText from the included scan button.
   */
  @NonNull
  public final ScratchSecondChanceScanButtonBinding scanBtn;

  /**
   * This child binding gives access to participationNumberText through the included entries
   * layout.
   */
  @NonNull
  public final ScratchSecondChanceEntriesBinding totalSubmittedEntriesLayout;

  private ScratchSecondChanceMainBinding(@NonNull LinearLayout rootView, @NonNull TextView nameSurnameText, @NonNull TextView emailText, @NonNull Button editDetailsBtn, @NonNull TabLayout tabLayout, @NonNull ViewPager2 optionPager, @NonNull ScratchSecondChanceTypeCodeButtonBinding typeCodeBtn, @NonNull ScratchSecondChanceScanButtonBinding scanBtn, @NonNull ScratchSecondChanceEntriesBinding totalSubmittedEntriesLayout) {
    this.rootView = rootView;
    this.nameSurnameText = nameSurnameText;
    this.emailText = emailText;
    this.editDetailsBtn = editDetailsBtn;
    this.tabLayout = tabLayout;
    this.optionPager = optionPager;
    this.typeCodeBtn = typeCodeBtn;
    this.scanBtn = scanBtn;
    this.totalSubmittedEntriesLayout = totalSubmittedEntriesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchSecondChanceMainBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses a null parent and no attaching, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchSecondChanceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes root the layout's own root. With true, inflate would
    // return the parent, and the casts in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.scratch_second_chance_main, parent, false);
    if (attachToParent) {
      // A caller that passes true must pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchSecondChanceMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The plain views are checked before any included layout. A missing nameSurnameText is
      // reported even when every include is also absent.
      id = R.id.nameSurnameText;
      TextView nameSurnameText = rootView.findViewById(id);
      if (nameSurnameText == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = rootView.findViewById(id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.editDetailsBtn;
      Button editDetailsBtn = rootView.findViewById(id);
      if (editDetailsBtn == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.optionPager;
      ViewPager2 optionPager = rootView.findViewById(id);
      if (optionPager == null) {
        break missingId;
      }

      id = R.id.typeCodeBtn;
      // The included root is fetched as a plain View, and the child class's bind gives it its
      // typed fields.
      View typeCodeBtn = rootView.findViewById(id);
      if (typeCodeBtn == null) {
        break missingId;
      }
      // A failure inside this child throws with the child's inner ID, before scanBtn or the
      // entries layout are looked up.
      ScratchSecondChanceTypeCodeButtonBinding binding_typeCodeBtn = ScratchSecondChanceTypeCodeButtonBinding.bind(typeCodeBtn);

      id = R.id.scanBtn;
      View scanBtn = rootView.findViewById(id);
      if (scanBtn == null) {
        break missingId;
      }
      // This child checks two TextViews. A missing one makes the message name scanText or
      // withYourCameraText rather than scanBtn.
      ScratchSecondChanceScanButtonBinding binding_scanBtn = ScratchSecondChanceScanButtonBinding.bind(scanBtn);

      id = R.id.totalSubmittedEntriesLayout;
      View totalSubmittedEntriesLayout = rootView.findViewById(id);
      if (totalSubmittedEntriesLayout == null) {
        break missingId;
      }
      // This is the last lookup. If it fails, the message names totalSubmittedEntriesLayout, or
      // participationNumberText when the include exists but its child does not.
      ScratchSecondChanceEntriesBinding binding_totalSubmittedEntriesLayout = ScratchSecondChanceEntriesBinding.bind(totalSubmittedEntriesLayout);

      return new ScratchSecondChanceMainBinding((LinearLayout) rootView, nameSurnameText, emailText, editDetailsBtn, tabLayout, optionPager, binding_typeCodeBtn, binding_scanBtn, binding_totalSubmittedEntriesLayout);
    }
    // This is reached only by a break, so id is one of this layout's eight top-level IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
