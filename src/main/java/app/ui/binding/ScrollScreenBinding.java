/*
 * Binds layout_scroll_screen. It exposes twenty-five required children of a ScrollView root as
 * typed public fields: layouts, cards, image views, text views, a button, a check box and two
 * CustomLoading views. Two of the fields are nested TitleRowBinding holders rather than raw views.
 * inflate builds the tree and passes it to bind, which checks each child in order and creates the
 * two nested holders as it goes. On the first id that finds nothing, bind throws a
 * NullPointerException naming that id. If every lookup succeeds, one holder is returned with all
 * fields non-null.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;


import digital.neobank.core.components.loading.CustomLoading;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollScreenBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Child layouts are stored as found, so callers can change their children or visibility
   * directly.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout secondaryLayout;

  @NonNull
  public final RelativeLayout rowLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final CardView topCard;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final AppCompatImageView statusIcon;

  /**
   * loadingView and loadingOverlay are two separate CustomLoading instances found under different
   * ids.
   */
  @NonNull
  public final CustomLoading loadingView;

  @NonNull
  public final CustomLoading loadingOverlay;

  /**
   * Holds the TitleRowBinding built from the included row, so callers reach that row's children
   * through this field rather than looking them up again.
   */
  @NonNull
  public final TitleRowBinding firstItem;

  @NonNull
  public final TitleRowBinding secondItem;

  /**
   * Typed as TextView, so any TextView subclass under this id is accepted.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final MaterialTextView descriptionText;

  /**
   * Private, so bind is the only way to create an instance, and it runs only after every lookup
   * has passed.
   */
  private ScrollScreenBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView iconImage,
      @NonNull ConstraintLayout secondaryLayout, @NonNull RelativeLayout rowLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull MaterialButton actionButton, @NonNull MaterialCheckBox checkBox,
      @NonNull LinearLayout optionsLayout, @NonNull MaterialTextView titleText,
      @NonNull CardView topCard, @NonNull CardView bottomCard,
      @NonNull MaterialTextView subtitleText, @NonNull AppCompatImageView leftIcon,
      @NonNull AppCompatImageView rightIcon, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatImageView badgeIcon, @NonNull AppCompatImageView statusIcon,
      @NonNull CustomLoading loadingView, @NonNull CustomLoading loadingOverlay,
      @NonNull TitleRowBinding firstItem, @NonNull TitleRowBinding secondItem,
      @NonNull TextView hintText, @NonNull MaterialTextView priceText,
      @NonNull MaterialTextView descriptionText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.secondaryLayout = secondaryLayout;
    this.rowLayout = rowLayout;
    this.footerLayout = footerLayout;
    this.bottomLayout = bottomLayout;
    this.actionButton = actionButton;
    this.checkBox = checkBox;
    this.optionsLayout = optionsLayout;
    this.titleText = titleText;
    this.topCard = topCard;
    this.bottomCard = bottomCard;
    this.subtitleText = subtitleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.closeIcon = closeIcon;
    this.badgeIcon = badgeIcon;
    this.statusIcon = statusIcon;
    this.loadingView = loadingView;
    this.loadingOverlay = loadingOverlay;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.hintText = hintText;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must attach getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The addView below does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_scroll_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollScreenBinding bind(@NonNull View rootView) {
    // A lookup that finds nothing leaves its id in id for the error message.
    int id;
    // Twenty-five lookups run in order, and any null breaks to the throw after the block. For
    // example, if the first eighteen succeed and resourceIdLoadingView finds nothing, id holds
    // that value. The remaining six ids, including both nested rows, are never looked up.
    missingId: {
      id = R.id.resourceIdContentLayout;
      // findChildViewById searches the descendants of rootView, not the root itself. A root that
      // is not a ViewGroup gives null here and stops bind at the first id.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.resourceIdIconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.resourceIdSecondaryLayout;
      ConstraintLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }

      id = R.id.resourceIdRowLayout;
      RelativeLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.resourceIdFooterLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.resourceIdBottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.resourceIdActionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.resourceIdCheckBox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.resourceIdOptionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.resourceIdScreenTitleText;
      // titleText is found under resourceIdScreenTitleText; the field name and the id name differ,
      // and only this assignment links them.
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.resourceIdTopCard;
      CardView topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = R.id.resourceIdBottomCard;
      CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.resourceIdSubtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.resourceIdLeftIcon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.resourceIdRightIcon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.resourceIdCloseIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.resourceIdBadgeIcon;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.resourceIdStatusIcon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.resourceIdLoadingView;
      // The generic result is cast to CustomLoading at this assignment, so a view of another class
      // under this id throws ClassCastException.
      CustomLoading loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.resourceIdLoadingOverlay;
      CustomLoading loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.resourceIdFirstItem;
      // The lookup uses plain View because this view is only handed on to TitleRowBinding.bind and
      // is not stored itself.
      View firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }
      // The nested holder is built before the next id is assigned. Only its result is stored, and
      // the raw view is not kept in any field.
      TitleRowBinding binding_firstItem = TitleRowBinding.bind(firstItem);

      id = R.id.resourceIdSecondItem;
      View secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }
      // The second row gets its own TitleRowBinding, separate from the first, even though both use
      // the same binding class.
      TitleRowBinding binding_secondItem = TitleRowBinding.bind(secondItem);

      id = R.id.resourceIdHintText;
      // resourceIdHintText here comes from this layout's own lookup and finds whichever view in
      // the scroll screen carries that id.
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.resourceIdPriceText;
      MaterialTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.resourceIdDescriptionText;
      // Last lookup; after it, every local variable has passed its null test.
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ScrollView. binding_firstItem and
      // binding_secondItem take the two TitleRowBinding parameter slots in that order.
      return new ScrollScreenBinding((ScrollView) rootView, contentLayout, iconImage,
          secondaryLayout, rowLayout, footerLayout, bottomLayout, actionButton, checkBox,
          optionsLayout, titleText, topCard, bottomCard, subtitleText, leftIcon, rightIcon,
          closeIcon, badgeIcon, statusIcon, loadingView, loadingOverlay, binding_firstItem,
          binding_secondItem, hintText, priceText, descriptionText);
    }
    // The id is named here only when one of this method's own lookups found nothing. The message
    // adds the full resource name to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
