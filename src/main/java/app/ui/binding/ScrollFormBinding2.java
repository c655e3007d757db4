/*
 * Binds layout_scroll_form, whose root is a NestedScrollView. It holds eighteen required children:
 * a submit button, a check box, three divider views, a TextInputLayout and the TextInputEditText
 * field, two image views and nine text views. inflate builds the tree and passes it to bind. bind
 * checks each child in a fixed order and, on the first one missing, throws a NullPointerException
 * naming its id; otherwise it builds one holder with every field set. Callers read and change the
 * form only through these public final fields, and attach the whole form through getRoot.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollFormBinding2 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final AppCompatCheckBox termsCheckBox;

  /**
   * The dividers are typed as plain View, so the holder exposes only View methods for them, such
   * as visibility and background.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  /**
   * Found by its own id, separately from inputLayout, so the holder gives direct access to the
   * edit text without going through the layout.
   */
  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final AppCompatImageView leadingIcon;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final AppCompatImageView trailingIcon;

  @NonNull
  public final MaterialTextView helperText;

  @NonNull
  public final MaterialTextView errorText;

  @NonNull
  public final MaterialTextView inputHintText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final MaterialTextView prefixText;

  @NonNull
  public final MaterialTextView suffixText;

  @NonNull
  public final MaterialTextView counterText;

  @NonNull
  public final MaterialTextView actionText;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked all
   * eighteen views.
   */
  private ScrollFormBinding2(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton submitButton, @NonNull AppCompatCheckBox termsCheckBox,
      @NonNull View firstDivider, @NonNull View secondDivider, @NonNull View thirdDivider,
      @NonNull TextInputEditText inputField, @NonNull AppCompatImageView leadingIcon,
      @NonNull MaterialTextView labelText, @NonNull AppCompatImageView trailingIcon,
      @NonNull MaterialTextView helperText, @NonNull MaterialTextView errorText,
      @NonNull MaterialTextView inputHintText, @NonNull TextInputLayout inputLayout,
      @NonNull MaterialTextView prefixText, @NonNull MaterialTextView suffixText,
      @NonNull MaterialTextView counterText, @NonNull MaterialTextView actionText,
      @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.termsCheckBox = termsCheckBox;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.inputField = inputField;
    this.leadingIcon = leadingIcon;
    this.labelText = labelText;
    this.trailingIcon = trailingIcon;
    this.helperText = helperText;
    this.errorText = errorText;
    this.inputHintText = inputHintText;
    this.inputLayout = inputLayout;
    this.prefixText = prefixText;
    this.suffixText = suffixText;
    this.counterText = counterText;
    this.actionText = actionText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so no layout params from a container are applied until
    // the caller adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build matching layout params, with attachToRoot false.
    // The explicit addView then attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_scroll_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding2 bind(@NonNull View rootView) {
    // A lookup that finds nothing leaves its id in id for the error message.
    int id;
    // The block runs eighteen lookups; a break on any null skips the return and goes to the throw.
    // Counting from submitButton, inputHintText is the twelfth. If it is missing, the error names
    // resourceIdInputHintText, even when inputLayout, the thirteenth, is also missing, because the
    // later lookups never run.
    missingId: {
      id = R.id.resourceIdFormSubmitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.resourceIdTermsCheckBox;
      AppCompatCheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.resourceIdFirstDivider;
      // Any view class is accepted here, because the target type is View.
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.resourceIdSecondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.resourceIdThirdDivider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.resourceIdInputField;
      // findChildViewById searches all descendants, so this field is found even when it sits
      // inside inputLayout rather than directly under the root.
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.resourceIdLeadingIcon;
      AppCompatImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.resourceIdLabelText;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.resourceIdTrailingIcon;
      AppCompatImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = R.id.resourceIdHelperText;
      MaterialTextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.resourceIdErrorText;
      MaterialTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.resourceIdInputHintText;
      MaterialTextView inputHintText = ViewBindings.findChildViewById(rootView, id);
      if (inputHintText == null) {
        break missingId;
      }

      id = R.id.resourceIdInputLayout;
      // A view of another class under this id throws ClassCastException at this assignment rather
      // than returning null.
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.resourceIdPrefixText;
      MaterialTextView prefixText = ViewBindings.findChildViewById(rootView, id);
      if (prefixText == null) {
        break missingId;
      }

      id = R.id.resourceIdSuffixText;
      MaterialTextView suffixText = ViewBindings.findChildViewById(rootView, id);
      if (suffixText == null) {
        break missingId;
      }

      id = R.id.resourceIdCounterText;
      MaterialTextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.resourceIdActionText;
      MaterialTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.resourceIdFooterText;
      // Last check. After it, every local variable has passed its null test.
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a NestedScrollView. The arguments
      // follow the constructor's parameter order exactly.
      return new ScrollFormBinding2((NestedScrollView) rootView, submitButton, termsCheckBox,
          firstDivider, secondDivider, thirdDivider, inputField, leadingIcon, labelText,
          trailingIcon, helperText, errorText, inputHintText, inputLayout, prefixText, suffixText,
          counterText, actionText, footerText);
    }
    // getResourceName gives the package:type/entry form of the id that failed, and throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
