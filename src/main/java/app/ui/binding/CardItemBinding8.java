/*
 * Holds typed references to the views of the card_item layout, so callers avoid repeated lookups.
 * inflate delegates to inflateAttached, which inflates the layout and hands the new root to bind.
 * bind finds each required child by ID in a fixed order and builds the instance, or throws naming
 * the first ID it could not find. The included row is wrapped in its own IncludedLayout2Binding,
 * so its children are reached through includedRow rather than directly.
 */
package app.ui.binding;

import digital.neobank.databinding.IncludedLayout2Binding;
import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding8 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final IncludedLayout2Binding includedRow;

  @NonNull
  public final TextView captionText;

  /**
   * Private so that instances come only from bind, which has already checked that every view is
   * present.
   */
  private CardItemBinding8(@NonNull final ConstraintLayout root,
      @NonNull final CardView card, @NonNull final AppCompatImageView imageView,
      @NonNull final IncludedLayout2Binding includedRow, @NonNull final TextView captionText) {
    this.root = root;
    this.card = card;
    this.imageView = imageView;
    this.includedRow = includedRow;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardItemBinding8 inflate(@NonNull final LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding8 inflateAttached(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent
    // without adding the view. Attachment is done separately below and needs a non-null parent
    // whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.card_item, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding8 bind(@NonNull final View rootView) {
    int id;
    // id always holds the ID being looked up, so a break leaves the missing one for the error
    // message below.
    missingId: {
      id = R.id.card;
      final CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if(card == null) {
        break missingId;
      }

      id = R.id.image_view;
      final AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if(imageView == null) {
        break missingId;
      }

      id = R.id.included_row;
      final View includedRowView = ViewBindings.findChildViewById(rootView, id);
      if(includedRowView == null) {
        break missingId;
      }
      final IncludedLayout2Binding includedRow = IncludedLayout2Binding.bind(includedRowView);

      id = R.id.caption_text;
      final TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if(captionText == null) {
        break missingId;
      }

      return new CardItemBinding8((ConstraintLayout) rootView, card, imageView, includedRow, captionText);
    }

    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
