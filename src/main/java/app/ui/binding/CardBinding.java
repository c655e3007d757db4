/*
 * Binds the card layout's nine child views to typed fields under a ConstraintLayout root. bind
 * checks each ID in a fixed order and stops at the first one that is absent, throwing
 * NullPointerException with that ID's resource name. Otherwise it builds the binding from the
 * found views. The inflate overloads create the layout from resources, attach it to a parent only
 * on request, and delegate to bind. As a result, a binding is returned only when every listed view
 * exists.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final ImageView avatarImage;

  public final Group detailGroup;

  public final View dividerView;

  public final ImageView thumbImage;

  public final MaterialTextView primaryText;

  public final MaterialTextView secondaryText;

  public final TextView tertiaryText;

  public final MaterialTextView actionText;

  public final TextView footerText;

  private CardBinding(ConstraintLayout rootView, ImageView avatarImage, Group detailGroup,
      View dividerView, ImageView thumbImage, MaterialTextView primaryText,
      MaterialTextView secondaryText, TextView tertiaryText, MaterialTextView actionText,
      TextView footerText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.detailGroup = detailGroup;
    this.dividerView = dividerView;
    this.thumbImage = thumbImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.actionText = actionText;
    this.footerText = footerText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardBinding bind(View rootView) {
    // id holds the ID of the view being looked up, so the error below can name it.
    int id;
    // A break from anywhere in this block jumps to the throw, carrying the ID last assigned to id.
    // The return at the end runs only if all nine lookups succeeded.
    missingId: {
      id = R.id.cardAvatarId;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.groupId;
      // A Group is a ConstraintLayout helper, but it is looked up and null-checked here the same
      // way as any other child view.
      Group detailGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailGroup == null) {
        break missingId;
      }

      id = R.id.dividerId;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.thumbId;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.primaryTextId;
      MaterialTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryTextId;
      MaterialTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.tertiaryTextId;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = R.id.actionTextId;
      MaterialTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // footerText is resolved from titleId, so a layout without titleId fails at this step even
      // when every earlier view is present.
      id = R.id.titleId;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout, matching the type getRoot
      // returns; any other root type throws ClassCastException here.
      return new CardBinding((ConstraintLayout) rootView, avatarImage, detailGroup, dividerView,
          thumbImage, primaryText, secondaryText, tertiaryText, actionText, footerText);
    }
    // id is the ID whose lookup returned null. getResourceName turns it into a readable
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CardBinding inflate(LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved against any container, and
    // attachToParent must stay false because nothing can be added to a null parent.
    return inflate(inflater, null, false);
  }

  public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, addView attaches the view
    // afterwards, so the inflated root itself is what bind receives.
    View root = inflater.inflate(R.layout.card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
