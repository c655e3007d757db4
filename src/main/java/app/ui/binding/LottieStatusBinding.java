/*
 * Binds the lottie_status layout, whose root is a LinearLayout, to typed fields. The fields cover
 * an animation view, two ConstraintLayout sections, a footer LinearLayout and four text views.
 * inflate builds the tree and passes it to bind, which checks the eight children in declaration
 * order. The binding is created only when all eight children are present. Otherwise bind throws a
 * NullPointerException with the resource name of the first id that was not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

public final class LottieStatusBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, unlike the ConstraintLayout roots of the other bindings, and
   * getRoot returns it as that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Declared as a plain TextView, so any TextView subclass under this id satisfies the lookup.
   */
  @NonNull
  public final TextView footerText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView captionText;

  /**
   * Only bind constructs instances, and only once each of the eight lookups has produced a view.
   */
  private LottieStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull MaterialTextView titleText,
      @NonNull LinearLayout footerLayout, @NonNull TextView footerText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView captionText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters while attach stays false; the view joins the parent
    // via addView only for a true attachToParent, which needs a parent to add to.
    View root = inflater.inflate(R.layout.lottie_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The animation is looked up first, so if the layout lacks it, its id is the one reported
      // even when later views are missing too.
      id = R.id.lottie_status_animation;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.lottie_status_content;
      // Assignment casts the found view to ConstraintLayout, so an id that points to a different
      // view class throws ClassCastException rather than the missing-id error.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.lottie_status_header;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.lottie_status_title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.lottie_status_footer;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.lottie_status_footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.lottie_status_subtitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.lottie_status_caption;
      MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The root cast is deferred to this point, so a root that is not a LinearLayout passes every
      // lookup and then fails with ClassCastException.
      return new LottieStatusBinding((LinearLayout) rootView, animationView, contentLayout,
          headerLayout, titleText, footerLayout, footerText, subtitleText, captionText);
    }
    // Reached only by a break; id still holds the value assigned just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
