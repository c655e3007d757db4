/*
 * Gives callers typed access to a scrolling form with a submit button, an inner LinearLayout, a
 * mobile-number field, a name input, two copy-paste-disabled inputs and four TextInputLayouts.
 * Some field types are custom view classes from other packages of the app, and the lookups cast
 * the found views to them. inflate builds the tree from the layout resource and hands it to bind,
 * or bind is called on an existing tree. bind checks ten children in order and builds the holder
 * only when all are present. If not, it throws with the name of the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import digital.neobank.core.components.CopyPasteDisableTextInputEditText;
import digital.neobank.platform.custom_views.CustomETMobileNumber;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the mobile number form layout.
 */
public final class MobileNumberBinding4 implements ViewBinding {
  /**
   * Root returned by getRoot, a NestedScrollView. Every other field is a descendant found by id.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final LinearLayout formLayout;

  /**
   * Typed as CustomETMobileNumber. The lookup result is cast to that class, so the view at
   * mobileNumberFieldId must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CustomETMobileNumber mobileNumberField;

  @NonNull
  public final TextInputEditText nameInput;

  /**
   * copyPasteInput and lastInput share the type CopyPasteDisableTextInputEditText but are separate
   * views found by different ids.
   */
  @NonNull
  public final CopyPasteDisableTextInputEditText copyPasteInput;

  @NonNull
  public final TextInputLayout inputLayoutOne;

  @NonNull
  public final TextInputLayout inputLayoutTwo;

  @NonNull
  public final TextInputLayout inputLayoutThree;

  @NonNull
  public final TextInputLayout inputLayoutFour;

  @NonNull
  public final CopyPasteDisableTextInputEditText lastInput;

  private MobileNumberBinding4(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton submitButton, @NonNull LinearLayout formLayout,
      @NonNull CustomETMobileNumber mobileNumberField, @NonNull TextInputEditText nameInput,
      @NonNull CopyPasteDisableTextInputEditText copyPasteInput,
      @NonNull TextInputLayout inputLayoutOne, @NonNull TextInputLayout inputLayoutTwo,
      @NonNull TextInputLayout inputLayoutThree, @NonNull TextInputLayout inputLayoutFour,
      @NonNull CopyPasteDisableTextInputEditText lastInput) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.formLayout = formLayout;
    this.mobileNumberField = mobileNumberField;
    this.nameInput = nameInput;
    this.copyPasteInput = copyPasteInput;
    this.inputLayoutOne = inputLayoutOne;
    this.inputLayoutTwo = inputLayoutTwo;
    this.inputLayoutThree = inputLayoutThree;
    this.inputLayoutFour = inputLayoutFour;
    this.lastInput = lastInput;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileNumberBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileNumberBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters, then
    // attaches below. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.mobile_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileNumberBinding4 bind(@NonNull View rootView) {
    int id;
    // Ten lookups are checked in order, with id updated before each one. For example, if only
    // inputLayoutThree is missing, the first seven lookups pass, id becomes inputLayoutThreeId,
    // and the exception names that id.
    missingId: {
      id = R.id.mobileSubmitButtonId;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.formLayoutId;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.mobileNumberFieldId;
      CustomETMobileNumber mobileNumberField = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberField == null) {
        break missingId;
      }

      id = R.id.nameInputId;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.copyPasteInputId;
      // The unchecked cast in this assignment means a view of another class at copyPasteInputId
      // throws ClassCastException instead of reaching the missing-id message.
      CopyPasteDisableTextInputEditText copyPasteInput = ViewBindings.findChildViewById(rootView, id);
      if (copyPasteInput == null) {
        break missingId;
      }

      // The four TextInputLayouts are independent lookups. Nothing here ties any of them to a
      // particular edit text.
      id = R.id.inputLayoutOneId;
      TextInputLayout inputLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOne == null) {
        break missingId;
      }

      id = R.id.inputLayoutTwoId;
      TextInputLayout inputLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutTwo == null) {
        break missingId;
      }

      id = R.id.inputLayoutThreeId;
      TextInputLayout inputLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutThree == null) {
        break missingId;
      }

      id = R.id.inputLayoutFourId;
      TextInputLayout inputLayoutFour = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFour == null) {
        break missingId;
      }

      id = R.id.lastInputId;
      CopyPasteDisableTextInputEditText lastInput = ViewBindings.findChildViewById(rootView, id);
      if (lastInput == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found. A root that is not a
      // NestedScrollView throws ClassCastException only when the layout is otherwise complete.
      return new MobileNumberBinding4((NestedScrollView) rootView, submitButton, formLayout,
          mobileNumberField, nameInput, copyPasteInput, inputLayoutOne, inputLayoutTwo,
          inputLayoutThree, inputLayoutFour, lastInput);
    }
    // Builds the message from the resource name of the missing id. getResourceName throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
