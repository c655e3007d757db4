/*
 * Binds the smart_input layout: a button, an amount field of type SmartTransactionsEditText, a
 * TextInputLayout and a helper text, all under a ConstraintLayout root. inflate and inflateInto
 * inflate the layout and call bind. bind looks up the four children in order and throws with the
 * name of the first one it cannot find.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import digital.neobank.core.components.SmartTransactionsEditText;

public final class SmartInputBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final MaterialButton button;

  /**
   * Typed as SmartTransactionsEditText, so the view under this id must be of that class, or the
   * assignment from the generic lookup fails at runtime.
   */
  public final SmartTransactionsEditText amountInput;

  public final TextInputLayout amountLayout;

  public final AppCompatTextView helperText;

  private SmartInputBinding(ConstraintLayout root, MaterialButton button,
      SmartTransactionsEditText amountInput, TextInputLayout amountLayout,
      AppCompatTextView helperText) {
    this.root = root;
    this.button = button;
    this.amountInput = amountInput;
    this.amountLayout = amountLayout;
    this.helperText = helperText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static SmartInputBinding inflate(LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  public static SmartInputBinding inflateInto(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.smart_input, parent, false);
    // addView is called on parent only here, after inflating with attachToRoot false, so
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SmartInputBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.smart_input_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // The amount field is looked up before its layout. If both are missing, the message names
      // smart_input_amount_input.
      id = R.id.smart_input_amount_input;
      SmartTransactionsEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }
      id = R.id.smart_input_amount_layout;
      TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }
      id = R.id.smart_input_helper_text;
      AppCompatTextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }
      return new SmartInputBinding((ConstraintLayout) rootView, button, amountInput, amountLayout,
          helperText);
    }
    // Reachable only through a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
