/*
 * Holds typed references to every view of the transaction_details2 layout, a NestedScrollView with
 * two buttons, a LinearLayout container, three icons, five dividers, a ConstraintLayout Group and
 * many text views. Callers either inflate the layout or pass an already inflated root to bind.
 * bind looks up all thirty-five children by id in one fixed sequence and stops at the first absent
 * one, turning its id into a NullPointerException message. Only when every lookup succeeds does
 * bind cast the root and call the private constructor, which stores each reference once in a
 * public final field. No other state is kept.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class TransactionDetailsBinding2 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * Typed as LinearLayout, so the view carrying transactionDetailsContainer in the layout must be
   * a LinearLayout or a subclass of it. Otherwise bind throws ClassCastException at that lookup.
   */
  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  /**
   * The dividers are held as plain View, so a view of any class with these ids satisfies bind;
   * only their presence is checked.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerFive;

  /**
   * A ConstraintLayout Group is a helper rather than a visible widget. Changing its visibility or
   * elevation applies to every view it references in the layout, so code can show or hide a set of
   * rows through this one field.
   */
  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView amountText;

  @NonNull
  public final MaterialTextView feeText;

  /**
   * Unlike the other text fields, this one is a plain TextView. A MaterialTextView with this id
   * would still fit, since it extends TextView, but the field exposes only TextView methods.
   */
  @NonNull
  public final TextView legacyText;

  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final MaterialTextView referenceText;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView payerText;

  @NonNull
  public final MaterialTextView payeeText;

  @NonNull
  public final MaterialTextView balanceText;

  @NonNull
  public final MaterialTextView limitText;

  @NonNull
  public final MaterialTextView noteText;

  /**
   * The ten detail values are separate fields rather than a collection. Each has its own id and
   * its own required lookup in bind, so every one must exist in the layout.
   */
  @NonNull
  public final MaterialTextView detailValueOne;

  @NonNull
  public final MaterialTextView detailValueTwo;

  @NonNull
  public final MaterialTextView detailValueThree;

  @NonNull
  public final MaterialTextView detailValueFour;

  @NonNull
  public final MaterialTextView detailValueFive;

  @NonNull
  public final MaterialTextView detailValueSix;

  @NonNull
  public final MaterialTextView detailValueSeven;

  @NonNull
  public final MaterialTextView detailValueEight;

  @NonNull
  public final MaterialTextView detailValueNine;

  @NonNull
  public final MaterialTextView detailValueTen;

  /**
   * Takes the root plus the thirty-five views in exactly the order bind passes them. Long runs
   * share a type, such as fifteen MaterialTextViews in a row, so a reordering mistake still
   * compiles but assigns views to the wrong fields.
   */
  private TransactionDetailsBinding2(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull LinearLayout detailsContainer, @NonNull ImageView iconFirst,
      @NonNull ImageView iconSecond, @NonNull ImageView iconThird, @NonNull View dividerOne,
      @NonNull View dividerTwo, @NonNull View dividerThree, @NonNull View dividerFour,
      @NonNull View dividerFive, @NonNull Group detailsGroup, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView amountText,
      @NonNull MaterialTextView feeText, @NonNull TextView legacyText,
      @NonNull MaterialTextView dateText, @NonNull MaterialTextView referenceText,
      @NonNull MaterialTextView statusText, @NonNull MaterialTextView payerText,
      @NonNull MaterialTextView payeeText, @NonNull MaterialTextView balanceText,
      @NonNull MaterialTextView limitText, @NonNull MaterialTextView noteText,
      @NonNull MaterialTextView detailValueOne, @NonNull MaterialTextView detailValueTwo,
      @NonNull MaterialTextView detailValueThree, @NonNull MaterialTextView detailValueFour,
      @NonNull MaterialTextView detailValueFive, @NonNull MaterialTextView detailValueSix,
      @NonNull MaterialTextView detailValueSeven, @NonNull MaterialTextView detailValueEight,
      @NonNull MaterialTextView detailValueNine, @NonNull MaterialTextView detailValueTen) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.detailsContainer = detailsContainer;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.detailsGroup = detailsGroup;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.feeText = feeText;
    this.legacyText = legacyText;
    this.dateText = dateText;
    this.referenceText = referenceText;
    this.statusText = statusText;
    this.payerText = payerText;
    this.payeeText = payeeText;
    this.balanceText = balanceText;
    this.limitText = limitText;
    this.noteText = noteText;
    this.detailValueOne = detailValueOne;
    this.detailValueTwo = detailValueTwo;
    this.detailValueThree = detailValueThree;
    this.detailValueFour = detailValueFour;
    this.detailValueFive = detailValueFive;
    this.detailValueSix = detailValueSix;
    this.detailValueSeven = detailValueSeven;
    this.detailValueEight = detailValueEight;
    this.detailValueNine = detailValueNine;
    this.detailValueTen = detailValueTen;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The return type is narrowed to NestedScrollView, so callers get the scroll container without
    // casting.
    return rootView;
  }

  @NonNull
  public static TransactionDetailsBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionDetailsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params, while attaching is always done
    // with the explicit addView. A caller passing true with a null parent gets a
    // NullPointerException from addView before bind runs.
    View root = inflater.inflate(R.layout.transaction_details2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionDetailsBinding2 bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and each null result breaks out of this block. id
    // therefore always names the failed lookup when control reaches the throw after the block.
    missingId: {
      id = R.id.transactionPrimaryButton;
      // Lookups run in this sequence, which decides which id is reported when several are absent:
      // the earliest one here wins, whatever their order in the layout file.
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.transactionSecondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.transactionDetailsContainer;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.transactionIconFirst;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.transactionIconSecond;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.transactionIconThird;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.transactionDividerOne;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.transactionDividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.transactionDividerThree;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.transactionDividerFour;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = R.id.transactionDividerFive;
      View dividerFive = ViewBindings.findChildViewById(rootView, id);
      if (dividerFive == null) {
        break missingId;
      }

      id = R.id.transactionDetailsGroup;
      // Group extends View through ConstraintHelper, which lets the generic lookup find and return
      // it like any widget.
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = R.id.transactionTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.transactionSubtitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.transactionAmount;
      MaterialTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.transactionFee;
      MaterialTextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.transactionLegacy;
      // The target type here is TextView, so this lookup accepts any TextView subclass carrying
      // the id.
      TextView legacyText = ViewBindings.findChildViewById(rootView, id);
      if (legacyText == null) {
        break missingId;
      }

      id = R.id.transactionDate;
      MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.transactionReference;
      MaterialTextView referenceText = ViewBindings.findChildViewById(rootView, id);
      if (referenceText == null) {
        break missingId;
      }

      id = R.id.transactionStatus;
      MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.transactionPayer;
      MaterialTextView payerText = ViewBindings.findChildViewById(rootView, id);
      if (payerText == null) {
        break missingId;
      }

      id = R.id.transactionPayee;
      MaterialTextView payeeText = ViewBindings.findChildViewById(rootView, id);
      if (payeeText == null) {
        break missingId;
      }

      id = R.id.transactionBalance;
      MaterialTextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.transactionLimit;
      MaterialTextView limitText = ViewBindings.findChildViewById(rootView, id);
      if (limitText == null) {
        break missingId;
      }

      id = R.id.transactionNote;
      MaterialTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // The detail value lookups run one to ten. If several are absent, the lowest-numbered one is
      // reported.
      id = R.id.transactionDetailValueOne;
      MaterialTextView detailValueOne = ViewBindings.findChildViewById(rootView, id);
      if (detailValueOne == null) {
        break missingId;
      }

      id = R.id.transactionDetailValueTwo;
      MaterialTextView detailValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (detailValueTwo == null) {
        break missingId;
      }

      id = R.id.transactionDetailValueThree;
      MaterialTextView detailValueThree = ViewBindings.findChildViewById(rootView, id);
      if (detailValueThree == null) {
        break missingId;
      }

      id = R.id.transactionDetailValueFour;
      MaterialTextView detailValueFour = ViewBindings.findChildViewById(rootView, id);
      if (detailValueFour == null) {
        break missingId;
      }

      id = R.id.transactionDetailValueFive;
      MaterialTextView detailValueFive = ViewBindings.findChildViewById(rootView, id);
      if (detailValueFive == null) {
        break missingId;
      }

      id = R.id.transactionDetailValueSix;
      MaterialTextView detailValueSix = ViewBindings.findChildViewById(rootView, id);
      if (detailValueSix == null) {
        break missingId;
      }

      id = R.id.transactionDetailValueSeven;
      MaterialTextView detailValueSeven = ViewBindings.findChildViewById(rootView, id);
      if (detailValueSeven == null) {
        break missingId;
      }

      id = R.id.transactionDetailValueEight;
      MaterialTextView detailValueEight = ViewBindings.findChildViewById(rootView, id);
      if (detailValueEight == null) {
        break missingId;
      }

      id = R.id.transactionDetailValueNine;
      MaterialTextView detailValueNine = ViewBindings.findChildViewById(rootView, id);
      if (detailValueNine == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all thirty-five views were found.
      id = R.id.transactionDetailValueTen;
      MaterialTextView detailValueTen = ViewBindings.findChildViewById(rootView, id);
      if (detailValueTen == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after all lookups. A root of another class throws
      // ClassCastException here, not the missing-view exception, and only once every child was
      // found.
      return new TransactionDetailsBinding2((NestedScrollView) rootView, primaryButton,
          secondaryButton, detailsContainer, iconFirst, iconSecond, iconThird, dividerOne, dividerTwo,
          dividerThree, dividerFour, dividerFive, detailsGroup, titleText, subtitleText, amountText,
          feeText, legacyText, dateText, referenceText, statusText, payerText, payeeText, balanceText,
          limitText, noteText, detailValueOne, detailValueTwo, detailValueThree, detailValueFour,
          detailValueFive, detailValueSix, detailValueSeven, detailValueEight, detailValueNine,
          detailValueTen);
    }
    // Example: if the two buttons and the container are found but transactionIconFirst is not, the
    // break leaves id at that value. getResourceName turns it into a package:id/entry name for the
    // message, and the later thirty-one lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
