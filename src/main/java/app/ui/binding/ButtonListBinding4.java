/*
 * Holds typed references to the views of the button_list4 layout: a button, a RecyclerView and a
 * text view under a ConstraintLayout root. Either inflate overload builds the view tree and passes
 * it to bind. bind can also be called directly on a tree that already exists. It looks up each
 * required child by id and builds the holder only when all three were found. Otherwise it throws,
 * naming the first id it could not find.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class ButtonListBinding4 implements ViewBinding {
  /**
   * The ConstraintLayout that bind received, reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MaterialTextView messageText;

  private ButtonListBinding4(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull RecyclerView itemList,
      @NonNull MaterialTextView messageText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.itemList = itemList;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonListBinding4 inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is not attached, so the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonListBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root, and attaching is
    // done by hand below. So attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.button_list4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonListBinding4 bind(@NonNull View rootView) {
    // The block is left with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.actionButton;
      // If a view with this id exists but is not a MaterialButton, the generic result's cast
      // throws ClassCastException rather than the missing-view exception.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.messageText;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ButtonListBinding4((ConstraintLayout) rootView, actionButton, itemList,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
