/*
 * Binds the button_recycler layout, rooted at a NestedScrollView, to four typed fields: a button,
 * an image, a RecyclerView and a caption. inflate builds the tree and passes it to bind. bind
 * checks the ids action_button, avatar, list and caption in that order and throws for the first
 * one that is absent.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonRecyclerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView caption;

  /**
   * Called only by bind, after every view has been found non-null.
   */
  private ButtonRecyclerBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton button, @NonNull ImageView image, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView caption) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.recyclerView = recyclerView;
    this.caption = caption;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attaching optional while still giving the
    // inflated root the parent's layout parameters.
    View root = inflater.inflate(R.layout.button_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonRecyclerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // If avatar is missing, the block exits after the second lookup and the message names avatar;
    // list and caption are never checked.
    missingId: {
      id = R.id.action_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.caption;
      MaterialTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind accepts only a NestedScrollView root. Any
      // other type throws ClassCastException here, after all four child lookups have succeeded.
      return new ButtonRecyclerBinding((NestedScrollView) rootView, button, image, recyclerView,
          caption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
