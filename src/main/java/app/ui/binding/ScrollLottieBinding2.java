/*
 * Binds the scroll_lottie layout into one holder: a NestedScrollView root with a button, a Lottie
 * animation view and two text views. inflate creates the tree and delegates to bind. bind looks
 * the four children up in order and throws with the first missing id. The root is also exposed as
 * contentScroll.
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


public final class ScrollLottieBinding2 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Filled from id primaryAction; the field name and the layout id differ.
   */
  @NonNull
  public final MaterialButton actionButton;

  /**
   * Filled from id illustration, and the view there must be a LottieAnimationView or the lookup's
   * cast fails.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * The root itself rather than a looked-up child; the same object getRoot returns.
   */
  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  private ScrollLottieBinding2(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton actionButton, @NonNull LottieAnimationView animationView,
      @NonNull NestedScrollView contentScroll, @NonNull TextView textFirst,
      @NonNull TextView textSecond) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.animationView = animationView;
    this.contentScroll = contentScroll;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollLottieBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollLottieBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToParent true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.scroll_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollLottieBinding2 bind(@NonNull View rootView) {
    // The block is left with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.primaryAction;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.illustration;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Cast after the two lookups above, with no id involved. A wrong root type gives
      // ClassCastException rather than the missing-view message.
      NestedScrollView contentScroll = (NestedScrollView) rootView;

      // textFirst and textSecond come from ids summaryText and detailText. For example, if
      // summaryText is absent, id holds R.id.summaryText and detailText is never searched.
      id = R.id.summaryText;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      return new ScrollLottieBinding2((NestedScrollView) rootView, actionButton, animationView,
          contentScroll, textFirst, textSecond);
    }
    // The resource name of whichever id was last assigned becomes the message suffix, such as one
    // ending in id/detailText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
