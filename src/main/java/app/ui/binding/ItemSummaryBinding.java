/*
 * Binds the item_summary layout, whose LinearLayout root holds four included sub-layouts and four
 * plain views. bind walks the eight IDs in a fixed order. For each included sub-layout it passes
 * the found view to that sub-layout's own bind and stores the resulting binding, so callers reach
 * nested views through cardItem, cardButton, statusBar and cardIcon. The inflate overloads create
 * the view tree and then go through bind, so every entry point ends in the same checks.
 */
package app.ui.binding;

import digital.neobank.databinding.StatusBarBinding;
import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSummaryBinding implements ViewBinding {

  private final LinearLayout rootView;

  /**
   * Nested binding produced by CardItemBinding3.bind from the view found under
   * item_summary_card_item.
   */
  public final CardItemBinding3 cardItem;

  public final CardButtonBinding cardButton;

  public final View firstView;

  public final View secondView;

  public final View thirdView;

  public final ImageView imageView;

  /**
   * Comes from StatusBarBinding in the digital.neobank.databinding package, while the other three
   * nested binding types are referenced from this package.
   */
  public final StatusBarBinding statusBar;

  public final CardIconBinding cardIcon;

  private ItemSummaryBinding(LinearLayout rootView, CardItemBinding3 cardItem,
      CardButtonBinding cardButton, View firstView, View secondView,
      View thirdView, ImageView imageView, StatusBarBinding statusBar,
      CardIconBinding cardIcon) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.cardButton = cardButton;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.imageView = imageView;
    this.statusBar = statusBar;
    this.cardIcon = cardIcon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each nested bind is called right after its view is found and before the next ID is checked. It
   * therefore runs even when a later child turns out to be missing and the method then throws.
   */
  public static ItemSummaryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.item_summary_card_item;
      View cardItemView = ViewBindings.findChildViewById(rootView, id);
      if (cardItemView == null) {
        break missingId;
      }
      CardItemBinding3 cardItem = CardItemBinding3.bind(cardItemView);

      id = R.id.item_summary_card_button;
      View cardButtonView = ViewBindings.findChildViewById(rootView, id);
      if (cardButtonView == null) {
        break missingId;
      }
      CardButtonBinding cardButton = CardButtonBinding.bind(cardButtonView);

      id = R.id.item_summary_first_view;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.item_summary_second_view;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.item_summary_third_view;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      id = R.id.item_summary_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_summary_status_bar;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }
      StatusBarBinding statusBar = StatusBarBinding.bind(statusBarView);

      id = R.id.item_summary_card_icon;
      View cardIconView = ViewBindings.findChildViewById(rootView, id);
      if (cardIconView == null) {
        break missingId;
      }
      CardIconBinding cardIcon = CardIconBinding.bind(cardIconView);

      // Ends by casting the root to LinearLayout. Any other root type throws ClassCastException
      // only after all eight children have been found.
      return new ItemSummaryBinding((LinearLayout) rootView, cardItem, cardButton, firstView,
          secondView, thirdView, imageView, statusBar, cardIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. Attaching is left to the explicit addView
    // below, which runs when attachToParent is true.
    View root = inflater.inflate(R.layout.item_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
