/*
 * Holds typed references to the views of the detail layout so callers can reach them without
 * looking them up by id. Either inflate overload builds the layout and hands its root to bind.
 * bind fetches each required child in a fixed order, checks that it is present and passes all of
 * them to the private constructor. A missing child ends the lookup with an exception naming that
 * child's id. The root must be a NestedScrollView, and that one object is exposed both through
 * getRoot and through the scroll field.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;


public final class DetailBinding3 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final View verticalB;

  @NonNull
  public final View verticalC;

  @NonNull
  public final View verticalD;

  @NonNull
  public final AppCompatImageView solidActionView;

  @NonNull
  public final AppCompatImageView symbol;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final MaterialTextView amount;

  @NonNull
  public final MaterialTextView amountLabel;

  @NonNull
  public final MaterialTextView balance;

  @NonNull
  public final MaterialTextView balanceLabel;

  @NonNull
  public final MaterialTextView currency;

  @NonNull
  public final MaterialTextView currencyLabel;

  @NonNull
  public final MaterialTextView message;

  @NonNull
  public final MaterialTextView messageLabel;

  @NonNull
  public final MaterialTextView target;

  @NonNull
  public final MaterialTextView targetLabel;

  @NonNull
  public final MaterialTextView text;

  @NonNull
  public final MaterialTextView textLabel;

  @NonNull
  public final MaterialTextView summary;

  @NonNull
  public final MaterialTextView summaryLabel;

  @NonNull
  public final MaterialTextView status;

  @NonNull
  public final MaterialTextView statusLabel;

  @NonNull
  public final MaterialTextView statusHint;

  @NonNull
  public final MaterialTextView detailTitle;

  @NonNull
  public final MaterialTextView footer;

  /**
   * Private so that instances come only from bind, which has already found every view; the
   * constructor itself checks nothing and only stores the references.
   */
  private DetailBinding3(@NonNull NestedScrollView rootView, @NonNull MaterialButton actionButton,
      @NonNull MaterialCheckBox checkBox, @NonNull View verticalB, @NonNull View verticalC,
      @NonNull View verticalD, @NonNull AppCompatImageView solidActionView,
      @NonNull AppCompatImageView symbol, @NonNull NestedScrollView scroll,
      @NonNull MaterialTextView amount, @NonNull MaterialTextView amountLabel,
      @NonNull MaterialTextView balance, @NonNull MaterialTextView balanceLabel,
      @NonNull MaterialTextView currency, @NonNull MaterialTextView currencyLabel,
      @NonNull MaterialTextView message, @NonNull MaterialTextView messageLabel,
      @NonNull MaterialTextView target, @NonNull MaterialTextView targetLabel,
      @NonNull MaterialTextView text, @NonNull MaterialTextView textLabel,
      @NonNull MaterialTextView summary, @NonNull MaterialTextView summaryLabel,
      @NonNull MaterialTextView status, @NonNull MaterialTextView statusLabel,
      @NonNull MaterialTextView statusHint, @NonNull MaterialTextView detailTitle,
      @NonNull MaterialTextView footer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.checkBox = checkBox;
    this.verticalB = verticalB;
    this.verticalC = verticalC;
    this.verticalD = verticalD;
    this.solidActionView = solidActionView;
    this.symbol = symbol;
    this.scroll = scroll;
    this.amount = amount;
    this.amountLabel = amountLabel;
    this.balance = balance;
    this.balanceLabel = balanceLabel;
    this.currency = currency;
    this.currencyLabel = currencyLabel;
    this.message = message;
    this.messageLabel = messageLabel;
    this.target = target;
    this.targetLabel = targetLabel;
    this.text = text;
    this.textLabel = textLabel;
    this.summary = summary;
    this.summaryLabel = summaryLabel;
    this.status = status;
    this.statusLabel = statusLabel;
    this.statusHint = statusHint;
    this.detailTitle = detailTitle;
    this.footer = footer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent is used only to build layout params for
    // the root, and attaching is done separately below. With true, inflate would return the
    // parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.detail, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException; with false the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static DetailBinding3 bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    // A labeled block rather than a loop: each failed check breaks out past the return to the code
    // that reports the id, while reaching the end of the block means all views were found.
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.check_box;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.vertical_b;
      View verticalB = ViewBindings.findChildViewById(rootView, id);
      if (verticalB == null) {
        break missingId;
      }

      // The field verticalC is filled from the id separator; renaming either side must keep this
      // pairing.
      id = R.id.separator;
      View verticalC = ViewBindings.findChildViewById(rootView, id);
      if (verticalC == null) {
        break missingId;
      }

      id = R.id.vertical_d;
      View verticalD = ViewBindings.findChildViewById(rootView, id);
      if (verticalD == null) {
        break missingId;
      }

      id = R.id.solid_action_view;
      AppCompatImageView solidActionView = ViewBindings.findChildViewById(rootView, id);
      if (solidActionView == null) {
        break missingId;
      }

      id = R.id.symbol;
      AppCompatImageView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      // The cast comes after the first seven lookups. If the root is not a NestedScrollView, a
      // ClassCastException is thrown here rather than the missing-view exception.
      NestedScrollView scroll = (NestedScrollView) rootView;

      id = R.id.amount;
      MaterialTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_label;
      MaterialTextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.balance;
      MaterialTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balance_label;
      MaterialTextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.currency;
      MaterialTextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.currency_label;
      MaterialTextView currencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (currencyLabel == null) {
        break missingId;
      }

      id = R.id.message;
      MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_label;
      MaterialTextView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.id.target;
      MaterialTextView target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      id = R.id.target_label;
      MaterialTextView targetLabel = ViewBindings.findChildViewById(rootView, id);
      if (targetLabel == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_label;
      MaterialTextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.summary;
      MaterialTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.summary_label;
      MaterialTextView summaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryLabel == null) {
        break missingId;
      }

      id = R.id.status;
      MaterialTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_label;
      MaterialTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.status_hint;
      MaterialTextView statusHint = ViewBindings.findChildViewById(rootView, id);
      if (statusHint == null) {
        break missingId;
      }

      id = R.id.detail_title;
      MaterialTextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.footer;
      MaterialTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // scroll is passed twice, once as the root and once for the scroll field.
      return new DetailBinding3(scroll, actionButton, checkBox, verticalB, verticalC, verticalD,
          solidActionView, symbol, scroll, amount, amountLabel, balance, balanceLabel, currency,
          currencyLabel, message, messageLabel, target, targetLabel, text, textLabel, summary,
          summaryLabel, status, statusLabel, statusHint, detailTitle, footer);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the message; this
    // runs only when a break left the block.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of being returned as null, so
    // callers never get a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
