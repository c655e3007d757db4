/*
 * Binds the image_text layout. inflate builds its ConstraintLayout tree, and bind finds three
 * required children (a divider, an icon and a label), throwing with the first missing id's
 * resource name instead of returning a partial binding.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ImageTextBinding6 implements ViewBinding {
  private final ConstraintLayout root;

  public final View divider;

  public final AppCompatImageView iconView;

  public final TextView labelText;

  private ImageTextBinding6(ConstraintLayout rootView, View divider,
      AppCompatImageView iconView, TextView labelText) {
    this.root = rootView;
    this.divider = divider;
    this.iconView = iconView;
    this.labelText = labelText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ImageTextBinding6 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageTextBinding6 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so parent here only lends layout params; passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is divider, icon, label. If the icon and label are both missing, the message
   * names imageTextIcon, because the block exits at the first null.
   */
  public static ImageTextBinding6 bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.imageTextDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageTextIcon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.imageTextLabel;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Casting rootView requires the root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown even though all three children were found.
      return new ImageTextBinding6((ConstraintLayout) rootView, divider, iconView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
