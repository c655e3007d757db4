package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import n0.a_2;
import n0.b_2;

/**
 * Binding for the profile header layout. All 16 child fields are non-null after bind, and the root
 * is reachable only through b().
 */
public final class ProfileHeaderBinding2 implements a_2 {
  private final NestedScrollView root;

  public final MaterialButton footerButton;

  public final MaterialTextView headerText;

  public final AppCompatImageView avatarImage;

  public final AppCompatImageView badgeImage;

  public final View topDivider;

  public final View bottomDivider;

  public final AppCompatImageView arrowIcon;

  public final AppCompatImageView closeIcon;

  public final Group detailsGroup;

  public final MaterialTextView nameText;

  public final MaterialTextView emailText;

  public final MaterialTextView phoneText;

  public final MaterialTextView addressText;

  public final MaterialTextView balanceText;

  public final MaterialTextView statusText;

  public final MaterialTextView dateText;

  /**
   * Only bind calls this. Several consecutive parameters share a type, so argument order must
   * match bind's call exactly.
   */
  private ProfileHeaderBinding2(NestedScrollView rootView,
      MaterialButton footerButton, MaterialTextView headerText,
      AppCompatImageView avatarImage, AppCompatImageView badgeImage,
      View topDivider, View bottomDivider, AppCompatImageView arrowIcon,
      AppCompatImageView closeIcon, Group detailsGroup,
      MaterialTextView nameText, MaterialTextView emailText,
      MaterialTextView phoneText, MaterialTextView addressText,
      MaterialTextView balanceText, MaterialTextView statusText,
      MaterialTextView dateText) {
    this.root = rootView;
    this.footerButton = footerButton;
    this.headerText = headerText;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.arrowIcon = arrowIcon;
    this.closeIcon = closeIcon;
    this.detailsGroup = detailsGroup;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.balanceText = balanceText;
    this.statusText = statusText;
    this.dateText = dateText;
  }

  @Override
  public NestedScrollView b() {
    return root;
  }

  public static ProfileHeaderBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfileHeaderBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is this layout's root. Attaching is done
    // separately below.
    View root = inflater.inflate(AppResources.Layout.profileHeader, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's NestedScrollView root. Lookups stop at the first missing ID,
   * which is the only one reported.
   */
  public static ProfileHeaderBinding2 bind(View rootView) {
    // Looks up each required child; the first missing one leaves the block with its ID in id.
    int id;
    missingId: {
      id = AppResources.Id.footerButtonId;
      MaterialButton footerButton = (MaterialButton) b_2.a(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      id = AppResources.Id.headerTextId;
      MaterialTextView headerText = (MaterialTextView) b_2.a(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = AppResources.Id.avatarImageId;
      AppCompatImageView avatarImage = (AppCompatImageView) b_2.a(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = AppResources.Id.badgeImageId;
      AppCompatImageView badgeImage = (AppCompatImageView) b_2.a(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = AppResources.Id.topDividerId;
      // Dividers are kept as plain View, so no cast applies and any view class with this ID
      // passes.
      View topDivider = b_2.a(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = AppResources.Id.bottomDividerId;
      View bottomDivider = b_2.a(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = AppResources.Id.arrowIconId;
      AppCompatImageView arrowIcon = (AppCompatImageView) b_2.a(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // The closeIcon field comes from closeButtonId, and the view must be an AppCompatImageView
      // or the cast throws.
      id = AppResources.Id.closeButtonId;
      AppCompatImageView closeIcon = (AppCompatImageView) b_2.a(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = AppResources.Id.detailsGroupId;
      Group detailsGroup = (Group) b_2.a(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      // nameText is bound from valueTwoId, so this layout must define that ID as a
      // MaterialTextView.
      id = AppResources.Id.valueTwoId;
      MaterialTextView nameText = (MaterialTextView) b_2.a(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = AppResources.Id.emailTextId;
      MaterialTextView emailText = (MaterialTextView) b_2.a(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = AppResources.Id.phoneTextId;
      MaterialTextView phoneText = (MaterialTextView) b_2.a(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = AppResources.Id.addressTextId;
      MaterialTextView addressText = (MaterialTextView) b_2.a(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // balanceText comes from headlineTextId.
      id = AppResources.Id.headlineTextId;
      MaterialTextView balanceText = (MaterialTextView) b_2.a(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      // statusText comes from footnoteTwoId. Renaming either ID in the layout breaks this lookup.
      id = AppResources.Id.footnoteTwoId;
      MaterialTextView statusText = (MaterialTextView) b_2.a(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = AppResources.Id.dateTextId;
      MaterialTextView dateText = (MaterialTextView) b_2.a(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // All lookups are non-null here. The argument order mirrors the constructor's.
      return new ProfileHeaderBinding2((NestedScrollView) rootView, footerButton, headerText,
          avatarImage, badgeImage, topDivider, bottomDivider, arrowIcon, closeIcon, detailsGroup,
          nameText, emailText, phoneText, addressText, balanceText, statusText, dateText);
    }
    // Names the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
