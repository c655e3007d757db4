/*
 * Inflates or wraps the card_item_2 layout and exposes its root LinearLayout plus seven required
 * children as final fields, one of them a nested IncludedLayout2Binding. Both inflate overloads
 * lead to bind. bind looks each child up by id, stops at the first one that is absent and throws
 * NullPointerException naming it, so a returned instance never holds a null view. Fields are set
 * once in the private constructor, so callers get instances only through inflate or bind.
 */
package app.ui.binding;

import digital.neobank.databinding.IncludedLayout2Binding;
import digital.neobank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;

public final class CardItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  /**
   * Wraps the included sub-layout; bind first checks that the included view itself is present and
   * then hands it to IncludedLayout2Binding.bind.
   */
  @NonNull
  public final IncludedLayout2Binding includedLayout;

  private CardItemBinding2(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull CardView cardView,
      @NonNull MaterialTextView titleText, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
      @NonNull IncludedLayout2Binding includedLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.titleText = titleText;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.includedLayout = includedLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attach is always
    // false here, so the call returns the inflated layout root rather than the parent, and bind
    // needs that root; attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.card_item_2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.card_item_2_content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.card_item_2_card_view;
      // If contentLayout is found but the card view is missing, id already holds
      // R.id.card_item_2_card_view when the break runs, so the message ends with
      // id/card_item_2_card_view.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card_item_2_title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.card_item_2_image_one;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.card_item_2_image_two;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.card_item_2_image_three;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.card_item_2_included_layout;
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method unchanged rather
      // than through this block's message.
      IncludedLayout2Binding binding_includedLayout = IncludedLayout2Binding.bind(includedLayout);

      // The cast requires the layout root to be a LinearLayout; any other root type raises
      // ClassCastException.
      return new CardItemBinding2((LinearLayout) rootView, contentLayout, cardView, titleText,
          imageOne, imageTwo, imageThree, binding_includedLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
