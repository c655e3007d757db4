/*
 * Binds the animation_panel layout, whose root must be a NestedScrollView, to a button, an
 * animation view and a message text. The inflate overloads create the tree and pass it to bind,
 * which checks the three children in order and builds the holder only when all are present.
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

public final class AnimationPanelBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final MaterialButton actionButton;

  public final LottieAnimationView animationView;

  public final TextView messageText;

  private AnimationPanelBinding(final NestedScrollView rootView, final MaterialButton actionButton,
      final LottieAnimationView animationView, final TextView messageText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.animationView = animationView;
    this.messageText = messageText;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment.
   */
  public static AnimationPanelBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AnimationPanelBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // The tree is inflated detached and added to parent only on request; with attachToParent true
    // a null parent makes addView throw.
    final View root = inflater.inflate(R.layout.animation_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AnimationPanelBinding bind(final View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves it naming the first
    // missing view.
    missingId: {
      id = R.id.panel_action_button;
      final MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.animation_view;
      final LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.message_text;
      final TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast happens only after all children are found; a root of another type then throws
      // ClassCastException instead of the missing-view error.
      return new AnimationPanelBinding((NestedScrollView) rootView, actionButton, animationView,
          messageText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
