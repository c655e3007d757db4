/*
 * Gives typed access to the checkbox_screen layout, whose root is a NestedScrollView. inflate and
 * inflateAttached both end in bind, which looks up the button, the IndeterminateCheckBox and four
 * text views in turn. It stops at the first one absent and throws with that view's resource name.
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

import com.google.android.material.button.MaterialButton;

import digital.neobank.core.components.checkbox.IndeterminateCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckboxScreenBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final IndeterminateCheckBox checkBox;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from the subtitle_text ID, not from an ID with a description name.
   */
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView detailText;

  /**
   * Filled from the status_text ID.
   */
  @NonNull
  public final TextView footerText;

  private CheckboxScreenBinding(@NonNull final NestedScrollView root,
      @NonNull final MaterialButton confirmButton,
      @NonNull final IndeterminateCheckBox checkBox, @NonNull final TextView titleText,
      @NonNull final TextView descriptionText, @NonNull final TextView detailText,
      @NonNull final TextView footerText) {
    this.root = root;
    this.confirmButton = confirmButton;
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static CheckboxScreenBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static CheckboxScreenBinding inflateAttached(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is given only so the layout params match it; attachToParent may be true only when
    // parent is non-null, since addView is then called on it.
    final View root = inflater.inflate(R.layout.checkbox_screen, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxScreenBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup sets id first, and a null result breaks past the constructor with id still
    // naming the missing view. Example: if confirm_button and check_box exist but
    // checkbox_title_text does not, id is R.id.checkbox_title_text when the block exits.
    missingId: {
      id = R.id.confirm_button;
      final MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if(confirmButton == null) {
        break missingId;
      }

      id = R.id.check_box;
      final IndeterminateCheckBox checkBox = (IndeterminateCheckBox) ViewBindings.findChildViewById(rootView, id);
      if(checkBox == null) {
        break missingId;
      }

      id = R.id.checkbox_title_text;
      final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if(titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      final TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if(descriptionText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      final TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if(detailText == null) {
        break missingId;
      }

      id = R.id.status_text;
      final TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if(footerText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new CheckboxScreenBinding((NestedScrollView) rootView, confirmButton, checkBox, titleText, descriptionText, detailText, footerText);
    }

    // getResourceName turns the numeric ID into its full package:type/entry name, so the exception
    // message is readable.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
