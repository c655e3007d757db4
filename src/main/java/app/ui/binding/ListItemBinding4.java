/*
 * Binds the list_item layout, whose root is a ConstraintLayout holding an icon, an image, a
 * separator, a Group and six text views. bind looks up each child under the root in a fixed order.
 * If all are present, it passes them with the cast root to the private constructor. The first
 * absent id is turned into its resource name and thrown in a NullPointerException. inflate builds
 * the layout, optionally adds it to a parent and then delegates to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class ListItemBinding4 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView image;

  /**
   * A ConstraintLayout Group draws nothing itself; it sets visibility for the views it references,
   * so changing it shows or hides those views together.
   */
  @NonNull
  public final Group fill;

  @NonNull
  public final MaterialTextView caption;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView equivalentSign;

  @NonNull
  public final MaterialTextView figure;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView unit;

  /**
   * Only stores the references; bind has already checked that each one was found.
   */
  private ListItemBinding4(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon,
      @NonNull View separator, @NonNull ImageView image, @NonNull Group fill,
      @NonNull MaterialTextView caption, @NonNull MaterialTextView description,
      @NonNull MaterialTextView equivalentSign, @NonNull MaterialTextView figure,
      @NonNull MaterialTextView title, @NonNull MaterialTextView unit) {
    this.root = root;
    this.icon = icon;
    this.separator = separator;
    this.image = image;
    this.fill = fill;
    this.caption = caption;
    this.description = description;
    this.equivalentSign = equivalentSign;
    this.figure = figure;
    this.title = title;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, the view to add to a list or container.
    return root;
  }

  @NonNull
  public static ListItemBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no layout params from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root. With true, inflate would
    // return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding4 bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.fill;
      Group fill = ViewBindings.findChildViewById(rootView, id);
      if (fill == null) {
        break missingId;
      }

      id = R.id.caption;
      MaterialTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.equivalent_sign;
      MaterialTextView equivalentSign = ViewBindings.findChildViewById(rootView, id);
      if (equivalentSign == null) {
        break missingId;
      }

      id = R.id.figure;
      MaterialTextView figure = ViewBindings.findChildViewById(rootView, id);
      if (figure == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unit;
      MaterialTextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // The cast happens only after all ten children are found, so a root of another type yields a
      // ClassCastException rather than the missing-view message.
      return new ListItemBinding4((ConstraintLayout) rootView, icon, separator, image, fill,
          caption, description, equivalentSign, figure, title, unit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
