/*
 * Binds material_card, a MaterialCardView root with two dividers, leading and trailing icons, a
 * details ConstraintLayout and six text views, and exposes each as a public field. inflate
 * produces the card and passes it to bind. bind resolves the eleven children in a fixed order and
 * throws on the first missing one, naming it.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class MaterialCardBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot with its MaterialCardView type, so callers can use
   * card-specific methods without a cast.
   */
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatImageView leadingIcon;

  /**
   * Bound through the shared icon_image id, the same one LinearRowBinding uses for its icon.
   */
  @NonNull
  public final AppCompatImageView trailingIcon;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final MaterialTextView captionText;

  @NonNull
  public final MaterialTextView badgeText;

  @NonNull
  public final MaterialTextView statusText;

  private MaterialCardBinding(@NonNull MaterialCardView root, @NonNull View topDivider,
      @NonNull View bottomDivider, @NonNull AppCompatImageView leadingIcon,
      @NonNull AppCompatImageView trailingIcon, @NonNull ConstraintLayout detailsLayout,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView valueText, @NonNull MaterialTextView captionText,
      @NonNull MaterialTextView badgeText, @NonNull MaterialTextView statusText) {
    this.root = root;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.detailsLayout = detailsLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.captionText = captionText;
    this.badgeText = badgeText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static MaterialCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the card itself; parent, if given, only provides
    // layout params until addView attaches the card below.
    View root = inflater.inflate(R.layout.material_card, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView is called on null and throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialCardBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it naming the missing child.
    int id;
    missingId: {
      id = R.id.material_card_top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.material_card_bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.material_card_leading_icon;
      AppCompatImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      // The trailing icon comes from icon_image, not a material_card_ id, so it matches whichever
      // view carries that id under the card.
      id = R.id.icon_image;
      AppCompatImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = R.id.material_card_details_layout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // title_text is also unprefixed and shared with LinearRowBinding.
      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.material_card_subtitle_text;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.material_card_value_text;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.material_card_caption_text;
      MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.material_card_badge_text;
      MaterialTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // Example: with the ten earlier views present and this one absent, id equals
      // material_card_status_text when the break exits the block, and the message names it.
      id = R.id.material_card_status_text;
      MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast fails with ClassCastException
      // if the layout's root is not a MaterialCardView.
      return new MaterialCardBinding((MaterialCardView) rootView, topDivider, bottomDivider,
          leadingIcon, trailingIcon, detailsLayout, titleText, subtitleText, valueText, captionText,
          badgeText, statusText);
    }
    // Only a break gets here; the integer id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
