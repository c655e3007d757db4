/*
 * Inflates or wraps the card_item12 layout and keeps direct references to its icon and two text
 * views, so callers avoid repeated id lookups. inflate builds the view tree and hands its root to
 * bind. bind casts the root, finds each required child by id and builds the binding through the
 * private constructor, or throws naming the first id it could not find.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of R.layout.card_item12; the root card is exposed both as getRoot and as cardRow.
 */
public final class CardItemBinding12 implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardRow;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final MaterialTextView subtitleTextView;

  @NonNull
  public final MaterialTextView titleTextView;

  /**
   * Only bind calls this, after every view has been found, so each field is set once to a non-null
   * view.
   */
  private CardItemBinding12(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardRow,
      @NonNull AppCompatImageView iconImageView, @NonNull MaterialTextView subtitleTextView,
      @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.cardRow = cardRow;
    this.iconImageView = iconImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding12 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout parameters during inflation and must be non-null when attachToParent
   * is true, since addView is then called on it.
   */
  @NonNull
  public static CardItemBinding12 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // what bind needs; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.card_item12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding12 bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException even when children are also missing.
      MaterialCardView cardRow = (MaterialCardView) rootView;

      // id is set before each lookup so that a break leaves it holding the missing view's id; e.g.
      // a layout lacking only subtitleTextView breaks with id equal to R.id.subtitleTextView.
      id = R.id.iconImageView;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      MaterialTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new CardItemBinding12((MaterialCardView) rootView, cardRow, iconImageView,
          subtitleTextView, titleTextView);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
