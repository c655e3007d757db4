/*
 * Binds the views of the animated_scroll2 layout to typed final fields: a ScrollView root holding
 * a Lottie animation, a button, four images, seven text views and a divider. Either inflate
 * overload inflates the layout and passes its root to bind, and callers may also call bind on a
 * view they inflated themselves. bind looks up every child by id in a fixed order and builds the
 * instance through the private constructor. Once built, the object holds no mutable state and only
 * exposes the found views and the root.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, and it checks each lookup for null before the constructor runs, so
 * every public field is non-null.
 */
public final class AnimatedScrollBinding2 implements ViewBinding {
  /**
   * The view passed to bind, cast to ScrollView there; getRoot returns it unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final MaterialTextView text1;

  @NonNull
  public final MaterialTextView text2;

  @NonNull
  public final MaterialTextView text3;

  @NonNull
  public final MaterialTextView text4;

  @NonNull
  public final MaterialTextView text5;

  @NonNull
  public final MaterialTextView text6;

  @NonNull
  public final MaterialTextView text7;

  /**
   * Parameter order differs from the field declarations (icon4 comes after text2, divider comes
   * last), and several parameters share a type, so bind must pass arguments in exactly this order
   * or views would be swapped without a compile error.
   */
  private AnimatedScrollBinding2(@NonNull final ScrollView rootView,
      @NonNull final LottieAnimationView animation, @NonNull final MaterialButton button,
      @NonNull final ImageView icon1, @NonNull final ImageView icon2,
      @NonNull final ImageView icon3, @NonNull final MaterialTextView text1,
      @NonNull final MaterialTextView text2, @NonNull final ImageView icon4,
      @NonNull final MaterialTextView text3, @NonNull final MaterialTextView text4,
      @NonNull final MaterialTextView text5, @NonNull final MaterialTextView text6,
      @NonNull final MaterialTextView text7, @NonNull final View divider) {
    this.rootView = rootView;
    this.animation = animation;
    this.button = button;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.text1 = text1;
    this.text2 = text2;
    this.icon4 = icon4;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedScrollBinding2 inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatedScrollBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated ScrollView rather than the parent;
    // the parent only supplies layout params, and attaching happens separately below.
    final View root = inflater.inflate(R.layout.animated_scroll2, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedScrollBinding2 bind(@NonNull final View rootView) {
    // Holds the id of the lookup in progress, so after an early exit from the block it still names
    // the first view that was not found.
    int id;
    missingId: {
      id = R.id.animatedScrollAnimation;
      final LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.animatedScrollButton;
      final MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.animatedScrollIcon1;
      final ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.animatedScrollIcon2;
      final ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.animatedScrollIcon3;
      final ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.animatedScrollText1;
      final MaterialTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.animatedScrollText2;
      final MaterialTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.animatedScrollIcon4;
      final ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.animatedScrollText3;
      final MaterialTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.animatedScrollText4;
      final MaterialTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.animatedScrollText5;
      final MaterialTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      // text6 is found through R.id.textLabel rather than an animatedScroll-prefixed id, so the
      // layout must keep that id on the intended text view.
      id = R.id.textLabel;
      final MaterialTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.animatedScrollText7;
      final MaterialTextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.animatedScrollDivider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed, so a root that is not a ScrollView
      // throws ClassCastException instead of the missing-view error.
      return new AnimatedScrollBinding2((ScrollView) rootView, animation, button, icon1, icon2,
          icon3, text1, text2, icon4, text3, text4, text5, text6, text7, divider);
    }
    // getResourceName turns the numeric id into its full resource name; for example, a missing
    // divider gives a message ending in id/animatedScrollDivider.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
