/*
 * Binds the scratch_second_chance form, rooted in a ScrollView. The form groups five consent rows
 * (each a LinearLayout with a check box and a description text), a register button, and five
 * included fields for name, surname, email, password and password confirmation. bind resolves the
 * plain views first. It then finds each included field's root by its id and hands that root to the
 * field's own binding class, so the outer binding holds nested bindings rather than raw views.
 * inflate builds the tree and defers to bind. A missing view makes bind throw a
 * NullPointerException, from here or from inside a nested bind.
 */
package gr.dorberen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gr.dorberen.R;

/**
 * View binding of layout/scratch_second_chance.xml, in the shape the view-binding generator gives.
 */
public final class ScratchSecondChanceBinding implements ViewBinding {
  /**
   * This root is a ScrollView, unlike the LinearLayout roots of the smaller bindings, so getRoot
   * narrows to ScrollView and bind casts to it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each consent row is held three ways: the row layout, its check box and its description. All
   * three are looked up separately, so a caller can reach any of them without walking the row.
   */
  @NonNull
  public final LinearLayout offersAndCommunicationsView;

  @NonNull
  public final CheckBox offersAndCommunicationsCheckBox;

  /**
   * The description texts sit beside their check boxes as separate fields. bind does not link
   * them, so any tie between a text and its box is made by the caller.
   */
  @NonNull
  public final TextView offersAndCommunicationsDescriptionTxt;

  @NonNull
  public final LinearLayout communicationView;

  @NonNull
  public final CheckBox communicationCheckBox;

  @NonNull
  public final TextView communicationDescriptionTxt;

  @NonNull
  public final LinearLayout marketingAndAnalyticsView;

  @NonNull
  public final CheckBox marketingAndAnalyticsCheckBox;

  @NonNull
  public final TextView marketingAndAnalyticsDescriptionTxt;

  @NonNull
  public final LinearLayout communicationOpapServicesView;

  @NonNull
  public final CheckBox communicationOpapServicesCheckBox;

  @NonNull
  public final TextView communicationOpapServicesDescriptionTxt;

  @NonNull
  public final LinearLayout communicationHlServicesView;

  @NonNull
  public final CheckBox communicationHlServicesCheckBox;

  @NonNull
  public final TextView communicationHlServicesDescriptionTxt;

  /**
   * Found like the other plain views, with no link to the check boxes or fields. Any enabling that
   * depends on them is left to the caller.
   */
  @NonNull
  public final Button registerBtn;

  /**
   * These are nested bindings, not views. Each wraps the root of an included layout and exposes
   * that layout's own children through its fields rather than through this class.
   */
  @NonNull
  public final ScratchSecondChanceNameFieldBinding nameEditText;

  @NonNull
  public final ScratchSecondChanceSurnameFieldBinding surnameEditText;

  @NonNull
  public final ScratchSecondChanceEmailFieldBinding emailEditText;

  @NonNull
  public final ScratchSecondChancePasswordFieldBinding passwordEditText;

  @NonNull
  public final ScratchSecondChanceConfirmPasswordFieldBinding confirmPasswordEditText;

  /**
   * Twenty-two parameters, in the same order as the constructor call in bind. Adding a view means
   * changing the field, this list and that call together.
   */
  private ScratchSecondChanceBinding(@NonNull ScrollView rootView, @NonNull LinearLayout offersAndCommunicationsView, @NonNull CheckBox offersAndCommunicationsCheckBox, @NonNull TextView offersAndCommunicationsDescriptionTxt, @NonNull LinearLayout communicationView, @NonNull CheckBox communicationCheckBox, @NonNull TextView communicationDescriptionTxt, @NonNull LinearLayout marketingAndAnalyticsView, @NonNull CheckBox marketingAndAnalyticsCheckBox, @NonNull TextView marketingAndAnalyticsDescriptionTxt, @NonNull LinearLayout communicationOpapServicesView, @NonNull CheckBox communicationOpapServicesCheckBox, @NonNull TextView communicationOpapServicesDescriptionTxt, @NonNull LinearLayout communicationHlServicesView, @NonNull CheckBox communicationHlServicesCheckBox, @NonNull TextView communicationHlServicesDescriptionTxt, @NonNull Button registerBtn, @NonNull ScratchSecondChanceNameFieldBinding nameEditText, @NonNull ScratchSecondChanceSurnameFieldBinding surnameEditText, @NonNull ScratchSecondChanceEmailFieldBinding emailEditText, @NonNull ScratchSecondChancePasswordFieldBinding passwordEditText, @NonNull ScratchSecondChanceConfirmPasswordFieldBinding confirmPasswordEditText) {
    this.rootView = rootView;
    this.offersAndCommunicationsView = offersAndCommunicationsView;
    this.offersAndCommunicationsCheckBox = offersAndCommunicationsCheckBox;
    this.offersAndCommunicationsDescriptionTxt = offersAndCommunicationsDescriptionTxt;
    this.communicationView = communicationView;
    this.communicationCheckBox = communicationCheckBox;
    this.communicationDescriptionTxt = communicationDescriptionTxt;
    this.marketingAndAnalyticsView = marketingAndAnalyticsView;
    this.marketingAndAnalyticsCheckBox = marketingAndAnalyticsCheckBox;
    this.marketingAndAnalyticsDescriptionTxt = marketingAndAnalyticsDescriptionTxt;
    this.communicationOpapServicesView = communicationOpapServicesView;
    this.communicationOpapServicesCheckBox = communicationOpapServicesCheckBox;
    this.communicationOpapServicesDescriptionTxt = communicationOpapServicesDescriptionTxt;
    this.communicationHlServicesView = communicationHlServicesView;
    this.communicationHlServicesCheckBox = communicationHlServicesCheckBox;
    this.communicationHlServicesDescriptionTxt = communicationHlServicesDescriptionTxt;
    this.registerBtn = registerBtn;
    this.nameEditText = nameEditText;
    this.surnameEditText = surnameEditText;
    this.emailEditText = emailEditText;
    this.passwordEditText = passwordEditText;
    this.confirmPasswordEditText = confirmPasswordEditText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchSecondChanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchSecondChanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The ScrollView root is inflated with the parent for layout params but is not attached.
    // addView attaches it only when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.scratch_second_chance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchSecondChanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id set to that view's id,
    // so later views are not searched.
    missingId: {
      id = R.id.offersAndCommunicationsView;
      LinearLayout offersAndCommunicationsView = rootView.findViewById(id);
      if (offersAndCommunicationsView == null) {
        break missingId;
      }

      id = R.id.offersAndCommunicationsCheckBox;
      CheckBox offersAndCommunicationsCheckBox = rootView.findViewById(id);
      if (offersAndCommunicationsCheckBox == null) {
        break missingId;
      }

      id = R.id.offersAndCommunicationsDescriptionTxt;
      TextView offersAndCommunicationsDescriptionTxt = rootView.findViewById(id);
      if (offersAndCommunicationsDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.communicationView;
      LinearLayout communicationView = rootView.findViewById(id);
      if (communicationView == null) {
        break missingId;
      }

      id = R.id.communicationCheckBox;
      CheckBox communicationCheckBox = rootView.findViewById(id);
      if (communicationCheckBox == null) {
        break missingId;
      }

      id = R.id.communicationDescriptionTxt;
      TextView communicationDescriptionTxt = rootView.findViewById(id);
      if (communicationDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.marketingAndAnalyticsView;
      LinearLayout marketingAndAnalyticsView = rootView.findViewById(id);
      if (marketingAndAnalyticsView == null) {
        break missingId;
      }

      id = R.id.marketingAndAnalyticsCheckBox;
      CheckBox marketingAndAnalyticsCheckBox = rootView.findViewById(id);
      if (marketingAndAnalyticsCheckBox == null) {
        break missingId;
      }

      id = R.id.marketingAndAnalyticsDescriptionTxt;
      TextView marketingAndAnalyticsDescriptionTxt = rootView.findViewById(id);
      if (marketingAndAnalyticsDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.communicationOpapServicesView;
      LinearLayout communicationOpapServicesView = rootView.findViewById(id);
      if (communicationOpapServicesView == null) {
        break missingId;
      }

      id = R.id.communicationOpapServicesCheckBox;
      CheckBox communicationOpapServicesCheckBox = rootView.findViewById(id);
      if (communicationOpapServicesCheckBox == null) {
        break missingId;
      }

      id = R.id.communicationOpapServicesDescriptionTxt;
      TextView communicationOpapServicesDescriptionTxt = rootView.findViewById(id);
      if (communicationOpapServicesDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.communicationHlServicesView;
      LinearLayout communicationHlServicesView = rootView.findViewById(id);
      if (communicationHlServicesView == null) {
        break missingId;
      }

      id = R.id.communicationHlServicesCheckBox;
      CheckBox communicationHlServicesCheckBox = rootView.findViewById(id);
      if (communicationHlServicesCheckBox == null) {
        break missingId;
      }

      id = R.id.communicationHlServicesDescriptionTxt;
      TextView communicationHlServicesDescriptionTxt = rootView.findViewById(id);
      if (communicationHlServicesDescriptionTxt == null) {
        break missingId;
      }

      // registerBtn is the last plain view. The five included fields that follow are handled
      // differently: their roots are checked here, then passed to a nested bind.
      id = R.id.registerBtn;
      Button registerBtn = rootView.findViewById(id);
      if (registerBtn == null) {
        break missingId;
      }

      // The id searched here is the one the outer layout gives the included field's root. So the
      // View returned is that root and can go straight to the field binding's bind.
      id = R.id.nameEditText;
      View nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }
      // Only the presence of the included root is checked here. Whatever the field binding's bind
      // requires of that root is checked inside that call, so a failure there throws from that
      // call and not through the missingId block below.
      ScratchSecondChanceNameFieldBinding binding_nameEditText = ScratchSecondChanceNameFieldBinding.bind(nameEditText);

      id = R.id.surnameEditText;
      View surnameEditText = rootView.findViewById(id);
      if (surnameEditText == null) {
        break missingId;
      }
      ScratchSecondChanceSurnameFieldBinding binding_surnameEditText = ScratchSecondChanceSurnameFieldBinding.bind(surnameEditText);

      id = R.id.emailEditText;
      View emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }
      ScratchSecondChanceEmailFieldBinding binding_emailEditText = ScratchSecondChanceEmailFieldBinding.bind(emailEditText);

      id = R.id.passwordEditText;
      View passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }
      ScratchSecondChancePasswordFieldBinding binding_passwordEditText = ScratchSecondChancePasswordFieldBinding.bind(passwordEditText);

      id = R.id.confirmPasswordEditText;
      View confirmPasswordEditText = rootView.findViewById(id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }
      // ScratchSecondChanceConfirmPasswordFieldBinding.bind casts this root to LinearLayout and
      // requires its five inner ids. A confirm field missing confirmPasswordValidationText
      // therefore throws from inside that call, with that inner id in the message.
      ScratchSecondChanceConfirmPasswordFieldBinding binding_confirmPasswordEditText = ScratchSecondChanceConfirmPasswordFieldBinding.bind(confirmPasswordEditText);

      // Built only after every plain view and all five nested bindings exist. The nested bindings,
      // not the raw included roots, are what get stored.
      return new ScratchSecondChanceBinding((ScrollView) rootView, offersAndCommunicationsView, offersAndCommunicationsCheckBox, offersAndCommunicationsDescriptionTxt, communicationView, communicationCheckBox, communicationDescriptionTxt, marketingAndAnalyticsView, marketingAndAnalyticsCheckBox, marketingAndAnalyticsDescriptionTxt, communicationOpapServicesView, communicationOpapServicesCheckBox, communicationOpapServicesDescriptionTxt, communicationHlServicesView, communicationHlServicesCheckBox, communicationHlServicesDescriptionTxt, registerBtn, binding_nameEditText, binding_surnameEditText, binding_emailEditText, binding_passwordEditText, binding_confirmPasswordEditText);
    }
    // Reached only through a break, when one of the twenty-one lookups on this root returned null.
    // Failures inside the nested bind calls never arrive here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
