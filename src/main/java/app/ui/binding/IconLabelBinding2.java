/*
 * Binds the icon_label layout. bind looks up an image view and then a text view under the root,
 * and the inflate overloads create the layout before calling bind.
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

public final class IconLabelBinding2 implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatImageView icon;

  public final TextView label;

  private IconLabelBinding2(ConstraintLayout rootView, AppCompatImageView icon,
      TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static IconLabelBinding2 bind(View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the first
    // missing child. If both children are missing, only the icon's ID is reported.
    int id;
    missingId: {
      id = R.id.icon_label_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_label_text;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root cast comes only after both lookups succeed. A wrongly typed root with missing
      // children therefore reports the missing child rather than a ClassCastException.
      return new IconLabelBinding2((ConstraintLayout) rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static IconLabelBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IconLabelBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icon_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
