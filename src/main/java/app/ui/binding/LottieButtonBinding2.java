/*
 * Binds the lottie_button2 layout, rooted in a NestedScrollView, to two buttons, a Lottie
 * animation view and two text views. The inflate overloads inflate the layout and hand the root to
 * bind, which looks up five children by id in order and throws, naming the first one missing. The
 * root is stored twice, as rootView for getRoot and as the public scrollView field, so both refer
 * to the same object.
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

public final class LottieButtonBinding2 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Same object as rootView; it is the cast root, not a child found by id.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private LottieButtonBinding2(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton positiveButton, @NonNull MaterialButton negativeButton,
      @NonNull LottieAnimationView animationView, @NonNull NestedScrollView scrollView,
      @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.animationView = animationView;
    this.scrollView = scrollView;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieButtonBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieButtonBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value. A true attachToParent then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.lottie_button2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieButtonBinding2 bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id tracks the lookup in progress, so a break reports exactly that view.
    missingId: {
      id = R.id.action_button;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.button_animation;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The root itself serves as scrollView, so this step needs no lookup and cannot take the
      // missing-view path. A root that is not a NestedScrollView throws ClassCastException here,
      // before the text views are checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.info_text;
      // titleText is taken from info_text, the same id FormInputBinding2 uses for helperText.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // scrollView is passed both as the root and as the scrollView field.
      return new LottieButtonBinding2(scrollView, positiveButton, negativeButton, animationView,
          scrollView, messageText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
