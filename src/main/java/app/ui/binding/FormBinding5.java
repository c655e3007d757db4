package app.ui.binding;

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

import n0.a_2;
import n0.b_2;
import app.ui.binding.Id;
import app.ui.binding.Layout;

/**
 * Binding for the form layout. Its root is a NestedScrollView, so b() returns the scroll view
 * rather than a layout group.
 */
public final class FormBinding5 implements a_2 {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextInputEditText inputField;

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
  public NestedScrollView b() {
    return root;
  }

  @NonNull
  public static FormBinding5 inflate(@NonNull final LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static FormBinding5 inflateAttached(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The form is inflated with the parent's layout params but not attached. It is added only when
    // attachToParent is true, and that needs a non-null parent.
    final View root = inflater.inflate(Layout.form, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding5 bind(@NonNull final View rootView) {
    int id;
    // Lookups stop at the first view that is not found. Because id was set just before each
    // lookup, it identifies that view in the error.
    missingId: {
      id = Id.submit_button;
      final MaterialButton submitButton = (MaterialButton) b_2.a(rootView, id);
      if(submitButton == null) {
        break missingId;
      }

      id = Id.input_field;
      final TextInputEditText inputField = (TextInputEditText) b_2.a(rootView, id);
      if(inputField == null) {
        break missingId;
      }

      id = Id.item_list;
      final RecyclerView itemList = (RecyclerView) b_2.a(rootView, id);
      if(itemList == null) {
        break missingId;
      }

      id = Id.input_layout;
      final TextInputLayout inputLayout = (TextInputLayout) b_2.a(rootView, id);
      if(inputLayout == null) {
        break missingId;
      }

      // statusText uses the shared status_text ID. Editing that ID in the XML also affects other
      // layouts that bind it.
      id = Id.status_text;
      final TextView statusText = (TextView) b_2.a(rootView, id);
      if(statusText == null) {
        break missingId;
      }

      // The root cast requires the form layout to keep a NestedScrollView at its top.
      return new FormBinding5((NestedScrollView) rootView, submitButton, inputField, itemList, inputLayout, statusText);
    }

    // This is reached only through a break. The normal path returns above.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
