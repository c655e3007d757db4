/*
 * Binds the lottie_empty layout into one holder: a ConstraintLayout root with three text views, an
 * image, a Lottie animation view and a plain divider view. inflate creates the tree and hands it
 * to bind. bind looks up the six children in field order, throws with the first missing id, and
 * otherwise builds the holder. Four fields have names that differ from the ids bind searches, so
 * the mapping in bind is what ties this class to the layout.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;


public final class LottieEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id primaryAction, not an id named textTitle; that view must be a
   * MaterialTextView or the lookup's cast fails.
   */
  @NonNull
  public final MaterialTextView textTitle;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Filled from id separator and typed as plain View, so any view class there is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView textPrimary;

  @NonNull
  public final MaterialTextView textSecondary;

  private LottieEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView textTitle, @NonNull AppCompatImageView imageIcon,
      @NonNull LottieAnimationView animationView, @NonNull View divider,
      @NonNull MaterialTextView textPrimary, @NonNull MaterialTextView textSecondary) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.imageIcon = imageIcon;
    this.animationView = animationView;
    this.divider = divider;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets the root's layout params; with attachToParent true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.lottie_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieEmptyBinding bind(@NonNull View rootView) {
    // The block is left with id set to the first missing view.
    int id;
    missingId: {
      // The ids here, not the field names, must match the layout. For example, imageIcon comes
      // from illustration and animationView from illustrationAnimation, so renaming an id in the
      // layout needs the matching change in this method.
      id = R.id.primaryAction;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.illustration;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.illustrationAnimation;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.separator;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.textPrimary;
      MaterialTextView textPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.textSecondary;
      MaterialTextView textSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      return new LottieEmptyBinding((ConstraintLayout) rootView, textTitle, imageIcon, animationView,
          divider, textPrimary, textSecondary);
    }
    // If, say, separator is absent, id still holds R.id.separator here, so the message ends with
    // id/separator and the last two lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
