/*
 * Collects the nine child views of the item_header layout into final fields behind one object
 * whose root is a ConstraintLayout. Both inflate overloads build the tree and delegate to bind.
 * bind finds each child by id in field order and turns the first absent id into its resource name
 * for a NullPointerException. A complete set goes to the private constructor, which only stores
 * the references.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;


public final class ItemHeaderBinding2 implements androidx.viewbinding.ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconPrimary;

  /**
   * Found through R.id.secondary_image, the same id the banner layout uses for its image.
   */
  @NonNull
  public final AppCompatImageView iconSecondary;

  /**
   * Typed as View, so its lookup accepts any view that carries the id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView labelTop;

  @NonNull
  public final AppCompatImageView iconAccent;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  private ItemHeaderBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconPrimary, @NonNull AppCompatImageView iconSecondary,
      @NonNull View divider, @NonNull TextView labelTop, @NonNull AppCompatImageView iconAccent,
      @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird,
      @NonNull TextView textFourth) {
    this.rootView = rootView;
    this.iconPrimary = iconPrimary;
    this.iconSecondary = iconSecondary;
    this.divider = divider;
    this.labelTop = labelTop;
    this.iconAccent = iconAccent;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attaching happens below, so this one path
    // serves both cases.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding2 bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.header_icon_primary;
      // A view found under this id but of a type other than AppCompatImageView throws
      // ClassCastException at this assignment instead of returning null, because the library's
      // generic result is cast here.
      AppCompatImageView iconPrimary = ViewBindings.findChildViewById(rootView, id);
      if (iconPrimary == null) {
        break missingId;
      }

      id = R.id.secondary_image;
      AppCompatImageView iconSecondary = ViewBindings.findChildViewById(rootView, id);
      if (iconSecondary == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_label_top;
      TextView labelTop = ViewBindings.findChildViewById(rootView, id);
      if (labelTop == null) {
        break missingId;
      }

      id = R.id.header_icon_accent;
      AppCompatImageView iconAccent = ViewBindings.findChildViewById(rootView, id);
      if (iconAccent == null) {
        break missingId;
      }

      id = R.id.header_text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.header_text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.header_text_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.header_text_fourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups, so a root of the wrong type fails with
      // ClassCastException only once every child has been found.
      return new ItemHeaderBinding2((ConstraintLayout) rootView, iconPrimary, iconSecondary,
          divider, labelTop, iconAccent, textFirst, textSecond, textThird, textFourth);
    }
    // For example, if labelTop is absent, id here is R.id.header_label_top and the message ends
    // with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
