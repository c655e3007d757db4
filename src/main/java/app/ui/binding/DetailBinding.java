/*
 * Binds the ticket_item layout to typed final fields: a ConstraintLayout root holding a button, an
 * image, four text views and seven views typed only as View. inflate delegates to bind, which
 * checks thirteen children in a fixed order. bind then either constructs the binding or throws a
 * NullPointerException naming the first missing id. The root is stored twice: as the value of
 * getRoot and as contentLayout.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class DetailBinding implements ViewBinding
{
  private final ConstraintLayout rootLayout;

  public final View headerDivider;

  public final MaterialButton actionButton;

  /**
   * Same object as the root: bind passes the cast rootLayout both for this field and for the
   * private root.
   */
  public final ConstraintLayout contentLayout;

  public final View dividerA;

  public final View dividerB;

  public final View dividerC;

  public final View dividerD;

  public final AppCompatImageView thumbnailImage;

  public final View separator;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView detailText;

  public final MaterialTextView valueText;

  public final View bottomDivider;

  /**
   * Private, so instances come only from bind, after each child has been checked.
   */
  private DetailBinding(ConstraintLayout rootLayout, View headerDivider,
      MaterialButton actionButton, ConstraintLayout contentLayout, View dividerA, View dividerB,
      View dividerC, View dividerD, AppCompatImageView thumbnailImage, View separator,
      MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView detailText,
      MaterialTextView valueText, View bottomDivider) {
    this.rootLayout = rootLayout;
    this.headerDivider = headerDivider;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.dividerA = dividerA;
    this.dividerB = dividerB;
    this.dividerC = dividerC;
    this.dividerD = dividerD;
    this.thumbnailImage = thumbnailImage;
    this.separator = separator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.valueText = valueText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false keeps the inflater from adding the view. The caller's flag is honored by the
    // explicit addView instead, so a true flag with a null parent ends in NullPointerException.
    View root = inflater.inflate(R.layout.ticket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.button_action;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast sits between lookups. For a root that is not a ConstraintLayout, a missing
      // header_divider or button_action is still reported first, but a gap in any later child is
      // hidden behind the ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.divider_a;
      View dividerA = ViewBindings.findChildViewById(rootView, id);
      if (dividerA == null) {
        break missingId;
      }

      id = R.id.divider_b;
      View dividerB = ViewBindings.findChildViewById(rootView, id);
      if (dividerB == null) {
        break missingId;
      }

      id = R.id.divider_c;
      View dividerC = ViewBindings.findChildViewById(rootView, id);
      if (dividerC == null) {
        break missingId;
      }

      id = R.id.divider_d;
      View dividerD = ViewBindings.findChildViewById(rootView, id);
      if (dividerD == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      AppCompatImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.detail_title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detail_subtitle_text;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      MaterialTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.detail_value_text;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, so every public field of the
      // binding is non-null.
      return new DetailBinding(rootLayout, headerDivider, actionButton, rootLayout, dividerA,
          dividerB, dividerC, dividerD, thumbnailImage, separator, titleText, subtitleText,
          detailText, valueText, bottomDivider);
    }
    // id holds the lookup that broke. For example, with thumbnail_image and separator both absent,
    // the message reads Missing required view with ID: followed by the full name of
    // thumbnail_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
