/*
 * Binds the view_receipt_finance_gauge layout, whose root is a NestedScrollView, to thirty-three
 * typed child fields. These include a SemiCircleArcProgressBar, icons, dividers and many text
 * views. inflate builds the tree and passes it to bind, which runs one lookup per child in a fixed
 * order and constructs the binding only after every lookup has succeeded. On the first absent id
 * the labeled block is left and a NullPointerException carrying that id's resource name is thrown.
 * The layout and contentLayout fields are children found by id, not the root itself.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import digital.neobank.core.components.gauge.SemiCircleArcProgressBar;


public final class GaugeBinding implements ViewBinding
{
  /**
   * The scroll container returned by getRoot. It is not among the looked-up children, and bind
   * casts to it only at construction time.
   */
  private final NestedScrollView rootView;

  public final MaterialButton button;

  /**
   * Found by R.id.layout beneath the root; it is a distinct view from the root, not an alias of
   * it.
   */
  public final ConstraintLayout layout;

  /**
   * Looked up separately from layout, by R.id.content_layout; both must be present for bind to
   * succeed.
   */
  public final ConstraintLayout contentLayout;

  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  /**
   * The result of findChildViewById is assigned to this type, so the view at gauge_progress_bar
   * must be a SemiCircleArcProgressBar. Any other view class there fails with ClassCastException.
   */
  public final SemiCircleArcProgressBar progressBar;

  /**
   * dividerTop, dividerMiddle and dividerBottom are typed only as View, so any view class at those
   * ids satisfies bind.
   */
  public final View dividerTop;

  public final View dividerMiddle;

  public final View dividerBottom;

  public final TextView titleText;

  public final AppCompatImageView statusIcon;

  public final TextView valueText;

  public final TextView subtitleText;

  public final TextView captionText;

  public final AppCompatImageView arrowIcon;

  public final AppCompatImageView infoIcon;

  /**
   * label1Text to label8Text are eight independent required fields. bind checks them in numeric
   * order, so the lowest-numbered missing label is the one reported.
   */
  public final TextView label1Text;

  public final TextView label2Text;

  public final TextView label3Text;

  public final TextView label4Text;

  public final TextView label5Text;

  public final TextView label6Text;

  public final TextView label7Text;

  public final TextView label8Text;

  public final AppCompatImageView badgeIcon;

  public final TextView amountText;

  public final TextView amountLabelText;

  public final TextView dateText;

  public final TextView timeText;

  public final TextView footerText;

  public final TextView footerLabelText;

  public final TextView noteText;

  public final TextView noteLabelText;

  /**
   * Private. The long positional parameter list must match the argument order in bind exactly:
   * many adjacent parameters share the type TextView, so a swap would compile yet wire the wrong
   * view.
   */
  private GaugeBinding(NestedScrollView rootView, MaterialButton button, ConstraintLayout layout,
      ConstraintLayout contentLayout, AppCompatImageView leftIcon, AppCompatImageView rightIcon,
      SemiCircleArcProgressBar progressBar, View dividerTop, View dividerMiddle, View dividerBottom,
      TextView titleText, AppCompatImageView statusIcon, TextView valueText, TextView subtitleText,
      TextView captionText, AppCompatImageView arrowIcon, AppCompatImageView infoIcon,
      TextView label1Text, TextView label2Text, TextView label3Text, TextView label4Text,
      TextView label5Text, TextView label6Text, TextView label7Text, TextView label8Text,
      AppCompatImageView badgeIcon, TextView amountText, TextView amountLabelText, TextView dateText,
      TextView timeText, TextView footerText, TextView footerLabelText, TextView noteText,
      TextView noteLabelText) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
    this.contentLayout = contentLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.progressBar = progressBar;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.titleText = titleText;
    this.statusIcon = statusIcon;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.arrowIcon = arrowIcon;
    this.infoIcon = infoIcon;
    this.label1Text = label1Text;
    this.label2Text = label2Text;
    this.label3Text = label3Text;
    this.label4Text = label4Text;
    this.label5Text = label5Text;
    this.label6Text = label6Text;
    this.label7Text = label7Text;
    this.label8Text = label8Text;
    this.badgeIcon = badgeIcon;
    this.amountText = amountText;
    this.amountLabelText = amountLabelText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.footerText = footerText;
    this.footerLabelText = footerLabelText;
    this.noteText = noteText;
    this.noteLabelText = noteLabelText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView itself, narrower than the View that ViewBinding declares, so
    // callers get scroll methods without casting.
    return rootView;
  }

  @NonNull
  public static GaugeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, the root receives no container layout parameters and is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaugeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false so that inflate returns the layout's own root rather than the parent,
    // which bind needs. Attaching is left to the addView below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_receipt_finance_gauge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any View. Each lookup goes through findChildViewById, which yields null rather than
   * throwing when an id is absent, and each null triggers the break.
   */
  @NonNull
  public static GaugeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookup order decides which error is reported: if button and note_label_text are both
      // absent, only button is reported, because the first break ends the block.
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.left_icon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.gauge_progress_bar;
      SemiCircleArcProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.divider_middle;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.status_icon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.info_icon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.label_1_text;
      TextView label1Text = ViewBindings.findChildViewById(rootView, id);
      if (label1Text == null) {
        break missingId;
      }

      id = R.id.label_2_text;
      TextView label2Text = ViewBindings.findChildViewById(rootView, id);
      if (label2Text == null) {
        break missingId;
      }

      id = R.id.label_3_text;
      TextView label3Text = ViewBindings.findChildViewById(rootView, id);
      if (label3Text == null) {
        break missingId;
      }

      id = R.id.label_4_text;
      TextView label4Text = ViewBindings.findChildViewById(rootView, id);
      if (label4Text == null) {
        break missingId;
      }

      id = R.id.label_5_text;
      TextView label5Text = ViewBindings.findChildViewById(rootView, id);
      if (label5Text == null) {
        break missingId;
      }

      id = R.id.label_6_text;
      TextView label6Text = ViewBindings.findChildViewById(rootView, id);
      if (label6Text == null) {
        break missingId;
      }

      id = R.id.label_7_text;
      TextView label7Text = ViewBindings.findChildViewById(rootView, id);
      if (label7Text == null) {
        break missingId;
      }

      id = R.id.label_8_text;
      TextView label8Text = ViewBindings.findChildViewById(rootView, id);
      if (label8Text == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.amount_label_text;
      TextView amountLabelText = ViewBindings.findChildViewById(rootView, id);
      if (amountLabelText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footer_label_text;
      TextView footerLabelText = ViewBindings.findChildViewById(rootView, id);
      if (footerLabelText == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.note_label_text;
      TextView noteLabelText = ViewBindings.findChildViewById(rootView, id);
      if (noteLabelText == null) {
        break missingId;
      }

      // Reaching this return means all thirty-three lookups returned non-null. The cast to
      // NestedScrollView is the last check and throws ClassCastException for any other root type.
      return new GaugeBinding((NestedScrollView) rootView, button, layout, contentLayout, leftIcon,
          rightIcon, progressBar, dividerTop, dividerMiddle, dividerBottom, titleText, statusIcon,
          valueText, subtitleText, captionText, arrowIcon, infoIcon, label1Text, label2Text,
          label3Text, label4Text, label5Text, label6Text, label7Text, label8Text, badgeIcon,
          amountText, amountLabelText, dateText, timeText, footerText, footerLabelText, noteText,
          noteLabelText);
    }
    // Only reached by a break, so id is the failing lookup. getResourceName turns it into a
    // package:id/entry string; an id unknown to the resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, for example Missing required
    // view with ID: plus the full name of note_text when that lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
