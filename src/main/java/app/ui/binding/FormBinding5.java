/*
 * Exposes the form5 layout's submit button, text input and its TextInputLayout, list and status
 * text. Instances come only through bind, reached directly or via inflate and inflateAttached.
 * bind looks up the five children in turn and throws with the resource name of the first one it
 * cannot find.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the form layout. Its root is a NestedScrollView, so getRoot() returns the scroll view
 * rather than a layout group.
 */
public final class FormBinding5 implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextInputEditText inputField;

  /**
   * Only the RecyclerView reference is bound here; this class sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView statusText;

  private FormBinding5(@NonNull final NestedScrollView root,
      @NonNull final MaterialButton submitButton,
      @NonNull final TextInputEditText inputField, @NonNull final RecyclerView itemList,
      @NonNull final TextInputLayout inputLayout, @NonNull final TextView statusText) {
    this.root = root;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.itemList = itemList;
    this.inputLayout = inputLayout;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FormBinding5 inflate(@NonNull final LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static FormBinding5 inflateAttached(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attach false gives layout params suited to parent and leaves the view
    // detached until the optional addView, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.form5, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding5 bind(@NonNull final View rootView) {
    // Holds the ID of the current lookup; it is what the error path reports.
    int id;
    missingId: {
      // The order is submit_button, input_field, item_list, input_layout, status_text, and the
      // first null breaks out. For example, a layout without item_list leaves id at R.id.item_list
      // even if later views are also absent.
      id = R.id.submit_button;
      final MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if(submitButton == null) {
        break missingId;
      }

      id = R.id.input_field;
      final TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if(inputField == null) {
        break missingId;
      }

      id = R.id.item_list;
      final RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if(itemList == null) {
        break missingId;
      }

      id = R.id.input_layout;
      final TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if(inputLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      final TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if(statusText == null) {
        break missingId;
      }

      // Casting rootView to NestedScrollView throws ClassCastException if the layout root is a
      // different type.
      return new FormBinding5((NestedScrollView) rootView, submitButton, inputField, itemList, inputLayout, statusText);
    }

    // Converts the numeric ID to its full resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
