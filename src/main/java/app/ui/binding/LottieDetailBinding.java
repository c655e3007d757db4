/*
 * Binds the fragment_lottie_detail layout: a button, a Lottie animation view and two text views
 * inside a NestedScrollView root. bind looks up four children in order and reuses the root itself
 * as contentScroll. It throws, naming the first ID not found, when any child is absent.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;


public final class LottieDetailBinding implements ViewBinding {
  private final NestedScrollView root;

  public final MaterialButton closeButton;

  public final LottieAnimationView animationView;

  /**
   * Same object as root: bind assigns it from the root view instead of looking it up by ID.
   */
  public final NestedScrollView contentScroll;

  public final TextView titleText;

  public final TextView subtitleText;

  private LottieDetailBinding(NestedScrollView root, MaterialButton closeButton,
      LottieAnimationView animationView, NestedScrollView contentScroll, TextView titleText,
      TextView subtitleText) {
    this.root = root;
    this.closeButton = closeButton;
    this.animationView = animationView;
    this.contentScroll = contentScroll;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public NestedScrollView getRoot() {
    return root;
  }

  public static LottieDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LottieDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lottie_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LottieDetailBinding bind(View rootView) {
    int id;
    missingId: {
      // The close button is found through R.id.primary_button. Lookups search only this root's
      // children, so the same ID in another layout's tree is never reached.
      id = R.id.primary_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and does not match the root itself, so
      // the scroll view is taken directly from rootView. The cast throws ClassCastException if the
      // root is of another type.
      NestedScrollView contentScroll = (NestedScrollView) rootView;

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new LottieDetailBinding((NestedScrollView) rootView, closeButton, animationView, contentScroll, titleText, subtitleText
          );
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
