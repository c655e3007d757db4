/*
 * Binds the choice_screen layout: a ConstraintLayout holding title and subtitle texts, three
 * icons, an animation view, two separators, a RadioGroup, three radio buttons and four more text
 * views. inflate passes a null parent to inflateAttached, which inflates the layout and calls
 * bind. bind resolves all sixteen children in a fixed sequence and either returns a fully
 * populated binding or throws naming the first absent ID. Because every field is final and
 * non-null, code holding an instance can use any view without null checks.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChoiceScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  /**
   * The three icons are found by icon_one, icon_two and icon_three in that order, each cast to
   * AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Held as a plain View; bind applies no cast, so any view type with this ID is accepted.
   */
  @NonNull
  public final View separatorTop;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final MaterialRadioButton optionOne;

  /**
   * Looked up between optionOne and optionTwo in bind; that order only decides which missing ID is
   * reported first.
   */
  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final MaterialRadioButton optionTwo;

  @NonNull
  public final MaterialRadioButton optionThree;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final MaterialTextView errorText;

  @NonNull
  public final MaterialTextView helperText;

  /**
   * Filled from the status_text ID rather than from a footer ID.
   */
  @NonNull
  public final MaterialTextView footerText;

  /**
   * Private: construction goes through bind, which guarantees that every argument is non-null.
   */
  private ChoiceScreenBinding(@NonNull final ConstraintLayout root,
      @NonNull final MaterialTextView titleText, @NonNull final MaterialTextView subtitleText,
      @NonNull final AppCompatImageView iconOne, @NonNull final AppCompatImageView iconTwo,
      @NonNull final AppCompatImageView iconThree,
      @NonNull final LottieAnimationView animationView, @NonNull final View separatorTop,
      @NonNull final View separatorBottom, @NonNull final MaterialRadioButton optionOne,
      @NonNull final RadioGroup optionGroup, @NonNull final MaterialRadioButton optionTwo,
      @NonNull final MaterialRadioButton optionThree, @NonNull final MaterialTextView hintText,
      @NonNull final MaterialTextView errorText, @NonNull final MaterialTextView helperText,
      @NonNull final MaterialTextView footerText) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.animationView = animationView;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
    this.optionOne = optionOne;
    this.optionGroup = optionGroup;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.hintText = hintText;
    this.errorText = errorText;
    this.helperText = helperText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, cast to ConstraintLayout; this is the object to add to
    // a container or set as content.
    return root;
  }

  @NonNull
  public static ChoiceScreenBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static ChoiceScreenBinding inflateAttached(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params that fit the
    // parent. The separate addView below requires a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.choice_screen, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceScreenBinding bind(@NonNull final View rootView) {
    // Declared outside the labeled block so its last value survives the break and reaches the
    // error path.
    int id;
    missingId: {
      // Lookups run in field order, except that the group comes between the first two options, and
      // the first null ends the search. For instance, with every view present except error_text,
      // the block exits after hint_text succeeds and id equals R.id.error_text.
      id = R.id.choice_title_text;
      final MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if(titleText == null) {
        break missingId;
      }

      id = R.id.choice_subtitle_text;
      final MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if(subtitleText == null) {
        break missingId;
      }

      id = R.id.icon_one;
      final AppCompatImageView iconOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if(iconOne == null) {
        break missingId;
      }

      id = R.id.icon_two;
      final AppCompatImageView iconTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if(iconTwo == null) {
        break missingId;
      }

      id = R.id.icon_three;
      final AppCompatImageView iconThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if(iconThree == null) {
        break missingId;
      }

      id = R.id.animation_view;
      // The cast throws ClassCastException, not the missing-view exception, if the ID belongs to a
      // view of another type.
      final LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if(animationView == null) {
        break missingId;
      }

      id = R.id.separator_top;
      final View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if(separatorTop == null) {
        break missingId;
      }

      id = R.id.separator_bottom;
      final View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if(separatorBottom == null) {
        break missingId;
      }

      id = R.id.option_one;
      final MaterialRadioButton optionOne = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if(optionOne == null) {
        break missingId;
      }

      id = R.id.option_group;
      final RadioGroup optionGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if(optionGroup == null) {
        break missingId;
      }

      id = R.id.option_two;
      final MaterialRadioButton optionTwo = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if(optionTwo == null) {
        break missingId;
      }

      id = R.id.option_three;
      final MaterialRadioButton optionThree = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if(optionThree == null) {
        break missingId;
      }

      id = R.id.hint_text;
      final MaterialTextView hintText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if(hintText == null) {
        break missingId;
      }

      id = R.id.error_text;
      final MaterialTextView errorText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if(errorText == null) {
        break missingId;
      }

      id = R.id.helper_text;
      final MaterialTextView helperText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if(helperText == null) {
        break missingId;
      }

      id = R.id.status_text;
      final MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if(footerText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The argument order must match the
      // constructor's parameter order, since several parameters share a type and a swap would
      // still compile.
      return new ChoiceScreenBinding((ConstraintLayout) rootView, titleText, subtitleText, iconOne, iconTwo, iconThree, animationView, separatorTop, separatorBottom, optionOne, optionGroup, optionTwo, optionThree, hintText, errorText, helperText, footerText);
    }

    // Converts the saved numeric ID into its package:type/entry name for the message. Only the
    // first missing view is reported, even if others are also absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
