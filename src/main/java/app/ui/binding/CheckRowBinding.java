/*
 * Binds the check_row layout, a ConstraintLayout root with a check box, title, subtitle and icon.
 * Inflation goes through bind, which requires all four children and otherwise throws a
 * NullPointerException naming the first one it could not find, checked in the order check box,
 * title, subtitle, icon.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckRowBinding implements ViewBinding {
  /**
   * The layout root; exposed through getRoot and not as a separate public field.
   */
  private final ConstraintLayout rootView;

  public final MaterialCheckBox checkBox;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView iconImage;

  private CheckRowBinding(final ConstraintLayout rootView, final MaterialCheckBox checkBox,
      final TextView titleText, final TextView subtitleText, final ImageView iconImage) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CheckRowBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the future parent with attachToParent false lets the inflater create that parent's
   * layout params while leaving the addView to the caller.
   */
  public static CheckRowBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.check_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CheckRowBinding bind(final View rootView) {
    int id;
    // Labelled block: normal completion returns a binding, and every break falls through to the
    // error below with id set to the failed lookup.
    missingId: {
      id = R.id.check_box;
      final MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.title_text;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.row_icon_image;
      final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Cast deferred until all children are found, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new CheckRowBinding((ConstraintLayout) rootView, checkBox, titleText, subtitleText,
          iconImage);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
