/*
 * Binds the transaction detail layout to typed fields for its dividers, icon and five text views,
 * plus the root itself exposed a second time as content. inflate builds the tree and passes it to
 * bind. bind checks twelve child ids in order and throws on the first missing one; only then is
 * the binding constructed. getRoot and content return the same ConstraintLayout object, so changes
 * made through one show through the other.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class TransactionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View topDivider;

  /**
   * No lookup backs content, so no layout id has to exist for it, and content can never differ
   * from getRoot.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * rowOneDivider through rowFourDivider are plain Views found in numeric order; the first one
   * absent is the one reported.
   */
  @NonNull
  public final View rowOneDivider;

  @NonNull
  public final View rowTwoDivider;

  @NonNull
  public final View rowThreeDivider;

  @NonNull
  public final View rowFourDivider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final View bottomDivider;

  /**
   * The five MaterialTextView fields are cast on assignment in bind, so a plain TextView carrying
   * one of these ids throws ClassCastException.
   */
  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView amountText;

  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final MaterialTextView statusText;

  private TransactionDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View topDivider,
      @NonNull ConstraintLayout content, @NonNull View rowOneDivider, @NonNull View rowTwoDivider,
      @NonNull View rowThreeDivider, @NonNull View rowFourDivider, @NonNull AppCompatImageView icon,
      @NonNull View bottomDivider, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView amountText,
      @NonNull MaterialTextView dateText, @NonNull MaterialTextView statusText) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.content = content;
    this.rowOneDivider = rowOneDivider;
    this.rowTwoDivider = rowTwoDivider;
    this.rowThreeDivider = rowThreeDivider;
    this.rowFourDivider = rowFourDivider;
    this.icon = icon;
    this.bottomDivider = bottomDivider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding by hand keeps bind's argument as the layout
    // root. parent still shapes the layout params, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionDetailBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it at the first missing view. The content
    // cast just after topDivider needs no id because it cannot yield null. A root that is not a
    // ConstraintLayout throws ClassCastException there, before the remaining lookups run.
    missingId: {
      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The root layout is also exposed as the content field.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.rowOneDivider;
      View rowOneDivider = ViewBindings.findChildViewById(rootView, id);
      if (rowOneDivider == null) {
        break missingId;
      }

      id = R.id.rowTwoDivider;
      View rowTwoDivider = ViewBindings.findChildViewById(rootView, id);
      if (rowTwoDivider == null) {
        break missingId;
      }

      id = R.id.rowThreeDivider;
      View rowThreeDivider = ViewBindings.findChildViewById(rootView, id);
      if (rowThreeDivider == null) {
        break missingId;
      }

      id = R.id.rowFourDivider;
      View rowFourDivider = ViewBindings.findChildViewById(rootView, id);
      if (rowFourDivider == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.amountText;
      MaterialTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.dateText;
      MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.statusText;
      MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field; it already passed the earlier cast, so
      // this one cannot fail.
      return new TransactionDetailBinding((ConstraintLayout) rootView, topDivider, content,
          rowOneDivider, rowTwoDivider, rowThreeDivider, rowFourDivider, icon, bottomDivider,
          titleText, subtitleText, amountText, dateText, statusText);
    }
    // Example: if the layout lacks dateText, the ten lookups before it succeed, the break leaves
    // id at dateText's id, and the exception names that resource.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
