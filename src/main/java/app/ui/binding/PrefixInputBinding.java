/*
 * Holds typed references to the prefix_input layout: a ConstraintLayout root with a submit button,
 * a PrefixSuffixEditText, its TextInputLayout and an error text view. inflate builds the tree and
 * calls bind. bind finds the four children by id in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import digital.neobank.core.components.prefix.PrefixSuffixEditText;


public final class PrefixInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Declared as PrefixSuffixEditText, so the view under inputId must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PrefixSuffixEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppCompatTextView errorText;

  private PrefixInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton submitButton, @NonNull PrefixSuffixEditText input,
      @NonNull TextInputLayout inputLayout, @NonNull AppCompatTextView errorText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.input = input;
    this.inputLayout = inputLayout;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrefixInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrefixInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout params. The view is attached solely by the
    // explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.prefix_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrefixInputBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.submitButtonId;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.inputId;
      PrefixSuffixEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.inputLayoutId;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // errorText is found under inputErrorId, an id that does not match the field's name.
      id = R.id.inputErrorId;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root is cast to ConstraintLayout only at
      // this point.
      return new PrefixInputBinding((ConstraintLayout) rootView, submitButton, input, inputLayout,
          errorText);
    }
    // Example: if the submit button and input are present but inputLayoutId is not, id holds that
    // id. The error text lookup is then skipped, and the message names inputLayoutId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
