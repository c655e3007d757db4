/*
 * Gives typed access to the scroll_input_form layout: a NestedScrollView root holding a submit
 * button, a LinearLayout form body, nine input views of several edit-text types, nine
 * TextInputLayout containers and a footer text. The inflate overloads only build the tree and pass
 * it to bind. bind makes twenty-one lookups in a fixed order and stops at the first missing id, so
 * the exception names only that one view. Inputs and TextInputLayouts are stored as separate
 * fields, and the binding records nothing about which layout encloses which input.
 */
package app.ui.binding;

import digital.neobank.R;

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
 * Immutable after bind returns: each of the twenty-one public fields plus the root is final and
 * assigned once in the private constructor.
 */
public final class ScrollInputFormBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Filled from the view with id confirmButton, not an id named submitButton.
   */
  @NonNull
  public final MaterialButton submitButton;

  /**
   * Filled from R.id.linearContainer; the field name does not match the id.
   */
  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  /**
   * One of two CustomETMobileNumber fields. This one and mobileInput come from separate ids,
   * firstMobileInput and mobileInput.
   */
  @NonNull
  public final CustomETMobileNumber firstMobileInput;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputEditText fourthInput;

  /**
   * Shares its type with copyPasteInput. The two are told apart only by their ids, passwordInput
   * and copyPasteInput.
   */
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

  /**
   * Parameters follow the lookup order in bind. Many of them share a type, so swapping two
   * same-typed arguments would still compile and would silently cross the fields.
   */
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
    // The parent is used only for layout params because attachToRoot is false. attachToParent true
    // then adds the view by hand, which fails if parent is null.
    View root = inflater.inflate(R.layout.scroll_input_form, parent, false);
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
      // The first lookup uses confirmButton, the id behind the submitButton field. Renaming that
      // id in the layout must be mirrored here, or every bind fails at this step.
      id = R.id.confirmButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.linearContainer;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.firstInput;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.secondInput;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.firstMobileInput;
      CustomETMobileNumber firstMobileInput = ViewBindings.findChildViewById(rootView, id);
      if (firstMobileInput == null) {
        break missingId;
      }

      id = R.id.thirdInput;
      TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.fourthInput;
      TextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      CopyPasteDisableTextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.fifthInput;
      TextInputEditText fifthInput = ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = R.id.mobileInput;
      CustomETMobileNumber mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      // The nine TextInputLayout lookups start only after all eight preceding input views are
      // found. A missing layout is therefore reported only when none of those inputs is missing.
      id = R.id.layoutOne;
      TextInputLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layoutTwo;
      TextInputLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.layoutThree;
      TextInputLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.layoutFour;
      TextInputLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.layoutFive;
      TextInputLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      id = R.id.layoutSix;
      TextInputLayout layoutSix = ViewBindings.findChildViewById(rootView, id);
      if (layoutSix == null) {
        break missingId;
      }

      id = R.id.layoutSeven;
      TextInputLayout layoutSeven = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeven == null) {
        break missingId;
      }

      id = R.id.layoutEight;
      TextInputLayout layoutEight = ViewBindings.findChildViewById(rootView, id);
      if (layoutEight == null) {
        break missingId;
      }

      id = R.id.layoutNine;
      TextInputLayout layoutNine = ViewBindings.findChildViewById(rootView, id);
      if (layoutNine == null) {
        break missingId;
      }

      // Checked after all nine layouts. If both this view and layoutTwo are absent, the message
      // names layoutTwo, because the break happens there first.
      id = R.id.copyPasteInput;
      CopyPasteDisableTextInputEditText copyPasteInput = ViewBindings.findChildViewById(rootView, id);
      if (copyPasteInput == null) {
        break missingId;
      }

      id = R.id.footerText;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after all twenty-one lookups pass, so a root of
      // another type surfaces as ClassCastException.
      return new ScrollInputFormBinding((NestedScrollView) rootView, submitButton, formLayout,
          firstInput, secondInput, firstMobileInput, thirdInput, fourthInput, passwordInput,
          fifthInput, mobileInput, layoutOne, layoutTwo, layoutThree, layoutFour, layoutFive,
          layoutSix, layoutSeven, layoutEight, layoutNine, copyPasteInput, footerText);
    }
    // Example: the first twenty views exist and footerText does not. id holds R.id.footerText, and
    // the message ends with a resource name such as package:id/footerText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
