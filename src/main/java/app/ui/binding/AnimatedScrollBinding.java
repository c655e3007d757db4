/*
 * Wraps an inflated animated_scroll view tree and exposes sixteen child views plus the root as
 * final fields. The inflate overloads create the tree and hand it to bind, which can also be used
 * on an existing tree. bind checks the views in a fixed order: first the animation and image and
 * layout views, then the root cast, then the text views, stopping at the first failure. The
 * contentScroll field is not looked up at all; it is the root view itself, stored a second time.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;


/**
 * View binding for the {@code animated_scroll} layout.
 */
public final class AnimatedScrollBinding implements ViewBinding {

  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView imageLeft;

  @NonNull
  public final AppCompatImageView imageRight;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final AppCompatImageView iconEnd;

  /**
   * This is the same NestedScrollView object as rootView, because bind passes the root for both
   * constructor slots.
   */
  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView actionText;

  /**
   * Private, so every instance comes from bind with all seventeen references already checked or
   * cast.
   */
  private AnimatedScrollBinding(
      @NonNull NestedScrollView rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull AppCompatImageView imageLeft,
      @NonNull AppCompatImageView imageRight,
      @NonNull ConstraintLayout layoutTop,
      @NonNull ConstraintLayout layoutBottom,
      @NonNull AppCompatImageView iconStart,
      @NonNull AppCompatImageView iconEnd,
      @NonNull NestedScrollView contentScroll,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText,
      @NonNull TextView labelText,
      @NonNull TextView valueText,
      @NonNull TextView descriptionText,
      @NonNull TextView footerText,
      @NonNull TextView hintText,
      @NonNull TextView actionText
  ) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.contentScroll = contentScroll;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedScrollBinding bind(@NonNull View rootView) {
    // Each lookup reuses id, so the exception message always names the id that just failed. Only
    // the first missing view in this order is reported.
    int id = R.id.scrollAnimation;
    // findChildViewById looks only below rootView and returns null when no descendant has the id.
    LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
    if (animationView == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.scrollImageLeft;
    AppCompatImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
    if (imageLeft == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.scrollImageRight;
    AppCompatImageView imageRight = ViewBindings.findChildViewById(rootView, id);
    if (imageRight == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.scrollLayoutTop;
    ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
    if (layoutTop == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.scrollLayoutBottom;
    ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
    if (layoutBottom == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.scrollIconStart;
    AppCompatImageView iconStart = ViewBindings.findChildViewById(rootView, id);
    if (iconStart == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.scrollIconEnd;
    AppCompatImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
    if (iconEnd == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    // contentScroll gets no lookup: the root is cast instead, since findChildViewById only
    // searches below rootView and would never return the root. The cast throws ClassCastException
    // if the layout root is not a NestedScrollView.
    NestedScrollView contentScroll = (NestedScrollView) rootView;


    // The text views are checked after the root cast, so a wrong root type is reported before any
    // missing text view.
    id = R.id.scrollTitleText;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.scrollSubtitleText;
    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
    if (subtitleText == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.scrollLabelText;
    TextView labelText = ViewBindings.findChildViewById(rootView, id);
    if (labelText == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.scrollValueText;
    TextView valueText = ViewBindings.findChildViewById(rootView, id);
    if (valueText == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.scrollDescriptionText;
    TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
    if (descriptionText == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.scrollFooterText;
    TextView footerText = ViewBindings.findChildViewById(rootView, id);
    if (footerText == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.scrollHintText;
    TextView hintText = ViewBindings.findChildViewById(rootView, id);
    if (hintText == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.scrollActionText;
    TextView actionText = ViewBindings.findChildViewById(rootView, id);
    if (actionText == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    // contentScroll fills both the root slot and the contentScroll slot, so getRoot() and the
    // contentScroll field return the identical view.
    return new AnimatedScrollBinding(
        contentScroll,
        animationView,
        imageLeft,
        imageRight,
        layoutTop,
        layoutBottom,
        iconStart,
        iconEnd,
        contentScroll,
        titleText,
        subtitleText,
        labelText,
        valueText,
        descriptionText,
        footerText,
        hintText,
        actionText
    );
  }

  /** Builds the message for a required child view that was not found. */
  private static String missingId(View rootView, int id) {
    // getResourceName gives the package:type/entry form of the id for the message. It throws
    // Resources.NotFoundException if the id does not exist in these resources.
    String resourceName = rootView.getResources().getResourceName(id);
    return "Missing required view with ID: ".concat(resourceName);
  }

  @NonNull
  public static AnimatedScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatedScrollBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    // Inflating against parent without attaching lets the inflater derive the root's layout params
    // from parent. The addView below then decides attachment.
    View root = inflater.inflate(R.layout.animated_scroll, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // A failure in bind leaves the root already added to parent if attachToParent was true.
    return bind(root);
  }
}
