/*
 * Exposes the four required children of the lottie_button layout: a button, an animation view and
 * two text views under a ConstraintLayout root. inflate builds the tree, optionally adds it to a
 * parent and defers to bind. bind resolves each child by id and either returns a fully populated
 * instance or throws a NullPointerException naming the first missing id.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieButtonBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  private LottieButtonBinding3(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull LottieAnimationView animationView,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.animationView = animationView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieButtonBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieButtonBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than the parent; when
    // attachToParent is true, parent must be non-null and is attached by addView instead.
    View root = inflater.inflate(R.layout.lottie_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieButtonBinding3 bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported.
    int id;
    // Lookup order fixes which id is reported when several are missing: the button is checked
    // first and titleText last.
    missingId: {
      id = R.id.lottieButtonAction;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.lottieButtonAnimation;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.lottieButtonSubtitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The titleText id is also bound by MultiPanelBinding, so a message naming it does not by
      // itself identify this layout.
      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast without a check, so it must be a ConstraintLayout or this line throws
      // ClassCastException.
      return new LottieButtonBinding3((ConstraintLayout) rootView, actionButton, animationView,
          subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
