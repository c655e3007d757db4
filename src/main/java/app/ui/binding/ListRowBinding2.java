/*
 * Binds the list_row layout to its ConstraintLayout root, two image views and one text view. bind
 * looks up iconStart, iconEnd and then the text view in that order, throwing at the first missing
 * one with its resource name, and casts the root last.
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

public final class ListRowBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final AppCompatImageView iconEnd;

  /**
   * Bound from R.id.caption, not from an id called text.
   */
  @NonNull
  public final TextView text;

  private ListRowBinding2(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView iconStart, @NonNull final AppCompatImageView iconEnd,
      @NonNull final TextView text) {
    this.rootView = rootView;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowBinding2 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only informs layout params; attach stays false here, so the flag alone decides
    // whether the row is added.
    final View root = inflater.inflate(R.layout.list_row, parent, false);
    // Needs a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowBinding2 bind(@NonNull final View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iconStart;
      final AppCompatImageView iconStart = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.iconEnd;
      final AppCompatImageView iconEnd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      // If both icons exist but this id is missing, the error names caption, matching the layout
      // id rather than the field name.
      id = R.id.caption;
      final TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ListRowBinding2((ConstraintLayout) rootView, iconStart, iconEnd, text);
    }
    // id holds the last value set before the break, which is the first absent view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
