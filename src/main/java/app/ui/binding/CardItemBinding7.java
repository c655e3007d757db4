/*
 * Holds typed references to the views of the card_item7 layout, whose root is a MaterialCardView.
 * The inflate overloads build the view tree, optionally attach it to a parent and pass the root to
 * bind, which can also wrap a tree inflated elsewhere. bind resolves each required child by id and
 * either builds an instance with every final field set or throws a NullPointerException naming the
 * first id it could not find.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding7 implements ViewBinding {
  /**
   * Same object as cardView, because bind passes the one root view for both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MaterialTextView textFive;

  @NonNull
  public final MaterialTextView textFour;

  @NonNull
  public final MaterialTextView textOne;

  @NonNull
  public final MaterialTextView textSeven;

  @NonNull
  public final MaterialTextView textSix;

  /**
   * Bound to id infoTextFirst; textFour uses infoTextSecond and textSeven uses bottomText, so
   * these three field names do not follow their ids.
   */
  @NonNull
  public final MaterialTextView textThree;

  @NonNull
  public final MaterialTextView textTwo;

  /**
   * Arguments are positional and seven share the MaterialTextView type, so swapping two in the
   * call from bind would still compile but put the wrong view in each field.
   */
  private CardItemBinding7(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView,
      @NonNull AppCompatImageView imageView, @NonNull MaterialTextView textFive,
      @NonNull MaterialTextView textFour, @NonNull MaterialTextView textOne,
      @NonNull MaterialTextView textSeven, @NonNull MaterialTextView textSix,
      @NonNull MaterialTextView textThree, @NonNull MaterialTextView textTwo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textSeven = textSeven;
    this.textSix = textSix;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding7 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding7 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root, which bind
    // needs, rather than the parent; a non-null parent still supplies layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.card_item7, parent, false);
    // A true flag requires a non-null parent, since parent is dereferenced on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding7 bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported.
    int id;
    // Every break leaves id at the value just tried, and the code after this block turns that id
    // into the error.
    missingId: {
      id = R.id.cardItemImage;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView; a root of another type fails this cast with
      // ClassCastException instead of the missing-view error.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.cardItemTextOne;
      MaterialTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.cardItemTextTwo;
      MaterialTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.infoTextFirst;
      MaterialTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.infoTextSecond;
      MaterialTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.cardItemTextFive;
      MaterialTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.cardItemTextSix;
      MaterialTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.bottomText;
      MaterialTextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      return new CardItemBinding7((MaterialCardView) rootView, cardView, imageView, textFive,
          textFour, textOne, textSeven, textSix, textThree, textTwo);
    }
    // For example, if the image and cardItemTextOne are found but cardItemTextTwo is not, id
    // equals R.id.cardItemTextTwo here and the message ends with that resource's full name, in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
