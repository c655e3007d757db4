/*
 * Binds the grouped_card2 layout, rooted in a NestedScrollView, to typed fields for two
 * ConstraintLayout groups, three images, two dividers and three text views. Either inflate
 * overload inflates the layout and delegates to bind. bind checks ten children by id in a set
 * order and either constructs the binding or throws with the name of the first id not found. The
 * constructor is private, so bind is the only way to get an instance, and every field is final.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GroupedCardBinding2 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Setting visibility on a Group affects all the views it references together, independently of
   * groupSecondary.
   */
  @NonNull
  public final Group groupPrimary;

  @NonNull
  public final Group groupSecondary;

  @NonNull
  public final AppCompatImageView imageLeft;

  @NonNull
  public final AppCompatImageView imageRight;

  /**
   * Typed as a plain ImageView, unlike the two AppCompatImageView fields, so only the ImageView
   * API is available without a cast.
   */
  @NonNull
  public final ImageView imageCenter;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView footerText;

  private GroupedCardBinding2(@NonNull NestedScrollView rootView, @NonNull Group groupPrimary,
      @NonNull Group groupSecondary, @NonNull AppCompatImageView imageLeft,
      @NonNull AppCompatImageView imageRight, @NonNull ImageView imageCenter,
      @NonNull View dividerTop, @NonNull View dividerBottom, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.groupPrimary = groupPrimary;
    this.groupSecondary = groupSecondary;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.imageCenter = imageCenter;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupedCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupedCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the return value as the layout root.
    // Attaching is done separately below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.grouped_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupedCardBinding2 bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Every failed lookup breaks out with id holding the view just searched for, so only the first
    // missing child is reported.
    missingId: {
      id = R.id.card_group_primary;
      Group groupPrimary = ViewBindings.findChildViewById(rootView, id);
      if (groupPrimary == null) {
        break missingId;
      }

      id = R.id.card_group_secondary;
      Group groupSecondary = ViewBindings.findChildViewById(rootView, id);
      if (groupSecondary == null) {
        break missingId;
      }

      id = R.id.card_image_left;
      AppCompatImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.card_image_right;
      AppCompatImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.card_image_center;
      ImageView imageCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageCenter == null) {
        break missingId;
      }

      id = R.id.card_divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.card_divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // The title is read from heading_text, the same id FormInputBinding2 uses for its errorText
      // field.
      id = R.id.heading_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.card_subtitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.card_footer;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Casts the root to NestedScrollView; a root of another type fails here even after all ten
      // lookups succeed.
      return new GroupedCardBinding2((NestedScrollView) rootView, groupPrimary, groupSecondary,
          imageLeft, imageRight, imageCenter, dividerTop, dividerBottom, titleText, subtitleText,
          footerText);
    }
    // Example: if card_image_center is absent, it is reached after four successful lookups, id
    // equals that id, and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
