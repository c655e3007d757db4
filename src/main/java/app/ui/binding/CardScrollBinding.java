/*
 * Binds the card_scroll layout: a ScrollView root holding a card, an icon, a message, an action
 * button and an included sub-layout with its own binding. inflate and bind take the same path as
 * the other bindings. Each required id is found in turn, and a NullPointerException names the
 * first id that is not found.
 */
package app.ui.binding;

import digital.neobank.databinding.IncludedLayout2Binding;
import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class CardScrollBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Holds the nested binding for the included layout rather than its raw root view, so callers
   * reach its children through this object.
   */
  @NonNull
  public final IncludedLayout2Binding includedBinding;

  @NonNull
  public final MaterialTextView messageText;

  private CardScrollBinding(@NonNull ScrollView rootView, @NonNull MaterialButton actionButton,
      @NonNull CardView cardView, @NonNull AppCompatImageView iconImage,
      @NonNull IncludedLayout2Binding includedBinding, @NonNull MaterialTextView messageText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.includedBinding = includedBinding;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only; the explicit addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.card_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardScrollBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several are missing: if both cardView and
      // messageText are absent, only cardView appears in the message.
      id = R.id.cardActionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardIconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.includedLayout;
      // Only the include's root is checked here; its inner views are resolved by
      // IncludedLayout2Binding.bind on the next step.
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // This runs before messageText is looked up, so the included layout is bound even when the
      // method then throws for messageText.
      IncludedLayout2Binding binding = IncludedLayout2Binding.bind(includedBinding);

      id = R.id.messageText;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new CardScrollBinding((ScrollView) rootView, actionButton, cardView, iconImage,
          binding, messageText);
    }
    // getResourceName turns the int id into a readable package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
