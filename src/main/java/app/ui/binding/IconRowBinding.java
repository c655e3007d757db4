/*
 * Wraps the icon_row layout, a ConstraintLayout root holding a background view, an icon, an arrow,
 * a separator and a text label, in typed references. The inflate overloads create the tree and
 * pass it to bind. bind resolves the five children by id in that order and throws before
 * constructing anything if one is absent.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class IconRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under backgroundId is accepted.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView label;

  private IconRowBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull ImageView icon, @NonNull ImageView arrow, @NonNull View separator,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.background = background;
    this.icon = icon;
    this.arrow = arrow;
    this.separator = separator;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent.
    // When attachToParent is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.icon_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconRowBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.backgroundId;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iconId;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.arrowId;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.separatorId;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // label uses R.id.text, the same id CardItemBinding4 binds as its subtitle, so both bind
      // methods need a text view under that id.
      id = R.id.text;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all five lookups succeed, so a missing
      // child is reported first.
      return new IconRowBinding((ConstraintLayout) rootView, background, icon, arrow, separator,
          label);
    }
    // Example: if background and icon are found but the arrow is not, id holds R.id.arrowId and
    // the separator and label are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
