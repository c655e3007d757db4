/*
 * Wraps an inflated pin_code view tree and exposes thirteen required child views: an animation, a
 * button, a checkbox, a pin field, two guidelines, an icon and six texts. bind checks each id in a
 * fixed order and throws on the first missing one. Only after every check passes does it cast the
 * root to NestedScrollView and call the private constructor. The inflate overloads create the
 * tree, optionally attach it, and then call bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.circle.CirclePinField;


/**
 * View binding for the {@code pin_code} layout.
 */
public final class PinCodeBinding implements ViewBinding {

  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatCheckBox agreeCheckBox;

  /**
   * CirclePinField is a project type; it is found and type-checked here the same way as the
   * library widgets.
   */
  @NonNull
  public final CirclePinField pinField;

  /**
   * The guidelines are bound as required views, so the layout must give both of them the ids
   * checked in bind or bind fails.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final MaterialTextView bodyText;

  @NonNull
  public final MaterialTextView helperText;

  @NonNull
  public final MaterialTextView errorText;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Private; bind is the only way in, so every field of a built instance has been checked for
   * null.
   */
  private PinCodeBinding(
      @NonNull NestedScrollView rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull MaterialTextView titleText,
      @NonNull MaterialButton confirmButton,
      @NonNull AppCompatCheckBox agreeCheckBox,
      @NonNull CirclePinField pinField,
      @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineEnd,
      @NonNull AppCompatImageView iconImage,
      @NonNull MaterialTextView headerText,
      @NonNull MaterialTextView bodyText,
      @NonNull MaterialTextView helperText,
      @NonNull MaterialTextView errorText,
      @NonNull MaterialTextView footerText
  ) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.titleText = titleText;
    this.confirmButton = confirmButton;
    this.agreeCheckBox = agreeCheckBox;
    this.pinField = pinField;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.iconImage = iconImage;
    this.headerText = headerText;
    this.bodyText = bodyText;
    this.helperText = helperText;
    this.errorText = errorText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PinCodeBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so the message from missingId always matches the
    // failing view. The order below decides which missing view is reported when several are
    // absent.
    int id = R.id.pinAnimation;
    // findChildViewById searches below rootView and returns null if no descendant has this id.
    LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
    if (animationView == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.pinTitleText;
    MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.pinConfirmButton;
    MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
    if (confirmButton == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.pinAgreeCheckBox;
    AppCompatCheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
    if (agreeCheckBox == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    // The pin field id has no pin-prefixed suffix beyond the field name, unlike the other ids
    // here; it is still looked up with the same rules.
    id = R.id.pinField;
    CirclePinField pinField = ViewBindings.findChildViewById(rootView, id);
    if (pinField == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    // Guidelines are looked up with the same generic call, so a view with this id but another type
    // fails with ClassCastException.
    id = R.id.pinGuidelineStart;
    Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
    if (guidelineStart == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.pinGuidelineEnd;
    Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
    if (guidelineEnd == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.pinIconImage;
    AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
    if (iconImage == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.pinHeaderText;
    MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
    if (headerText == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.pinBodyText;
    MaterialTextView bodyText = ViewBindings.findChildViewById(rootView, id);
    if (bodyText == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.pinHelperText;
    MaterialTextView helperText = ViewBindings.findChildViewById(rootView, id);
    if (helperText == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.pinErrorText;
    MaterialTextView errorText = ViewBindings.findChildViewById(rootView, id);
    if (errorText == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.pinFooterText;
    MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
    if (footerText == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    // The NestedScrollView cast runs only after all thirteen children are found; a different root
    // type throws ClassCastException at this point.
    return new PinCodeBinding(
        (NestedScrollView) rootView,
        animationView,
        titleText,
        confirmButton,
        agreeCheckBox,
        pinField,
        guidelineStart,
        guidelineEnd,
        iconImage,
        headerText,
        bodyText,
        helperText,
        errorText,
        footerText
    );
  }

  /** Builds the message for a required child view that was not found. */
  private static String missingId(View rootView, int id) {
    // getResourceName turns the int id into its package:type/entry name for the message, or throws
    // Resources.NotFoundException if the id is unknown.
    String resourceName = rootView.getResources().getResourceName(id);
    return "Missing required view with ID: ".concat(resourceName);
  }

  @NonNull
  public static PinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinCodeBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    // Inflating against parent without attaching lets the inflater build layout params for the
    // root. The addView below attaches it only on request.
    View root = inflater.inflate(R.layout.pin_code, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after attachment, so a missing child leaves the root already added to parent when
    // the exception propagates.
    return bind(root);
  }
}
