/*
 * Binds the dialog layout to a final confirm button, cancel button and image, plus the
 * NestedScrollView root under two names: getRoot and contentScroll return the same object. inflate
 * builds the tree and calls bind, which throws a NullPointerException naming the first of its
 * three ids that it cannot find.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class DialogBinding implements ViewBinding {

  @NonNull private final NestedScrollView root;

  @NonNull public final MaterialButton confirmButton;

  @NonNull public final MaterialButton cancelButton;

  @NonNull public final ImageView image;

  /**
   * Not looked up by id: bind fills it with the root itself, cast, so it is the same instance
   * getRoot returns.
   */
  @NonNull public final NestedScrollView contentScroll;

  private DialogBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton confirmButton, @NonNull MaterialButton cancelButton,
      @NonNull ImageView image, @NonNull NestedScrollView contentScroll) {
    this.root = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.image = image;
    this.contentScroll = contentScroll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is added with addView rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dialog_cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Only a cast, with no null check, because rootView is already non-null. A root of another
      // type fails here with ClassCastException.
      NestedScrollView contentScroll = (NestedScrollView) rootView;

      return new DialogBinding((NestedScrollView) rootView, confirmButton, cancelButton, image,
          contentScroll);
    }
    // id holds the last id assigned, which is the one whose lookup just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
