/*
 * Binds an input-form layout with a ConstraintLayout root, exposing a button, a helper text, a
 * text field with its layout, a frame container and a nested row binding. inflate builds the tree
 * detached, optionally attaches it, then calls bind. bind resolves six ids in order and throws on
 * the first miss.
 */
package app.ui.binding;

import digital.neobank.databinding.InputRowBinding;
import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class InputFormBinding6 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout buttonCardContainer;

  /**
   * This field is a binding for an included row, not a View. Its root is the view found under
   * R.id.formInputCard.
   */
  @NonNull
  public final InputRowBinding inputCard;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialTextView helperText;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * The parameter order differs from the field declaration order. The call in bind follows this
   * parameter list, so new arguments must be placed by parameter position, not by field position.
   */
  private InputFormBinding6(@NonNull ConstraintLayout root, @NonNull MaterialButton primaryButton,
      @NonNull InputRowBinding inputCard, @NonNull TextInputEditText textInputEditText,
      @NonNull MaterialTextView helperText, @NonNull FrameLayout buttonCardContainer,
      @NonNull TextInputLayout textInputLayout) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.inputCard = inputCard;
    this.textInputEditText = textInputEditText;
    this.helperText = helperText;
    this.buttonCardContainer = buttonCardContainer;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static InputFormBinding6 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static InputFormBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the form's own root, which bind requires. Passing
    // parent still yields matching LayoutParams.
    View root = inflater.inflate(R.layout.input_form6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFormBinding6 bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return, so the id assigned just before it is reported as missing.
    missingId: {
      id = R.id.formPrimaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.formInputCard;
      // The included row is first checked as a plain View, so its absence is reported through the
      // labeled block with this id.
      View _inputCard = ViewBindings.findChildViewById(rootView, id);
      if (_inputCard == null) {
        break missingId;
      }
      // Only a found view reaches this call. Any checks inside InputRowBinding.bind happen in that
      // class.
      InputRowBinding inputCard = InputRowBinding.bind(_inputCard);

      id = R.id.formTextInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.formHelperText;
      MaterialTextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.formButtonCardContainer;
      FrameLayout buttonCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonCardContainer == null) {
        break missingId;
      }

      id = R.id.formTextInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new InputFormBinding6((ConstraintLayout) rootView, primaryButton, inputCard,
          textInputEditText, helperText, buttonCardContainer, textInputLayout);
    }
    // getResourceName gives the readable package:type/entry form of the first missing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
