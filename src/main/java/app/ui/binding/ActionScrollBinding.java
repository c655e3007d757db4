/*
 * Inflates the action_scroll layout and keeps typed references to its button, animation and two
 * text views, with the NestedScrollView root exposed both through getRoot and as scrollView. Both
 * inflate overloads lead into bind, which looks up each required child by id. It then either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionScrollBinding implements ViewBinding {
  /**
   * Private, so callers reach the layout root only through getRoot, while the same object is also
   * published as scrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private ActionScrollBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton actionButton, @NonNull LottieAnimationView animation,
      @NonNull NestedScrollView scrollView, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.animation = animation;
    this.scrollView = scrollView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes get no parent layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false even when attaching, so this call returns the
    // layout root rather than the parent, while parent still supplies layout params. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.action_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionScrollBinding bind(@NonNull View rootView) {
    // Any missing required child jumps to the exception below.
    int id;
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // The root itself is the scroll view, so this cast throws ClassCastException if the layout
      // root is any other type. It sits between lookups and needs no missing check.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new ActionScrollBinding((NestedScrollView) rootView, actionButton, animation,
          scrollView, firstText, secondText);
    }
    // id still holds the last id tried, so a missing animation reports the resource name of
    // R.id.animation, not that of actionButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
