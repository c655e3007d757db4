/*
 * Binds the pattern_input layout to typed fields under a ConstraintLayout root. The fields are a
 * title, a submit button, a PatternedEditText, a help icon and a TextInputLayout. inflate builds
 * the tree and passes it to bind. bind looks up the five children in order and builds the binding
 * only if none is missing; otherwise it throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import digital.neobank.core.components.patternEditText.PatternedEditText;

public final class PatternInputBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final PatternedEditText patternInput;

  @NonNull
  public final AppCompatImageView helpIcon;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Private so that every instance comes from bind, which has already confirmed all five views are
   * present.
   */
  private PatternInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull MaterialButton submitButton,
      @NonNull PatternedEditText patternInput, @NonNull AppCompatImageView helpIcon,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.patternInput = patternInput;
    this.helpIcon = helpIcon;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatternInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatternInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; a true attachToParent then adds the view by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.pattern_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatternInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it holding the failing id; a
      // missing title is reported before any later view is checked.
      id = R.id.pattern_input_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.pattern_input_submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.pattern_input_edit_text;
      // The generic lookup casts to PatternedEditText on assignment, so a view of another class
      // under this id throws ClassCastException instead of the missing-id error.
      PatternedEditText patternInput = ViewBindings.findChildViewById(rootView, id);
      if (patternInput == null) {
        break missingId;
      }

      id = R.id.pattern_input_help_icon;
      AppCompatImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.pattern_input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of the wrong type fails here
      // rather than earlier.
      return new PatternInputBinding((ConstraintLayout) rootView, titleText, submitButton,
          patternInput, helpIcon, inputLayout);
    }
    // Only reached after a break; the success path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
