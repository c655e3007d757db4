/*
 * Binds the card_item6 layout, whose root is a MaterialCardView, to typed fields for two image
 * views, an inner ConstraintLayout and three text views. The inflate overloads funnel into bind,
 * which takes the root itself as cardView. It then looks up the six children in order, stopping at
 * the first missing one with an exception that names it. rootView and cardView are one object, so
 * either can be used to reach the card.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding6 implements ViewBinding {
  /**
   * Returned by getRoot; the same reference as cardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not looked up by id: bind fills it by casting the root, so a root of another type fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView cardIcon;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Bound from R.id.cardTitle, not an id called title, so renaming either side must keep that
   * lookup in step.
   */
  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView caption;

  private CardItemBinding6(@NonNull final MaterialCardView rootView,
      @NonNull final MaterialCardView cardView, @NonNull final AppCompatImageView cardIcon,
      @NonNull final AppCompatImageView badge, @NonNull final ConstraintLayout content,
      @NonNull final MaterialTextView title, @NonNull final MaterialTextView subtitle,
      @NonNull final MaterialTextView caption) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardIcon = cardIcon;
    this.badge = badge;
    this.content = content;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding6 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding6 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent with attach false lets LayoutInflater give the card layout params from
    // that parent; addView below is the only attach step.
    final View root = inflater.inflate(R.layout.card_item6, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding6 bind(@NonNull final View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // Runs before any lookup, so a wrong root type throws ClassCastException and never reaches
      // the resource-name error.
      final MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.cardIcon;
      final AppCompatImageView cardIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.badge;
      final AppCompatImageView badge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.content;
      final ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      final MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      final MaterialTextView subtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.caption;
      final MaterialTextView caption = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as cardView, so both fields point at the
      // same card.
      return new CardItemBinding6((MaterialCardView) rootView, cardView, cardIcon, badge, content,
          title, subtitle, caption);
    }
    // Reached only through a break, so id holds the one lookup that returned null; ids after it
    // are never checked.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
