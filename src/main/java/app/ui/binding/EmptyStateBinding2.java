/*
 * Binds the empty_state2 layout, whose root is a NestedScrollView, to final fields for its button,
 * divider, texts, animation view and list. bind looks up eight views by id in order, also stores
 * the root itself as scrollView, and passes all of them to the private constructor. The first
 * missing id ends the lookup with a NullPointerException that names it. The inflate overloads only
 * create the tree and defer to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class EmptyStateBinding2 implements ViewBinding {

  @NonNull private final NestedScrollView root;

  @NonNull public final MaterialButton actionButton;

  @NonNull public final View divider;

  @NonNull public final MaterialTextView titleText;

  @NonNull public final LottieAnimationView animationView;

  /**
   * Same object as the private root; bind assigns the cast rootView to both.
   */
  @NonNull public final NestedScrollView scrollView;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final MaterialTextView subtitleText;

  @NonNull public final MaterialTextView captionText;

  @NonNull public final MaterialTextView footerText;

  /**
   * Argument order follows the order of steps in bind, with scrollView coming from the root rather
   * than from a lookup.
   */
  private EmptyStateBinding2(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton actionButton, @NonNull View divider,
      @NonNull MaterialTextView titleText, @NonNull LottieAnimationView animationView,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView captionText,
      @NonNull MaterialTextView footerText) {
    this.root = rootView;
    this.actionButton = actionButton;
    this.divider = divider;
    this.titleText = titleText;
    this.animationView = animationView;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static EmptyStateBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Adding to it is done by addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_state2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_state_action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // first_divider is an id used by another layout too, but the search covers only this root,
      // so only this layout's divider can match.
      id = R.id.first_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.empty_state_title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.empty_state_animation;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // This cast sits between lookups, has no null check and cannot break out. It leaves id at
      // empty_state_animation, and a wrong root type throws ClassCastException instead of reaching
      // the message below.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.empty_state_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_state_subtitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.empty_state_caption;
      MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.info_text;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new EmptyStateBinding2((NestedScrollView) rootView, actionButton, divider, titleText,
          animationView, scrollView, recyclerView, subtitleText, captionText, footerText);
    }
    // id names the first lookup that returned null. For example, a missing empty_state_caption
    // yields a message with that name even if info_text is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
