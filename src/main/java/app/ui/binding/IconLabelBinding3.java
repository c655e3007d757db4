/*
 * Wraps the icon-and-label layout, whose root is a LinearLayout, and exposes the icon and the
 * label as non-null fields. Both inflate overloads end in bind, which looks up idIcon and then
 * idLabel and throws, naming the first missing one, if either is absent.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.textview.MaterialTextView;

public final class IconLabelBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView label;

  private IconLabelBinding3(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull MaterialTextView label) {
    this.root = root;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IconLabelBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconLabelBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; attachToParent true then
    // adds the view separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_icon_label3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconLabelBinding3 bind(@NonNull View rootView) {
    // Break out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      // The icon is checked first, so a layout missing both views reports idIcon.
      id = R.id.idIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.idLabel;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root cast runs only after both children are found, so a non-LinearLayout root throws
      // ClassCastException at this point.
      return new IconLabelBinding3((LinearLayout) rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
