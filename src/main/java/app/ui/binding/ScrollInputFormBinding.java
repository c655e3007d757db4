package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.CopyPasteDisableTextInputEditText;
import digital.neobank.platform.custom_views.CustomETMobileNumber;

/**
 * Binds the input form; all nine TextInputLayouts and every input field must be present, in any
 * nesting, for bind to succeed.
 */
public final class ScrollInputFormBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final CustomETMobileNumber firstMobileInput;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final CopyPasteDisableTextInputEditText passwordInput;

  @NonNull
  public final TextInputEditText fifthInput;

  @NonNull
  public final CustomETMobileNumber mobileInput;

  @NonNull
  public final TextInputLayout layoutOne;

  @NonNull
  public final TextInputLayout layoutTwo;

  @NonNull
  public final TextInputLayout layoutThree;

  @NonNull
  public final TextInputLayout layoutFour;

  @NonNull
  public final TextInputLayout layoutFive;

  @NonNull
  public final TextInputLayout layoutSix;

  @NonNull
  public final TextInputLayout layoutSeven;

  @NonNull
  public final TextInputLayout layoutEight;

  @NonNull
  public final TextInputLayout layoutNine;

  @NonNull
  public final CopyPasteDisableTextInputEditText copyPasteInput;

  @NonNull
  public final MaterialTextView footerText;

  private ScrollInputFormBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton submitButton, @NonNull LinearLayout formLayout,
      @NonNull TextInputEditText firstInput, @NonNull TextInputEditText secondInput,
      @NonNull CustomETMobileNumber firstMobileInput, @NonNull TextInputEditText thirdInput,
      @NonNull TextInputEditText fourthInput,
      @NonNull CopyPasteDisableTextInputEditText passwordInput,
      @NonNull TextInputEditText fifthInput, @NonNull CustomETMobileNumber mobileInput,
      @NonNull TextInputLayout layoutOne, @NonNull TextInputLayout layoutTwo,
      @NonNull TextInputLayout layoutThree, @NonNull TextInputLayout layoutFour,
      @NonNull TextInputLayout layoutFive, @NonNull TextInputLayout layoutSix,
      @NonNull TextInputLayout layoutSeven, @NonNull TextInputLayout layoutEight,
      @NonNull TextInputLayout layoutNine,
      @NonNull CopyPasteDisableTextInputEditText copyPasteInput,
      @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.formLayout = formLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.firstMobileInput = firstMobileInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.passwordInput = passwordInput;
    this.fifthInput = fifthInput;
    this.mobileInput = mobileInput;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.layoutSix = layoutSix;
    this.layoutSeven = layoutSeven;
    this.layoutEight = layoutEight;
    this.layoutNine = layoutNine;
    this.copyPasteInput = copyPasteInput;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollInputFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollInputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only provides layout params; attaching, when
    // requested, needs a non-null parent.
    View root = inflater.inflate(AppResources.Layout.scrollInputForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollInputFormBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    missingId: {
      // The submitButton field is filled from the confirmButton id; the layout must use that id
      // for the button.
      id = AppResources.Id.confirmButton;
      MaterialButton submitButton = ViewBindings.findChildView(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // formLayout is filled from the linearContainer id, the same id another layout uses for its
      // footer.
      id = AppResources.Id.linearContainer;
      LinearLayout formLayout = ViewBindings.findChildView(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = AppResources.Id.firstInput;
      TextInputEditText firstInput = ViewBindings.findChildView(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = AppResources.Id.secondInput;
      TextInputEditText secondInput = ViewBindings.findChildView(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = AppResources.Id.firstMobileInput;
      CustomETMobileNumber firstMobileInput = ViewBindings.findChildView(rootView, id);
      if (firstMobileInput == null) {
        break missingId;
      }

      id = AppResources.Id.thirdInput;
      TextInputEditText thirdInput = ViewBindings.findChildView(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = AppResources.Id.fourthInput;
      TextInputEditText fourthInput = ViewBindings.findChildView(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = AppResources.Id.passwordInput;
      // passwordInput and copyPasteInput share this custom type but come from separate ids, so
      // both must exist in the layout.
      CopyPasteDisableTextInputEditText passwordInput = ViewBindings.findChildView(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = AppResources.Id.fifthInput;
      TextInputEditText fifthInput = ViewBindings.findChildView(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = AppResources.Id.mobileInput;
      CustomETMobileNumber mobileInput = ViewBindings.findChildView(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = AppResources.Id.layoutOne;
      TextInputLayout layoutOne = ViewBindings.findChildView(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = AppResources.Id.layoutTwo;
      TextInputLayout layoutTwo = ViewBindings.findChildView(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = AppResources.Id.layoutThree;
      TextInputLayout layoutThree = ViewBindings.findChildView(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = AppResources.Id.layoutFour;
      TextInputLayout layoutFour = ViewBindings.findChildView(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = AppResources.Id.layoutFive;
      TextInputLayout layoutFive = ViewBindings.findChildView(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      id = AppResources.Id.layoutSix;
      TextInputLayout layoutSix = ViewBindings.findChildView(rootView, id);
      if (layoutSix == null) {
        break missingId;
      }

      id = AppResources.Id.layoutSeven;
      TextInputLayout layoutSeven = ViewBindings.findChildView(rootView, id);
      if (layoutSeven == null) {
        break missingId;
      }

      id = AppResources.Id.layoutEight;
      TextInputLayout layoutEight = ViewBindings.findChildView(rootView, id);
      if (layoutEight == null) {
        break missingId;
      }

      id = AppResources.Id.layoutNine;
      TextInputLayout layoutNine = ViewBindings.findChildView(rootView, id);
      if (layoutNine == null) {
        break missingId;
      }

      id = AppResources.Id.copyPasteInput;
      CopyPasteDisableTextInputEditText copyPasteInput = ViewBindings.findChildView(rootView, id);
      if (copyPasteInput == null) {
        break missingId;
      }

      id = AppResources.Id.footerText;
      MaterialTextView footerText = ViewBindings.findChildView(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; the argument order here has to match the
      // constructor's parameter order exactly.
      return new ScrollInputFormBinding((NestedScrollView) rootView, submitButton, formLayout,
          firstInput, secondInput, firstMobileInput, thirdInput, fourthInput, passwordInput,
          fifthInput, mobileInput, layoutOne, layoutTwo, layoutThree, layoutFour, layoutFive,
          layoutSix, layoutSeven, layoutEight, layoutNine, copyPasteInput, footerText);
    }
    // Reached only through a break, so id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
