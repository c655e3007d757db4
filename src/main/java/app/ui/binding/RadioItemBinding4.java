/*
 * Binds the radio_item layout: a RelativeLayout root with an icon, a radio button, a label and a
 * divider. bind casts the root first and then finds the four children by ID, so a wrong root type
 * fails with a ClassCastException before any missing-view check. The root is stored twice: as the
 * private root returned by getRoot and as the public container field.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioItemBinding4 implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Same object as root; bind looks up no separate container ID.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final View divider;

  private RadioItemBinding4(@NonNull final RelativeLayout root,
      @NonNull final RelativeLayout container, @NonNull final AppCompatImageView icon,
      @NonNull final MaterialRadioButton radioButton, @NonNull final MaterialTextView labelText,
      @NonNull final View divider) {
    this.root = root;
    this.container = container;
    this.icon = icon;
    this.radioButton = radioButton;
    this.labelText = labelText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RadioItemBinding4 inflate(@NonNull final LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static RadioItemBinding4 inflateAttached(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout params come from parent while attachment stays optional below; attachToParent
    // true requires a non-null parent.
    final View root = inflater.inflate(R.layout.radio_item, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioItemBinding4 bind(@NonNull final View rootView) {
    // Cast before the lookups so it can be passed as both root and container.
    final RelativeLayout container = (RelativeLayout) rootView;
    int id;
    missingId: {
      id = R.id.icon_image;
      final AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if(icon == null) {
        break missingId;
      }

      id = R.id.radio_button;
      final MaterialRadioButton radioButton = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if(radioButton == null) {
        break missingId;
      }

      // labelText comes from the title_text ID.
      id = R.id.title_text;
      final MaterialTextView labelText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if(labelText == null) {
        break missingId;
      }

      // The divider is kept as a plain View with no cast.
      id = R.id.divider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if(divider == null) {
        break missingId;
      }

      // Passing container twice makes getRoot() and container return the same view.
      return new RadioItemBinding4(container, container, icon, radioButton, labelText, divider);
    }

    // Only the first missing ID is named.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
