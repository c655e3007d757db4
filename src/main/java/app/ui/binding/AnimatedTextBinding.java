/*
 * Binds the animated_text layout to typed fields: a LinearLayout holding a Lottie animation, a
 * title and a subtitle. inflate inflates the layout and passes its root to bind. bind finds the
 * three children by id and throws a NullPointerException naming the first one that is absent. The
 * result only exposes those views and the root.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnimatedTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow bind's lookup order, with subtitle before title; both are TextView, so
   * swapping them in a call would compile and bind the wrong view.
   */
  private AnimatedTextBinding(@NonNull final LinearLayout rootView,
      @NonNull final LottieAnimationView animation, @NonNull final TextView subtitle,
      @NonNull final TextView title) {
    this.rootView = rootView;
    this.animation = animation;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedTextBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatedTextBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so bind receives the
    // LinearLayout root rather than the parent.
    final View root = inflater.inflate(R.layout.animated_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedTextBinding bind(@NonNull final View rootView) {
    int id;
    // Lookups run animation, subtitle, title; if subtitle and title are both missing, the message
    // names subtitle.
    missingId: {
      id = R.id.animatedTextAnimation;
      final LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.animatedTextSubtitle;
      final TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.animatedTextTitle;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast happens after all three views are found, so a root of another type throws
      // ClassCastException here.
      return new AnimatedTextBinding((LinearLayout) rootView, animation, subtitle, title);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
