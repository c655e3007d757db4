/*
 * Binds the profile header layout, rooted at a NestedScrollView, to sixteen typed child
 * references. The inflate overloads inflate the layout, attach it to a parent only on request, and
 * hand the root to bind. bind resolves each child by ID in a fixed sequence and casts it to its
 * declared class. It builds the instance only when every lookup succeeds, and otherwise throws an
 * exception naming the first missing ID. Several fields are filled from IDs whose names differ
 * from the field names, so the ID used in bind is what ties a field to the layout.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the profile header layout. All 16 child fields are non-null after bind, and the root
 * is reachable only through getRoot().
 */
public final class ProfileHeaderBinding2 implements ViewBinding {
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
   * Stores the arguments without checks; only bind calls it. Seven MaterialTextView parameters sit
   * in a row, and a misordered argument would compile and put a view in the wrong field, so the
   * argument order in bind must match this list.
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
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, leaving the root without parent-derived layout params and unattached.
   */
  public static ProfileHeaderBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfileHeaderBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can create fitting layout params,
    // while attaching is left to addView below.
    View root = inflater.inflate(R.layout.profile_header, parent, false);
    // With attachToParent true, parent must be non-null, and the view is added before bind runs. A
    // missing child therefore throws after the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileHeaderBinding2 bind(View rootView) {
    // Looks up each required child; the first missing one leaves the block with its ID in id.
    int id;
    // The sequence below fixes which ID is reported when more than one child is missing. Example:
    // if both badgeImageId and dateTextId are absent, the lookup stops at badgeImageId and
    // dateTextId is never tried.
    missingId: {
      id = R.id.footerButtonId;
      MaterialButton footerButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      id = R.id.headerTextId;
      MaterialTextView headerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.avatarImageId;
      AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.badgeImageId;
      AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.topDividerId;
      // Neither divider is cast, so any view class under topDividerId or bottomDividerId is
      // accepted.
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottomDividerId;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.arrowIconId;
      AppCompatImageView arrowIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // The field is named closeIcon but is filled from closeButtonId, and must be an
      // AppCompatImageView or the cast fails.
      id = R.id.closeButtonId;
      AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.detailsGroupId;
      // A ConstraintLayout Group controls the visibility of the views it references. It is found
      // like any other child here.
      Group detailsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      // nameText is filled from valueTwoId, not from an ID matching its name.
      id = R.id.valueTwoId;
      MaterialTextView nameText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.emailTextId;
      MaterialTextView emailText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.phoneTextId;
      MaterialTextView phoneText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.addressTextId;
      MaterialTextView addressText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // balanceText comes from headlineTextId, and the next lookup fills statusText from
      // footnoteTwoId.
      id = R.id.headlineTextId;
      MaterialTextView balanceText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.footnoteTwoId;
      MaterialTextView statusText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.dateTextId;
      MaterialTextView dateText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view. The root cast throws
      // ClassCastException if the layout root is not a NestedScrollView.
      return new ProfileHeaderBinding2((NestedScrollView) rootView, footerButton, headerText,
          avatarImage, badgeImage, topDivider, bottomDivider, arrowIcon, closeIcon, detailsGroup,
          nameText, emailText, phoneText, addressText, balanceText, statusText, dateText);
    }
    // Reached only through a break, with id set to the first unresolved child's ID;
    // getResourceName converts it to the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
