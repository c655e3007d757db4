/*
 * Binds scroll_card_layout, a NestedScrollView root holding a card, an image, a ConstraintLayout
 * container and sixteen text views. inflate builds the tree and passes it to bind, which performs
 * nineteen id lookups in field order and constructs the binding only when all of them succeed. A
 * miss ends the lookups and throws with the missing view's resource name. Fields are public and
 * final, so callers read views directly and the references never change after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ScrollCardLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Card, image and container are separate fields found by id across the whole tree, so this
   * binding does not record which of them encloses the text views.
   */
  @NonNull
  public final MaterialCardView cardId;

  @NonNull
  public final AppCompatImageView imageId;

  @NonNull
  public final ConstraintLayout containerId;

  /**
   * text1Id through text16Id form one run of same-typed fields; each textN field holds the view
   * with resource id textNId.
   */
  @NonNull
  public final MaterialTextView text1Id;

  @NonNull
  public final MaterialTextView text2Id;

  @NonNull
  public final MaterialTextView text3Id;

  @NonNull
  public final MaterialTextView text4Id;

  @NonNull
  public final MaterialTextView text5Id;

  @NonNull
  public final MaterialTextView text6Id;

  @NonNull
  public final MaterialTextView text7Id;

  @NonNull
  public final MaterialTextView text8Id;

  @NonNull
  public final MaterialTextView text9Id;

  @NonNull
  public final MaterialTextView text10Id;

  @NonNull
  public final MaterialTextView text11Id;

  @NonNull
  public final MaterialTextView text12Id;

  @NonNull
  public final MaterialTextView text13Id;

  @NonNull
  public final MaterialTextView text14Id;

  @NonNull
  public final MaterialTextView text15Id;

  @NonNull
  public final MaterialTextView text16Id;

  /**
   * Twenty positional parameters, sixteen of them MaterialTextView, so the compiler cannot catch a
   * transposed pair. The call in bind passes text1Id through text16Id in ascending order and must
   * stay aligned with this signature.
   */
  private ScrollCardLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView cardId, @NonNull AppCompatImageView imageId,
      @NonNull ConstraintLayout containerId, @NonNull MaterialTextView text1Id,
      @NonNull MaterialTextView text2Id, @NonNull MaterialTextView text3Id,
      @NonNull MaterialTextView text4Id, @NonNull MaterialTextView text5Id,
      @NonNull MaterialTextView text6Id, @NonNull MaterialTextView text7Id,
      @NonNull MaterialTextView text8Id, @NonNull MaterialTextView text9Id,
      @NonNull MaterialTextView text10Id, @NonNull MaterialTextView text11Id,
      @NonNull MaterialTextView text12Id, @NonNull MaterialTextView text13Id,
      @NonNull MaterialTextView text14Id, @NonNull MaterialTextView text15Id,
      @NonNull MaterialTextView text16Id) {
    this.rootView = rootView;
    this.cardId = cardId;
    this.imageId = imageId;
    this.containerId = containerId;
    this.text1Id = text1Id;
    this.text2Id = text2Id;
    this.text3Id = text3Id;
    this.text4Id = text4Id;
    this.text5Id = text5Id;
    this.text6Id = text6Id;
    this.text7Id = text7Id;
    this.text8Id = text8Id;
    this.text9Id = text9Id;
    this.text10Id = text10Id;
    this.text11Id = text11Id;
    this.text12Id = text12Id;
    this.text13Id = text13Id;
    this.text14Id = text14Id;
    this.text15Id = text15Id;
    this.text16Id = text16Id;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView that was passed to bind, so callers add this view to a parent,
    // not the card.
    return rootView;
  }

  @NonNull
  public static ScrollCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, addView attaches afterward and
    // needs a non-null parent; when it is false, the parent only supplies layout params.
    View root = inflater.inflate(R.layout.scroll_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.cardId;
      // The card is checked first, so a layout lacking the card reports cardId no matter what else
      // is missing.
      MaterialCardView cardId = ViewBindings.findChildViewById(rootView, id);
      if (cardId == null) {
        break missingId;
      }

      id = R.id.imageId;
      AppCompatImageView imageId = ViewBindings.findChildViewById(rootView, id);
      if (imageId == null) {
        break missingId;
      }

      id = R.id.containerId;
      // The container is typed ConstraintLayout; if the view with this id is of another type, the
      // assignment from the generic lookup throws ClassCastException instead of yielding null.
      ConstraintLayout containerId = ViewBindings.findChildViewById(rootView, id);
      if (containerId == null) {
        break missingId;
      }

      id = R.id.text1Id;
      // The sixteen text lookups run in numeric order. If text9Id is missing, the lookups stop at
      // its check after eight text views were found, and text10Id through text16Id are never
      // checked.
      MaterialTextView text1Id = ViewBindings.findChildViewById(rootView, id);
      if (text1Id == null) {
        break missingId;
      }

      id = R.id.text2Id;
      MaterialTextView text2Id = ViewBindings.findChildViewById(rootView, id);
      if (text2Id == null) {
        break missingId;
      }

      id = R.id.text3Id;
      MaterialTextView text3Id = ViewBindings.findChildViewById(rootView, id);
      if (text3Id == null) {
        break missingId;
      }

      id = R.id.text4Id;
      MaterialTextView text4Id = ViewBindings.findChildViewById(rootView, id);
      if (text4Id == null) {
        break missingId;
      }

      id = R.id.text5Id;
      MaterialTextView text5Id = ViewBindings.findChildViewById(rootView, id);
      if (text5Id == null) {
        break missingId;
      }

      id = R.id.text6Id;
      MaterialTextView text6Id = ViewBindings.findChildViewById(rootView, id);
      if (text6Id == null) {
        break missingId;
      }

      id = R.id.text7Id;
      MaterialTextView text7Id = ViewBindings.findChildViewById(rootView, id);
      if (text7Id == null) {
        break missingId;
      }

      id = R.id.text8Id;
      MaterialTextView text8Id = ViewBindings.findChildViewById(rootView, id);
      if (text8Id == null) {
        break missingId;
      }

      id = R.id.text9Id;
      MaterialTextView text9Id = ViewBindings.findChildViewById(rootView, id);
      if (text9Id == null) {
        break missingId;
      }

      id = R.id.text10Id;
      MaterialTextView text10Id = ViewBindings.findChildViewById(rootView, id);
      if (text10Id == null) {
        break missingId;
      }

      id = R.id.text11Id;
      MaterialTextView text11Id = ViewBindings.findChildViewById(rootView, id);
      if (text11Id == null) {
        break missingId;
      }

      id = R.id.text12Id;
      MaterialTextView text12Id = ViewBindings.findChildViewById(rootView, id);
      if (text12Id == null) {
        break missingId;
      }

      id = R.id.text13Id;
      MaterialTextView text13Id = ViewBindings.findChildViewById(rootView, id);
      if (text13Id == null) {
        break missingId;
      }

      id = R.id.text14Id;
      MaterialTextView text14Id = ViewBindings.findChildViewById(rootView, id);
      if (text14Id == null) {
        break missingId;
      }

      id = R.id.text15Id;
      MaterialTextView text15Id = ViewBindings.findChildViewById(rootView, id);
      if (text15Id == null) {
        break missingId;
      }

      id = R.id.text16Id;
      // Last lookup; passing its check means all nineteen views exist.
      MaterialTextView text16Id = ViewBindings.findChildViewById(rootView, id);
      if (text16Id == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; any other root throws ClassCastException before
      // the binding exists.
      return new ScrollCardLayoutBinding((NestedScrollView) rootView, cardId, imageId, containerId,
          text1Id, text2Id, text3Id, text4Id, text5Id, text6Id, text7Id,
          text8Id, text9Id, text10Id, text11Id, text12Id, text13Id, text14Id,
          text15Id, text16Id);
    }
    // id still holds the value set just before the failed check, so the message names that view,
    // for example ending in id/text9Id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
