/*
 * Binds the info_row layout: a header view, a footer view and three text views under a
 * ConstraintLayout. inflateAttached inflates the layout and calls bind, which collects each child
 * by ID and either returns the binding or throws naming the first missing ID.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoRowBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Filled from header_view with no cast, so any View type is accepted.
   */
  @NonNull
  public final View header;

  @NonNull
  public final View footer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Filled from the row_value_text ID.
   */
  @NonNull
  public final TextView valueText;

  private InfoRowBinding2(@NonNull final ConstraintLayout root, @NonNull final View header,
      @NonNull final View footer, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText, @NonNull final TextView valueText) {
    this.root = root;
    this.header = header;
    this.footer = footer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static InfoRowBinding2 inflate(@NonNull final LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static InfoRowBinding2 inflateAttached(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach stays false, so the inflater only builds layout params for parent. attachToParent
    // true requires a non-null parent, because addView is then called on it.
    final View root = inflater.inflate(R.layout.info_row, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoRowBinding2 bind(@NonNull final View rootView) {
    // Kept outside the block so the ID of the failed lookup survives the break.
    int id;
    missingId: {
      // The lookup order is header, footer, title, subtitle, value. A missing footer_view, for
      // instance, stops the search with id equal to R.id.footer_view.
      id = R.id.header_view;
      final View header = ViewBindings.findChildViewById(rootView, id);
      if(header == null) {
        break missingId;
      }

      id = R.id.footer_view;
      final View footer = ViewBindings.findChildViewById(rootView, id);
      if(footer == null) {
        break missingId;
      }

      id = R.id.title_text;
      final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if(titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      final TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if(subtitleText == null) {
        break missingId;
      }

      id = R.id.row_value_text;
      final TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if(valueText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root view.
      return new InfoRowBinding2((ConstraintLayout) rootView, header, footer, titleText, subtitleText, valueText);
    }

    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
