/*
 * Wraps one inflated card_list layout, whose root is a MaterialCardView, and exposes ten of its
 * views as final fields so callers reach them without repeated lookups. Both inflate overloads
 * build the view tree and hand it to bind. bind resolves each child by id in a fixed order and
 * either constructs the binding or throws for the first id it cannot find. The card field and
 * getRoot return the same root object.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;


public final class CardListBinding implements ViewBinding {
  /**
   * Filled only by bind, which casts the view it receives, so a root that is not a
   * MaterialCardView fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final MaterialTextView subtitle;

  /**
   * Same object as the root, taken by cast rather than by lookup because a child search does not
   * match the root view itself.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialTextView text1;

  @NonNull
  public final MaterialTextView text2;

  @NonNull
  public final MaterialTextView text3;

  /**
   * Private, so every instance comes from bind, which has already confirmed that each argument was
   * found.
   */
  private CardListBinding(@NonNull MaterialCardView rootView, @NonNull ImageView icon,
      @NonNull MaterialTextView title, @NonNull MaterialButton button,
      @NonNull ConstraintLayout container, @NonNull LinearLayout row,
      @NonNull MaterialTextView subtitle, @NonNull MaterialCardView card,
      @NonNull MaterialTextView text1, @NonNull MaterialTextView text2,
      @NonNull MaterialTextView text3) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.button = button;
    this.container = container;
    this.row = row;
    this.subtitle = subtitle;
    this.card = card;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so no parent supplies layout parameters
   * for it.
   */
  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it. Attaching is
    // deferred to the next line so the inflater returns the layout root rather than the parent.
    final View view = inflater.inflate(R.layout.card_list, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException, so a parent
    // is required whenever attaching.
    if (attachToParent) parent.addView(view);
    return bind(view);
  }

  @NonNull
  public static CardListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.card_list_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.card_list_title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.card_list_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.card_list_row;
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.card_list_subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.card_list_text1;
      MaterialTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.card_list_text2;
      MaterialTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.card_list_text3;
      MaterialTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      return new CardListBinding((MaterialCardView) rootView, icon, title, button, container, row,
          subtitle, card, text1, text2, text3);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null. For
    // example, if title and text2 are both missing, icon is found, title fails next, and the
    // message names the title id.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
