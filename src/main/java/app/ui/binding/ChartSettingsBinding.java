/*
 * Gives typed access to the twenty-two required child views of the chart_settings layout, whose
 * root is a NestedScrollView, so callers do not look them up themselves. Both inflate overloads
 * load the layout and pass its root to bind; bind can also be called directly on a view that is
 * already inflated. bind finds each child by id in a fixed order, stops at the first one that is
 * absent, and only builds the instance through the private constructor once all are found. A
 * missing child ends binding with a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;


public final class ChartSettingsBinding implements ViewBinding{
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageView imageLeft;

  @NonNull
  public final AppCompatImageView imageCenter;

  @NonNull
  public final AppCompatImageView imageRight;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Group groupTop;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group groupBottom;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialRadioButton radioPrimary;

  @NonNull
  public final RadioButton radioFirst;

  @NonNull
  public final RadioButton radioSecond;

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

  /**
   * The inflated root is kept private and is reached only through getRoot; bind casts the given
   * view to NestedScrollView before it is stored here.
   */
  @NonNull
  private final NestedScrollView rootView;

  private ChartSettingsBinding(@NonNull NestedScrollView rootView,
        @NonNull MaterialButton actionButton, @NonNull AppCompatImageView imageLeft,
        @NonNull AppCompatImageView imageCenter, @NonNull AppCompatImageView imageRight,
        @NonNull MaterialButton secondaryButton, @NonNull LinearLayout container,
        @NonNull Group groupTop, @NonNull ConstraintLayout contentLayout,
        @NonNull Group groupBottom, @NonNull View divider,
        @NonNull MaterialRadioButton radioPrimary, @NonNull RadioButton radioFirst,
        @NonNull RadioButton radioSecond, @NonNull MaterialTextView textOne,
        @NonNull MaterialTextView textTwo, @NonNull MaterialTextView textThree,
        @NonNull MaterialTextView textFour, @NonNull MaterialTextView textFive,
        @NonNull MaterialTextView textSix, @NonNull MaterialTextView textSeven,
        @NonNull MaterialTextView textEight, @NonNull MaterialTextView textNine) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.imageLeft = imageLeft;
    this.imageCenter = imageCenter;
    this.imageRight = imageRight;
    this.secondaryButton = secondaryButton;
    this.container = container;
    this.groupTop = groupTop;
    this.contentLayout = contentLayout;
    this.groupBottom = groupBottom;
    this.divider = divider;
    this.radioPrimary = radioPrimary;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView that was passed to bind, which lets the whole layout be
    // used where a single View is expected.
    return rootView;
  }

  @NonNull
  public static ChartSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is attached nowhere;
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; a non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.chart_settings, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartSettingsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // lookup that failed.
    int id;
    // Lookups run in this order, and the first null breaks out of the block, skipping the
    // constructor, so later views are never searched. For example, if imageCenter is absent,
    // actionButton and imageLeft are found, id is left as R.id.imageCenterId, and the code after
    // the block throws for that id.
    missingId: {
      id = R.id.actionButtonId;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches. The result is assigned to the declared type, so a view of another type that
      // carries this id fails with ClassCastException rather than yielding null.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.imageLeftId;
      AppCompatImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.imageCenterId;
      AppCompatImageView imageCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageCenter == null) {
        break missingId;
      }

      id = R.id.imageRightId;
      AppCompatImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.secondaryButtonId;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.containerId;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.groupTopId;
      Group groupTop = ViewBindings.findChildViewById(rootView, id);
      if (groupTop == null) {
        break missingId;
      }

      id = R.id.contentLayoutId;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.groupBottomId;
      Group groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.dividerId;
      // divider is taken as a plain View, so a view of any type with this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.radioPrimaryId;
      MaterialRadioButton radioPrimary = ViewBindings.findChildViewById(rootView, id);
      if (radioPrimary == null) {
        break missingId;
      }

      id = R.id.radioFirstId;
      RadioButton radioFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioFirst == null) {
        break missingId;
      }

      id = R.id.radioSecondId;
      RadioButton radioSecond = ViewBindings.findChildViewById(rootView, id);
      if (radioSecond == null) {
        break missingId;
      }

      id = R.id.textOneId;
      MaterialTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textTwoId;
      MaterialTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.textThreeId;
      MaterialTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.textFourId;
      MaterialTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.textFiveId;
      MaterialTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.textSixId;
      MaterialTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.textSevenId;
      MaterialTextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.textEightId;
      MaterialTextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.textNineId;
      MaterialTextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root type throws
      // ClassCastException here, even when every child was found.
      return new ChartSettingsBinding((NestedScrollView) rootView, actionButton, imageLeft,
          imageCenter, imageRight, secondaryButton, container, groupTop, contentLayout,
          groupBottom, divider, radioPrimary, radioFirst, radioSecond, textOne, textTwo,
          textThree, textFour, textFive, textSix, textSeven, textEight, textNine);
    }
    // Reached only through a break. getResourceName turns the integer id into a name of the form
    // package:id/entry, so the message names the missing view by its entry, such as imageCenterId.
    // It throws Resources.NotFoundException instead if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
