/*
 * Binds a LinearLayout screen that mixes plain child views with included sub-layouts, each of
 * which gets its own nested binding. bind walks the IDs in order. For an included section, it
 * finds the container view and then immediately calls that section's bind, so the nested binding's
 * own checks run before the next outer ID is looked up. The first missing outer ID ends binding
 * with a NullPointerException. A missing view inside a section surfaces from that section's bind
 * instead. The inflate overloads create the screen and delegate to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDetailBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final CardItemBinding3 headerSection;

  public final CardItemBinding5 infoSection;

  public final CardButtonBinding statusSection;

  public final View rowOne;

  public final View rowTwo;

  public final View rowThree;

  public final View rowFour;

  public final View rowFive;

  public final CardActionBinding footerSection;

  public final ImageView iconView;

  public final CardSummaryBinding menuSection;

  public final CardListBinding actionSection;

  public final CardTextBinding bottomSection;

  private ItemDetailBinding(LinearLayout rootView, CardItemBinding3 headerSection,
      CardItemBinding5 infoSection, CardButtonBinding statusSection, View rowOne, View rowTwo,
      View rowThree, View rowFour, View rowFive, CardActionBinding footerSection,
      ImageView iconView, CardSummaryBinding menuSection, CardListBinding actionSection,
      CardTextBinding bottomSection) {
    this.rootView = rootView;
    this.headerSection = headerSection;
    this.infoSection = infoSection;
    this.statusSection = statusSection;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.footerSection = footerSection;
    this.iconView = iconView;
    this.menuSection = menuSection;
    this.actionSection = actionSection;
    this.bottomSection = bottomSection;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDetailBinding bind(View rootView) {
    // id holds the ID of the view being looked up, so the error below can name it.
    int id;
    // Breaking out of this block skips the constructor call and reaches the throw with id set to
    // the outer ID that was not found.
    missingId: {
      id = R.id.headerSectionId;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // The section is bound as soon as its container view is found. If that nested bind throws,
      // the outer loop stops here and the error names the inner ID, not an outer one.
      CardItemBinding3 binding_headerSection = CardItemBinding3.bind(headerSection);

      id = R.id.infoSectionId;
      View infoSection = ViewBindings.findChildViewById(rootView, id);
      if (infoSection == null) {
        break missingId;
      }
      CardItemBinding5 binding_infoSection = CardItemBinding5.bind(infoSection);

      id = R.id.statusSectionId;
      View statusSection = ViewBindings.findChildViewById(rootView, id);
      if (statusSection == null) {
        break missingId;
      }
      CardButtonBinding binding_statusSection = CardButtonBinding.bind(statusSection);

      // The five row views are kept as plain View fields with no nested binding, so only their
      // presence is checked.
      id = R.id.rowOneId;
      View rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.rowTwoId;
      View rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.rowThreeId;
      View rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.rowFourId;
      View rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.rowFiveId;
      View rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = R.id.footerSectionId;
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      CardActionBinding binding_footerSection = CardActionBinding.bind(footerSection);

      // iconView sits between included sections but is bound directly as an ImageView, not through
      // a nested binding.
      id = R.id.iconViewId;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.menuSectionId;
      View menuSection = ViewBindings.findChildViewById(rootView, id);
      if (menuSection == null) {
        break missingId;
      }
      CardSummaryBinding binding_menuSection = CardSummaryBinding.bind(menuSection);

      id = R.id.actionSectionId;
      View actionSection = ViewBindings.findChildViewById(rootView, id);
      if (actionSection == null) {
        break missingId;
      }
      CardListBinding binding_actionSection = CardListBinding.bind(actionSection);

      id = R.id.bottomSectionId;
      View bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }
      CardTextBinding binding_bottomSection = CardTextBinding.bind(bottomSection);

      // The constructor receives the nested bindings rather than their container views. Callers
      // therefore reach each section's children through the matching field's own members.
      return new ItemDetailBinding((LinearLayout) rootView, binding_headerSection,
          binding_infoSection, binding_statusSection, rowOne, rowTwo, rowThree, rowFour, rowFive,
          binding_footerSection, iconView, binding_menuSection, binding_actionSection,
          binding_bottomSection);
    }
    // Only outer lookups reach this point. For example, if rowThreeId is absent after the header,
    // info, status and first two rows bind, the message names rowThreeId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The screen is inflated without attaching, so bind receives the LinearLayout root of this
    // layout. The optional addView then places that root in the parent.
    View root = inflater.inflate(R.layout.item_detail_linearlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
