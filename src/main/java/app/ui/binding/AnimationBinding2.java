/*
 * Binds the animation2 layout, a ConstraintLayout whose only required child is a Lottie animation
 * view, to a typed field. inflate inflates the layout and passes its root to bind. With a single
 * lookup, bind needs no labeled block and throws as soon as that view is absent.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnimationBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  private AnimationBinding2(@NonNull final ConstraintLayout rootView,
      @NonNull final LottieAnimationView animation) {
    this.rootView = rootView;
    this.animation = animation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationBinding2 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root even when attachToParent
    // is true.
    final View root = inflater.inflate(R.layout.animation2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationBinding2 bind(@NonNull final View rootView) {
    // bind accepts any ConstraintLayout root that has a LottieAnimationView under the
    // animationView id, not only views inflated from animation2.
    final int id = R.id.animationView;
    final LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
    if (animation == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs only after the animation view is found, so a wrong root type surfaces as
    // ClassCastException.
    return new AnimationBinding2((ConstraintLayout) rootView, animation);
  }
}
