/*
 * Holds typed references to the views of the animation layout, whose root is a NestedScrollView.
 * Both inflate overloads expand the layout and pass its root to bind. bind looks up each required
 * child by id in a fixed order and builds the instance through the private constructor, so every
 * looked-up field has passed a null check. The first child that cannot be found stops the lookups
 * and becomes a NullPointerException naming that id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;


public final class AnimationBinding3 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton anaActionButton;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Refers to the same object as the root; bind fills it by casting rootView instead of searching
   * for a child.
   */
  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  private AnimationBinding3(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton actionButton, @NonNull MaterialButton anaActionButton,
      @NonNull LottieAnimationView animationView, @NonNull NestedScrollView contentScroll,
      @NonNull TextView textView27, @NonNull TextView textView28) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.anaActionButton = anaActionButton;
    this.animationView = animationView;
    this.contentScroll = contentScroll;
    this.textView27 = textView27;
    this.textView28 = textView28;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout params, while false keeps
    // it detached so the step below decides on attaching. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationBinding3 bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if ana_action_button is absent, the message ends with that id's resource name and
    // the later views are never searched.
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.ana_action_button;
      MaterialButton anaActionButton = ViewBindings.findChildViewById(rootView, id);
      if (anaActionButton == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The root view is also the scroll container.
      NestedScrollView contentScroll = (NestedScrollView) rootView;

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      return new AnimationBinding3((NestedScrollView) rootView, actionButton, anaActionButton,
          animationView, contentScroll, textView27, textView28);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
