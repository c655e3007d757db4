/*
 * Binds the dialog_action layout. The inflate overloads load it and hand the root to bind, which
 * looks up three required children by id and then builds the instance. contentScroll is not a
 * separate child: it is the root view itself, so contentScroll and getRoot() return the same
 * object. A missing child stops binding with a NullPointerException naming its id.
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


public final class DialogActionBinding implements ViewBinding{
  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  private final NestedScrollView rootView;

  private DialogActionBinding(@NonNull NestedScrollView rootView,
        @NonNull MaterialButton confirmButton, @NonNull MaterialButton cancelButton,
        @NonNull ImageView iconImage, @NonNull NestedScrollView contentScroll) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.iconImage = iconImage;
    this.contentScroll = contentScroll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root. The root is added to
    // parent only afterwards, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses dialogPrimaryButtonId, while the field it fills is confirmButton.
      id = R.id.dialogPrimaryButtonId;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancelButtonId;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.iconImageId;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root view doubles as the scrolling content container.
      NestedScrollView contentScroll = (NestedScrollView) rootView;

      // This cast and the one just above both throw ClassCastException unless the root is a
      // NestedScrollView.
      return new DialogActionBinding((NestedScrollView) rootView, confirmButton, cancelButton,
          iconImage, contentScroll);
    }
    // Reached only on a break; id then holds the id of the failed lookup. For example, it holds
    // R.id.cancelButtonId when the confirm button was found but the cancel button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
