/*
 * Gives callers typed access to a dialog layout's action button, Lottie animation view, message
 * and caption, all inside a NestedScrollView root. inflate builds the tree from the layout
 * resource and passes it to bind, which also works on an existing tree. bind finds the four
 * children in a fixed order and reuses the root as scrollView, so no lookup is needed for it. The
 * holder is built only when every child was found. Otherwise bind throws with the resource name of
 * the first missing id.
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

/**
 * View binding for the Lottie dialog layout; the root scroll view is also exposed as
 * {@code scrollView}.
 */
public final class LottieDialogBinding2 implements ViewBinding {
  /**
   * Root returned by getRoot. It is the same object as scrollView, because bind casts the root to
   * fill both.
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
  public final TextView messageText;

  @NonNull
  public final TextView captionText;

  private LottieDialogBinding2(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton actionButton, @NonNull LottieAnimationView animation,
      @NonNull NestedScrollView scrollView, @NonNull TextView messageText,
      @NonNull TextView captionText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.animation = animation;
    this.scrollView = scrollView;
    this.messageText = messageText;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.lottie_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieDialogBinding2 bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break exits with the id of the first child that was not
    // found.
    missingId: {
      id = R.id.dialogActionButtonId;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.lottieAnimationId;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // scrollView is the root itself, taken between lookups. Because of this position, a missing
      // actionButton or animation is reported first. A root that is not a NestedScrollView then
      // throws ClassCastException here, before messageText and captionText are checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.dialogMessageTextId;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.captionTextId;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      return new LottieDialogBinding2((NestedScrollView) rootView, actionButton, animation,
          scrollView, messageText, captionText);
    }
    // getResourceName supplies the package:type/name form of the missing id for the message. It
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
