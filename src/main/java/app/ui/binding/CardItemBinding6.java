package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import n0.a_2;
import n0.b_2;
import app.ui.binding.Id;
import app.ui.binding.Layout;

/**
 * Holds the views of a card item; the root is a MaterialCardView and is exposed both as the
 * private root and as cardView.
 */
public final class CardItemBinding6 implements a_2 {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView cardIcon;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final ConstraintLayout content;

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
  public MaterialCardView b() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding6 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding6 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached so bind gets the card itself; attaching happens below.
    final View root = inflater.inflate(Layout.cardItem, parent, false);
    // A null parent with attachToParent true throws on addView.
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
      // The card is the root itself, not a looked-up child, so it is never missing; a root that is
      // not a MaterialCardView fails this cast.
      final MaterialCardView cardView = (MaterialCardView) rootView;

      id = Id.cardIcon;
      final AppCompatImageView cardIcon = (AppCompatImageView) b_2.a(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = Id.badge;
      final AppCompatImageView badge = (AppCompatImageView) b_2.a(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = Id.content;
      final ConstraintLayout content = (ConstraintLayout) b_2.a(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The title field is looked up by the cardTitle id.
      id = Id.cardTitle;
      final MaterialTextView title = (MaterialTextView) b_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = Id.subtitle;
      final MaterialTextView subtitle = (MaterialTextView) b_2.a(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = Id.caption;
      final MaterialTextView caption = (MaterialTextView) b_2.a(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the root and once as cardView.
      return new CardItemBinding6((MaterialCardView) rootView, cardView, cardIcon, badge, content,
          title, subtitle, caption);
    }
    // Reached only by a break, holding the id of the first child not found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
