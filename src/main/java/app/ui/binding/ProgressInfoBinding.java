/*
 * Maps the progress info layout to typed fields: a ConstraintLayout with header and detail
 * sections, several icons, a Lottie animation, a separator and a set of text views. inflate builds
 * the tree from R.layout.layout_progress_info and defers to bind. bind looks up eighteen required
 * children in order and passes them to the private constructor. The first missing child stops bind
 * and raises an exception naming that resource, so a partly filled binding is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;


public final class ProgressInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. bind casts the root to
   * ConstraintLayout to fill this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatImageView topIcon;

  @NonNull
  public final AppCompatImageView bottomIcon;

  /**
   * The animation view is bound like any other child; bind only finds it and does not start or
   * configure any animation.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Typed as plain View, so bind accepts a view of any class at separatorViewId.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  /**
   * Most text fields are typed TextView and accept any TextView subclass. descriptionText alone
   * needs a MaterialTextView, and a view of another class at its id fails with a
   * ClassCastException when assigned in bind.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView helperText;

  /**
   * Private, so every instance passes through bind's null checks. The parameter order must match
   * the argument order in bind's constructor call, since many parameters share a type.
   */
  private ProgressInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout detailLayout,
      @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon,
      @NonNull AppCompatImageView topIcon, @NonNull AppCompatImageView bottomIcon,
      @NonNull LottieAnimationView animationView, @NonNull View separatorView,
      @NonNull AppCompatImageView arrowIcon, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull TextView labelText,
      @NonNull TextView statusText, @NonNull TextView amountText,
      @NonNull MaterialTextView descriptionText, @NonNull TextView footerText,
      @NonNull TextView helperText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.detailLayout = detailLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.topIcon = topIcon;
    this.bottomIcon = bottomIcon;
    this.animationView = animationView;
    this.separatorView = separatorView;
    this.arrowIcon = arrowIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.statusText = statusText;
    this.amountText = amountText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
    this.helperText = helperText;
  }

  /**
   * Returns the same root that bind received, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attaching off, so the result is a detached tree with no
   * parent-derived layout params.
   */
  @NonNull
  public static ProgressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it below.
   */
  @NonNull
  public static ProgressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. The
    // parent, if given, is used only to build layout params.
    View root = inflater.inflate(R.layout.layout_progress_info, parent, false);
    // Attaching is done by hand after inflation so the value passed to bind stays the layout root
    // rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any ConstraintLayout root whose descendants contain all eighteen ids, not only on
   * trees built by inflate.
   */
  @NonNull
  public static ProgressInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    // A null from any lookup breaks out of this block. Control then skips the constructor call and
    // reaches the exception, with id still set to the failed lookup.
    missingId: {
      id = R.id.headerLayoutId;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.detailLayoutId;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.firstImageId;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rightIconId;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.topIconId;
      AppCompatImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.bottomIconId;
      AppCompatImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.animationViewId;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.separatorViewId;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.arrowIconId;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.headingTextId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleTextId;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.valueTextId;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.labelTextId;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.statusTextId;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.amountTextId;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.descriptionTextId;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.footerTextId;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.helperTextId;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The cast requires the layout
      // root to be a ConstraintLayout.
      return new ProgressInfoBinding((ConstraintLayout) rootView, headerLayout, detailLayout,
          leftIcon, rightIcon, topIcon, bottomIcon, animationView, separatorView, arrowIcon,
          titleText, subtitleText, valueText, labelText, statusText, amountText, descriptionText,
          footerText, helperText);
    }
    // id holds the resource id of the first lookup that failed, and getResourceName converts it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with that resource name, so the log shows which required view the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
