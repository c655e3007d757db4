/*
 * Holds typed references to the ten required children of the summary_card layout: a divider, two
 * ImageViews and seven TextViews under a ConstraintLayout root. inflate and inflateInto inflate
 * the layout and pass its root to bind, which can also bind an existing tree. bind looks up each
 * id in a fixed order and builds the binding once all ten are found. Otherwise it throws a
 * NullPointerException naming the first id it missed.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SummaryCardBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final View divider;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final TextView labelText;

  public final TextView valueText;

  public final TextView hintText;

  public final TextView amountText;

  public final TextView currencyText;

  /**
   * Filled from the view with id detail_text rather than a summary_card id. ProfileCardBinding
   * looks up that same id in its own layout.
   */
  public final TextView statusText;

  public final TextView footerText;

  /**
   * Seven TextView parameters in a row. The call in bind must pass them in this order, since
   * swapping any two still compiles.
   */
  private SummaryCardBinding(ConstraintLayout root, View divider, ImageView firstIcon,
      ImageView secondIcon, TextView labelText, TextView valueText, TextView hintText,
      TextView amountText, TextView currencyText, TextView statusText, TextView footerText) {
    this.root = root;
    this.divider = divider;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.amountText = amountText;
    this.currencyText = currencyText;
    this.statusText = statusText;
    this.footerText = footerText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static SummaryCardBinding inflate(LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  public static SummaryCardBinding inflateInto(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params to the inflater. It must be non-null when
    // attachToParent is true, because addView is called on it next.
    View root = inflater.inflate(R.layout.summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SummaryCardBinding bind(View rootView) {
    int id;
    // Every lookup below follows the same pattern: assign id, search the root's descendants, break
    // on null. A later view is never searched once an earlier one is missing.
    missingId: {
      id = R.id.summary_card_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.summary_card_first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }
      id = R.id.summary_card_second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }
      id = R.id.summary_card_label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      id = R.id.summary_card_value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      id = R.id.summary_card_hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }
      id = R.id.summary_card_amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }
      id = R.id.summary_card_currency_text;
      TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }
      // statusText is read from detail_text, so a missing view here produces a message naming
      // detail_text, not a summary_card entry.
      id = R.id.detail_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.summary_card_footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException after all lookups succeed.
      return new SummaryCardBinding((ConstraintLayout) rootView, divider, firstIcon, secondIcon,
          labelText, valueText, hintText, amountText, currencyText, statusText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
