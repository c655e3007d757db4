/*
 * Wraps the views of the item_card3 layout, whose root is a card, in one object with a field for
 * each view. Either inflate overload builds the tree from the layout and hands the unattached root
 * to bind. bind looks up six children in a fixed order; at the first null it converts that id to
 * its resource name and throws NullPointerException, so the order decides which missing view is
 * reported. When all six are found they go to the private constructor, which only stores them.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;


public final class ItemCardBinding3 implements androidx.viewbinding.ViewBinding {

  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView: bind passes the root twice, once as the root and once as this field.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView imageLeft;

  @NonNull
  public final AppCompatImageView imageRight;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView value;

  private ItemCardBinding3(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull AppCompatImageView imageLeft, @NonNull AppCompatImageView imageRight,
      @NonNull ConstraintLayout content, @NonNull MaterialTextView title,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView value) {
    this.rootView = rootView;
    this.card = card;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.content = content;
    this.title = title;
    this.subtitle = subtitle;
    this.value = value;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding3 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from one and comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card3, parent, false);
    if (attachToParent) {
      // The view is added here rather than by the inflater; a null parent with attachToParent true
      // fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding3 bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException even when every child exists.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.card_image_left;
      AppCompatImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.card_image_right;
      AppCompatImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.card_content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.card_title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.card_subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.card_value;
      MaterialTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ItemCardBinding3((MaterialCardView) rootView, card, imageLeft, imageRight, content,
          title, subtitle, value);
    }
    // id holds the value set just before the failed lookup. For example, if imageLeft, imageRight
    // and content were found but title was not, id is R.id.card_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
