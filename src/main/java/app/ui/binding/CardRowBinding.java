/*
 * Wraps the views of the item_ticket layout so callers get typed references instead of repeated id
 * lookups. Both inflate overloads end in bind, which casts the root to ConstraintLayout, checks
 * three required children and either builds the binding or throws naming the first missing id.
 * Instances are immutable after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class CardRowBinding implements ViewBinding
{
  private final ConstraintLayout rootLayout;

  public final ConstraintLayout contentLayout;

  public final AppCompatImageView icon;

  public final TextView titleText;

  public final TextView subtitleText;

  private CardRowBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout,
      AppCompatImageView icon, TextView titleText, TextView subtitleText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CardRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here so that inflate returns this layout's own root, which bind
    // needs. Attaching is left to the addView below, so attachToParent true with a null parent
    // fails there with NullPointerException.
    View root = inflater.inflate(R.layout.item_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRowBinding bind(@NonNull View rootView) {
    // The root layout doubles as the content layout.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The cast above runs before any child check, so a root that is not a ConstraintLayout throws
    // ClassCastException even when children are missing.
    missingId: {
      id = R.id.row_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.row_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.row_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new CardRowBinding(rootLayout, rootLayout, icon, titleText, subtitleText);
    }
    // Only reached through a break, so id still holds the lookup that failed. For example, if
    // row_title_text and row_subtitle_text are both absent, the message names row_title_text,
    // because the lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
