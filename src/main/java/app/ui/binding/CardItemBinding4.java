/*
 * Turns the card_item4 layout into typed references to its card root, its button and its two text
 * views. The inflate overloads create the view tree and hand it to bind. bind looks each child up
 * by id in a fixed order and throws, naming the first id it cannot find. bind can also be called
 * directly on a view tree that was inflated elsewhere.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;


/**
 * Binds the views of R.layout.card_item4. The root view is itself the card, so getRoot() and card
 * refer to the same object.
 */
public final class CardItemBinding4 implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView subtitle;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned a
   * view.
   */
  private CardItemBinding4(@NonNull MaterialCardView rootView, @NonNull MaterialButton button,
      @NonNull MaterialCardView card, @NonNull MaterialTextView title,
      @NonNull MaterialTextView subtitle) {
    this.rootView = rootView;
    this.button = button;
    this.card = card;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the inflater build layout params suited to the
    // parent's type without adding the view. When attachToParent is true, parent must not be null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.card_item4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding4 bind(@NonNull View rootView) {
    // When the block is left early, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.cardButtonId;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root is cast here, after the button is found but before the title lookup. A root that
      // is not a MaterialCardView therefore fails with ClassCastException rather than with the
      // missing-view error.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.cardTitleId;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new CardItemBinding4((MaterialCardView) rootView, button, card, title, subtitle);
    }
    // Example: if the subtitle lookup fails, id still holds R.id.text, and getResourceName turns
    // it into a name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
