/*
 * Gives callers typed access to a PIN entry screen inside a NestedScrollView: a title, a subtitle,
 * a Lottie animation, a submit button, a circle PIN field, a check box, two guidelines, an icon
 * and four labels. inflate builds the tree from the layout resource and passes it to bind, and
 * bind can also take an existing tree. bind performs thirteen lookups in a fixed order and
 * constructs the holder only when all succeed. On the first failure it throws with that id's
 * resource name.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.circle.CirclePinField;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the PIN entry layout.
 */
public final class PinEntryBinding6 implements ViewBinding {
  /**
   * Root returned by getRoot. The thirteen public fields are descendants of it, each found by id.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Typed as CirclePinField, a view class from the app's core components. The view at pinFieldId
   * must be that class or a subclass.
   */
  @NonNull
  public final CirclePinField pinField;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * The guidelines are required like the visible views. If either is absent from the layout, bind
   * throws.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final MaterialTextView labelOne;

  @NonNull
  public final MaterialTextView labelTwo;

  @NonNull
  public final MaterialTextView labelThree;

  @NonNull
  public final MaterialTextView labelFour;

  private PinEntryBinding6(@NonNull NestedScrollView rootView, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull LottieAnimationView animation,
      @NonNull MaterialButton submitButton, @NonNull CirclePinField pinField,
      @NonNull AppCompatCheckBox checkBox, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull AppCompatImageView iconView,
      @NonNull MaterialTextView labelOne, @NonNull MaterialTextView labelTwo,
      @NonNull MaterialTextView labelThree, @NonNull MaterialTextView labelFour) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.animation = animation;
    this.submitButton = submitButton;
    this.pinField = pinField;
    this.checkBox = checkBox;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.iconView = iconView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PinEntryBinding6 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinEntryBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters, and attaching is done
    // below. With attachToParent true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.pin_entry_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinEntryBinding6 bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the thirteen lookups. For example, if pinField and labelTwo are
    // both missing, the block exits at the fifth lookup, so only pinFieldId is reported.
    missingId: {
      id = R.id.pinTitleTextId;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleTextId;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.animationId;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.submitButtonId;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The assignment casts the found view to CirclePinField, so a view of another class at this
      // id throws ClassCastException instead of taking the missing-id path.
      id = R.id.pinFieldId;
      CirclePinField pinField = ViewBindings.findChildViewById(rootView, id);
      if (pinField == null) {
        break missingId;
      }

      id = R.id.pinCheckBoxId;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.startGuidelineId;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.endGuidelineId;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.iconViewId;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The labels are checked one through four. When several labels are missing, the
      // lowest-numbered one is the id named in the exception.
      id = R.id.labelOneId;
      MaterialTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwoId;
      MaterialTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThreeId;
      MaterialTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelFourId;
      MaterialTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not a
      // NestedScrollView throws ClassCastException only when the layout is otherwise complete.
      return new PinEntryBinding6((NestedScrollView) rootView, titleText, subtitleText, animation,
          submitButton, pinField, checkBox, startGuideline, endGuideline, iconView, labelOne,
          labelTwo, labelThree, labelFour);
    }
    // Converts the numeric id into its package:type/name form for the message. getResourceName
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
