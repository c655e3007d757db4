/*
 * Binds the text_input layout under a ConstraintLayout root. The inflate overloads load it and
 * delegate to bind, which looks up a divider, an edit field, its input layout and a helper text by
 * id. bind stops at the first missing view and throws NullPointerException naming it. Otherwise
 * the private constructor stores all four in final fields.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


public final class TextInputBinding implements ViewBinding{
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView helperText;

  private TextInputBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
        @NonNull TextInputEditText inputField, @NonNull TextInputLayout inputLayout,
        @NonNull TextView helperText) {
    this.rootView = rootView;
    this.divider = divider;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.helperText = helperText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root is returned; it is added to parent afterwards
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider is found by inputDividerId and taken as a plain View, so a view of any type
      // with that id satisfies the lookup.
      id = R.id.inputDividerId;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.inputFieldId;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.inputLayoutId;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.helperTextId;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout, even when all four
      // children were found.
      return new TextInputBinding((ConstraintLayout) rootView, divider, inputField, inputLayout,
          helperText);
    }
    // Reached only through a break; id holds the failed lookup. For example, if inputField is
    // absent, the message ends with the resource name for inputFieldId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
