/*
 * Gives typed access to the nested_scroll_details layout, whose root is a NestedScrollView, and to
 * nineteen views beneath it: a button, two dividers, a ConstraintLayout Group, three icons and
 * twelve texts. Either inflate overload produces a view tree and passes it to bind. bind resolves
 * each id in field order and either builds the binding with every view found or throws, naming the
 * first missing id. common_divider and common_group are shared with RecyclerScrollBinding2, and
 * common_text with both other bindings, so those ids are not owned by this layout alone.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class NestedScrollDetailsBinding implements ViewBinding {
  /**
   * A NestedScrollView holds a single direct child, so the nineteen views found beneath it all sit
   * inside that one child.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility changes the visibility
   * of every view it references, which can override visibility set on those views one by one.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  /**
   * Typed as AppCompatImageView while the other two icons are ImageView, so the view under this id
   * must be an AppCompatImageView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final MaterialTextView textOne;

  @NonNull
  public final MaterialTextView textTwo;

  @NonNull
  public final MaterialTextView textThree;

  @NonNull
  public final MaterialTextView textFour;

  @NonNull
  public final MaterialTextView textFive;

  @NonNull
  public final MaterialTextView textSix;

  @NonNull
  public final MaterialTextView textSeven;

  @NonNull
  public final MaterialTextView textEight;

  @NonNull
  public final MaterialTextView textNine;

  @NonNull
  public final MaterialTextView textTen;

  @NonNull
  public final MaterialTextView textEleven;

  @NonNull
  public final MaterialTextView textTwelve;

  /**
   * Twelve MaterialTextView parameters run in a row. An out-of-order argument at the call in bind
   * compiles and silently binds a text field to the wrong view, so that call must keep this
   * parameter order.
   */
  private NestedScrollDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton actionButton, @NonNull View dividerTop,
      @NonNull View dividerBottom, @NonNull Group contentGroup, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull AppCompatImageView thirdIcon,
      @NonNull MaterialTextView textOne, @NonNull MaterialTextView textTwo,
      @NonNull MaterialTextView textThree, @NonNull MaterialTextView textFour,
      @NonNull MaterialTextView textFive, @NonNull MaterialTextView textSix,
      @NonNull MaterialTextView textSeven, @NonNull MaterialTextView textEight,
      @NonNull MaterialTextView textNine, @NonNull MaterialTextView textTen,
      @NonNull MaterialTextView textEleven, @NonNull MaterialTextView textTwelve) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.contentGroup = contentGroup;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params and is not attached to anything.
   */
  @NonNull
  public static NestedScrollDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false and addView attaches afterwards, so attachToParent true needs a
   * non-null parent. Because attaching happens before bind, a failed lookup still leaves the root
   * added to parent.
   */
  @NonNull
  public static NestedScrollDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nested_scroll_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedScrollDetailsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the absent view. With
    // several absent, the earliest in this sequence is reported.
    missingId: {
      id = R.id.nested_scroll_details_action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // dividerTop uses the shared common_divider id, the same id RecyclerScrollBinding2 binds to
      // its secondDivider.
      id = R.id.common_divider;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.nested_scroll_details_bottom_divider;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // contentGroup uses the shared common_group id, also bound by RecyclerScrollBinding2 as its
      // detailsGroup.
      id = R.id.common_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.nested_scroll_details_first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.nested_scroll_details_second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.nested_scroll_details_third_icon;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.nested_scroll_details_text_one;
      MaterialTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.nested_scroll_details_text_two;
      MaterialTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.nested_scroll_details_text_three;
      MaterialTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.nested_scroll_details_text_four;
      MaterialTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.nested_scroll_details_text_five;
      MaterialTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.nested_scroll_details_text_six;
      MaterialTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.nested_scroll_details_text_seven;
      MaterialTextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.nested_scroll_details_text_eight;
      MaterialTextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.nested_scroll_details_text_nine;
      MaterialTextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      // textTen takes the shared common_text id, unlike its neighbours, which have their own
      // screen-prefixed ids. Renaming that resource changes this lookup and those in
      // ConstraintScreenBinding and RecyclerScrollBinding2.
      id = R.id.common_text;
      MaterialTextView textTen = ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      id = R.id.nested_scroll_details_text_eleven;
      MaterialTextView textEleven = ViewBindings.findChildViewById(rootView, id);
      if (textEleven == null) {
        break missingId;
      }

      id = R.id.nested_scroll_details_text_twelve;
      MaterialTextView textTwelve = ViewBindings.findChildViewById(rootView, id);
      if (textTwelve == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs only after all lookups pass, so a root of another type
      // fails with ClassCastException rather than the missing-view message.
      return new NestedScrollDetailsBinding((NestedScrollView) rootView, actionButton, dividerTop,
          dividerBottom, contentGroup, firstIcon, secondIcon, thirdIcon, textOne, textTwo,
          textThree, textFour, textFive, textSix, textSeven, textEight, textNine, textTen,
          textEleven, textTwelve);
    }
    // The name has the form package:id/entry and goes into the exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
