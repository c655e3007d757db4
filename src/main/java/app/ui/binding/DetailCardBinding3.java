/*
 * Wraps one inflated detail-card layout and gives callers direct typed references to its thirty
 * child views plus the ConstraintLayout root. inflate builds the view tree from
 * R.layout.detail_card and passes it to bind. bind looks up each child by id in a fixed order and
 * stops at the first one that is absent. It then either constructs the binding or throws with that
 * id's resource name. The constructor only stores references, and every field is final, so each
 * field keeps pointing at the same view for the binding's whole life.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class DetailCardBinding3 implements ViewBinding {
  /**
   * Root of the inflated tree, reached only through getRoot; it is the same object bind received
   * as rootView, after a cast.
   */
  private final ConstraintLayout root;

  public final MaterialTextView primaryText;

  public final MaterialTextView secondaryText;

  public final ImageView iconView;

  public final MaterialTextView valueText;

  public final MaterialTextView captionText;

  public final ConstraintLayout topSection;

  public final ConstraintLayout bottomSection;

  public final View dividerOne;

  public final View dividerTwo;

  public final View dividerThree;

  public final View dividerFour;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final ImageView iconThree;

  public final ImageView iconFour;

  public final ImageView iconFive;

  public final AppCompatTextView itemOneText;

  public final AppCompatTextView itemTwoText;

  public final AppCompatTextView itemThreeText;

  public final AppCompatTextView itemFourText;

  public final AppCompatTextView itemFiveText;

  public final AppCompatTextView itemSixText;

  public final AppCompatTextView itemSevenText;

  public final AppCompatTextView itemEightText;

  public final AppCompatTextView itemNineText;

  public final AppCompatTextView itemTenText;

  public final AppCompatTextView itemElevenText;

  public final AppCompatTextView itemTwelveText;

  public final Group contentGroup;

  public final MaterialTextView footerText;

  /**
   * Private, so instances come only from bind, which passes it only non-null views. The argument
   * order must match the call in bind exactly, because many parameters share a type and a swap
   * would compile but wire the wrong view.
   */
  private DetailCardBinding3(ConstraintLayout rootView,
      MaterialTextView primaryText, MaterialTextView secondaryText,
      ImageView iconView, MaterialTextView valueText,
      MaterialTextView captionText, ConstraintLayout topSection,
      ConstraintLayout bottomSection, View dividerOne, View dividerTwo,
      View dividerThree, View dividerFour, ImageView iconOne,
      ImageView iconTwo, ImageView iconThree, ImageView iconFour,
      ImageView iconFive, AppCompatTextView itemOneText,
      AppCompatTextView itemTwoText, AppCompatTextView itemThreeText,
      AppCompatTextView itemFourText, AppCompatTextView itemFiveText,
      AppCompatTextView itemSixText, AppCompatTextView itemSevenText,
      AppCompatTextView itemEightText, AppCompatTextView itemNineText,
      AppCompatTextView itemTenText, AppCompatTextView itemElevenText,
      AppCompatTextView itemTwelveText, Group contentGroup,
      MaterialTextView footerText) {
    this.root = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.iconView = iconView;
    this.valueText = valueText;
    this.captionText = captionText;
    this.topSection = topSection;
    this.bottomSection = bottomSection;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.itemOneText = itemOneText;
    this.itemTwoText = itemTwoText;
    this.itemThreeText = itemThreeText;
    this.itemFourText = itemFourText;
    this.itemFiveText = itemFiveText;
    this.itemSixText = itemSixText;
    this.itemSevenText = itemSevenText;
    this.itemEightText = itemEightText;
    this.itemNineText = itemNineText;
    this.itemTenText = itemTenText;
    this.itemElevenText = itemElevenText;
    this.itemTwelveText = itemTwelveText;
    this.contentGroup = contentGroup;
    this.footerText = footerText;
  }

  /**
   * Returns the ConstraintLayout stored by the constructor, which is the view that was passed to
   * bind.
   */
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflate with no parent. The layout gets no parent-derived layout params and is
   * not attached, so the caller must add getRoot() to a container itself.
   */
  public static DetailCardBinding3 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DetailCardBinding3 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches separately below. When parent is non-null
    // it still supplies layout params for the root element, so the root keeps its XML width and
    // height attributes.
    View root = inflater.inflate(R.layout.detail_card, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws after the root may already be
    // inside parent.
    return bind(root);
  }

  /**
   * Checks the thirty child ids one by one under rootView, in the order below. Each step assigns
   * id before its lookup, so on a null result the labeled break leaves the block with id still
   * holding the lookup that failed. Example: if both detailCardIcon and detailCardFooterText are
   * absent, the third lookup breaks out and the exception names detailCardIcon; the footer is
   * never searched.
   */
  public static DetailCardBinding3 bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.detailCardPrimaryText;
      MaterialTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.detailCardSecondaryText;
      MaterialTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.detailCardIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.detailCardValueText;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.detailCardCaptionText;
      MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.detailCardTopSection;
      ConstraintLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      id = R.id.detailCardBottomSection;
      ConstraintLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }

      id = R.id.detailCardDividerOne;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.detailCardDividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      // This lookup uses the unprefixed id dividerLine, not a detailCard-prefixed one; the field
      // name dividerThree has no link to the id, so the layout must keep a view with this id below
      // the root.
      id = R.id.dividerLine;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.detailCardDividerFour;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = R.id.detailCardIconOne;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.detailCardIconTwo;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.detailCardIconThree;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.detailCardIconFour;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.detailCardIconFive;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.detailCardItemOneText;
      AppCompatTextView itemOneText = ViewBindings.findChildViewById(rootView, id);
      if (itemOneText == null) {
        break missingId;
      }

      id = R.id.detailCardItemTwoText;
      AppCompatTextView itemTwoText = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoText == null) {
        break missingId;
      }

      id = R.id.detailCardItemThreeText;
      AppCompatTextView itemThreeText = ViewBindings.findChildViewById(rootView, id);
      if (itemThreeText == null) {
        break missingId;
      }

      id = R.id.detailCardItemFourText;
      AppCompatTextView itemFourText = ViewBindings.findChildViewById(rootView, id);
      if (itemFourText == null) {
        break missingId;
      }

      id = R.id.detailCardItemFiveText;
      AppCompatTextView itemFiveText = ViewBindings.findChildViewById(rootView, id);
      if (itemFiveText == null) {
        break missingId;
      }

      id = R.id.detailCardItemSixText;
      AppCompatTextView itemSixText = ViewBindings.findChildViewById(rootView, id);
      if (itemSixText == null) {
        break missingId;
      }

      id = R.id.detailCardItemSevenText;
      AppCompatTextView itemSevenText = ViewBindings.findChildViewById(rootView, id);
      if (itemSevenText == null) {
        break missingId;
      }

      id = R.id.detailCardItemEightText;
      AppCompatTextView itemEightText = ViewBindings.findChildViewById(rootView, id);
      if (itemEightText == null) {
        break missingId;
      }

      id = R.id.detailCardItemNineText;
      AppCompatTextView itemNineText = ViewBindings.findChildViewById(rootView, id);
      if (itemNineText == null) {
        break missingId;
      }

      id = R.id.detailCardItemTenText;
      AppCompatTextView itemTenText = ViewBindings.findChildViewById(rootView, id);
      if (itemTenText == null) {
        break missingId;
      }

      id = R.id.detailCardItemElevenText;
      AppCompatTextView itemElevenText = ViewBindings.findChildViewById(rootView, id);
      if (itemElevenText == null) {
        break missingId;
      }

      id = R.id.detailCardItemTwelveText;
      AppCompatTextView itemTwelveText = ViewBindings.findChildViewById(rootView, id);
      if (itemTwelveText == null) {
        break missingId;
      }

      // A ConstraintLayout Group is itself a view in the hierarchy, so it is looked up and
      // required like the visible children.
      id = R.id.detailCardContentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.detailCardFooterText;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The cast throws ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new DetailCardBinding3((ConstraintLayout) rootView, primaryText, secondaryText,
          iconView, valueText, captionText, topSection, bottomSection, dividerOne, dividerTwo,
          dividerThree, dividerFour, iconOne, iconTwo, iconThree, iconFour, iconFive, itemOneText,
          itemTwoText, itemThreeText, itemFourText, itemFiveText, itemSixText, itemSevenText,
          itemEightText, itemNineText, itemTenText, itemElevenText, itemTwelveText, contentGroup,
          footerText);
    }
    // Turns the failed id into its full resource name for the message. This line is reached only
    // through a break, so id is always one that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
