/*
 * Wraps the badge item layout and exposes its seven child views as non-null public fields, with
 * the root returned by getRoot. Both inflate overloads end in bind. bind looks each child up by id
 * in a fixed order and builds the binding only when all seven are found; otherwise it throws,
 * naming the first absent id. Instances only hold references, so every field can be used as soon
 * as bind returns.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.textview.MaterialTextView;

public final class BadgeItemBinding implements ViewBinding {
  /**
   * The root itself rather than a child; bind gets it by casting the view it was given, so a root
   * of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final MaterialTextView detailText;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView valueText;

  /**
   * Private, so bind is the only way in, and every argument has already been checked for null
   * before it gets here.
   */
  private BadgeItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView badge,
      @NonNull ImageView icon, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView detailText,
      @NonNull MaterialTextView valueText, @NonNull MaterialTextView footerText) {
    this.root = root;
    this.badge = badge;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.valueText = valueText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can derive layout params from
    // it without adding the view. Adding it separately keeps the inflated root, not the parent, as
    // what bind receives. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_badge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeItemBinding bind(@NonNull View rootView) {
    // Break out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      // The first lookup that returns null decides which id is reported: if both badge and icon
      // were absent, the message would name idBadge.
      id = R.id.idBadge;
      AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.idItemIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.idBadgeTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.idBadgeSubtitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.idBadgeDetail;
      MaterialTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.idBadgeValue;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.idBadgeFooter;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new BadgeItemBinding((ConstraintLayout) rootView, badge, icon, titleText, subtitleText,
          detailText, valueText, footerText);
    }
    // Reached only through a break, so id holds the failing id; getResourceName turns it into the
    // full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
