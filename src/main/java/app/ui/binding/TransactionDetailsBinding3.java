/*
 * Binds transaction_details_3, a NestedScrollView with 19 required children: twelve
 * MaterialTextViews, two images, an action button, two divider Views, a ConstraintLayout Group and
 * a Lottie animation. Either inflate overload builds the tree and passes its root to bind. bind
 * looks up each child by ID in a fixed order and throws a NullPointerException naming the first ID
 * it cannot find. The binding holds only references; it fills in no text and changes no
 * visibility.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class TransactionDetailsBinding3 implements ViewBinding {
  private final NestedScrollView rootView;

  public final AppCompatImageView iconImage;

  public final AppCompatImageView logoImage;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView amountText;

  public final MaterialTextView dateText;

  public final MaterialTextView statusText;

  public final MaterialTextView referenceText;

  public final MaterialTextView feeText;

  public final MaterialTextView totalText;

  public final MaterialTextView labelText;

  public final MaterialTextView valueText;

  public final MaterialTextView noteLabelText;

  public final MaterialTextView noteValueText;

  public final MaterialButton actionButton;

  public final View dividerTop;

  public final View dividerBottom;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references as one unit. It is
   * a required child here, so bind fails if the layout lacks idDetailsGroup.
   */
  public final androidx.constraintlayout.widget.Group detailsGroup;

  public final LottieAnimationView animationView;

  /**
   * Parameters follow the call order in bind, which differs from field order. Twelve of them are
   * MaterialTextView, so reordering two would still compile and could bind, for example, the
   * amount field to the fee view with no error.
   */
  private TransactionDetailsBinding3(NestedScrollView rootView,
      AppCompatImageView iconImage, MaterialButton actionButton, View dividerTop,
      View dividerBottom, androidx.constraintlayout.widget.Group detailsGroup,
      LottieAnimationView animationView, AppCompatImageView logoImage,
      MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView amountText,
      MaterialTextView dateText, MaterialTextView statusText, MaterialTextView referenceText,
      MaterialTextView feeText, MaterialTextView totalText, MaterialTextView labelText,
      MaterialTextView valueText, MaterialTextView noteLabelText, MaterialTextView noteValueText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.detailsGroup = detailsGroup;
    this.animationView = animationView;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.referenceText = referenceText;
    this.feeText = feeText;
    this.totalText = totalText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.noteLabelText = noteLabelText;
    this.noteValueText = noteValueText;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static TransactionDetailsBinding3 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TransactionDetailsBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the root itself reaches bind. A non-null parent only
    // supplies layout params, and addView attaches the root when asked.
    View root = inflater.inflate(R.layout.transaction_details_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TransactionDetailsBinding3 bind(View rootView) {
    int id;
    // Each step sets id before searching, so when a lookup returns null and breaks out, id names
    // that view. Example: if only idFeeText is missing, the first thirteen lookups succeed, the
    // break leaves id at R.id.idFeeText, and the exception message names it.
    missingId: {
      id = R.id.idIconImage;
      // Returns null when nothing under rootView has this ID. A view with the ID but of another
      // class fails at this assignment with ClassCastException instead.
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.idDetailsActionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.idDividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.idDividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.idDetailsGroup;
      androidx.constraintlayout.widget.Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      // R.id.idAnimation is the same ID that ActionSheetBinding looks up. This works because each
      // lookup searches only under its own root.
      id = R.id.idAnimation;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.idLogoImage;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.idTitleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.idSubtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.idAmountText;
      MaterialTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.idDateText;
      MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.idTransactionStatusText;
      MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.idReferenceText;
      MaterialTextView referenceText = ViewBindings.findChildViewById(rootView, id);
      if (referenceText == null) {
        break missingId;
      }

      id = R.id.idFeeText;
      MaterialTextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.idTotalText;
      MaterialTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.idLabelText;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.idValueText;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.idNoteLabelText;
      MaterialTextView noteLabelText = ViewBindings.findChildViewById(rootView, id);
      if (noteLabelText == null) {
        break missingId;
      }

      id = R.id.idNoteValueText;
      MaterialTextView noteValueText = ViewBindings.findChildViewById(rootView, id);
      if (noteValueText == null) {
        break missingId;
      }

      // Requires a NestedScrollView root; another root type throws ClassCastException rather than
      // the missing-view exception.
      return new TransactionDetailsBinding3((NestedScrollView) rootView, iconImage, actionButton,
          dividerTop, dividerBottom, detailsGroup, animationView, logoImage, titleText,
          subtitleText, amountText, dateText, statusText, referenceText, feeText, totalText,
          labelText, valueText, noteLabelText, noteValueText);
    }
    // Reached only through a break. getResourceName turns the failing ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
