/*
 * Provides typed access to the scroll_details layout, whose root is a NestedScrollView, through
 * thirty-three required children: two buttons, two images, an animation view, three
 * ConstraintLayout groups, three untyped views and twenty-two text views. inflate builds the tree,
 * optionally adds it to a parent and passes the root to bind. bind resolves every child by id in
 * one fixed sequence. It either returns an instance with all fields set or throws a
 * NullPointerException naming the first id it could not find, so callers never see a partly filled
 * binding.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollDetailsBinding implements ViewBinding {
  /**
   * The scroll container itself, not a child found by id; callers reach it through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  /**
   * Groups are ConstraintLayout helpers that are views with their own ids, so bind finds them like
   * any other child.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final Group thirdGroup;

  @NonNull
  public final MaterialTextView textEight;

  @NonNull
  public final MaterialTextView textEleven;

  @NonNull
  public final MaterialTextView textEighteen;

  @NonNull
  public final MaterialTextView textFifteen;

  @NonNull
  public final MaterialTextView textFive;

  @NonNull
  public final MaterialTextView textFour;

  @NonNull
  public final MaterialTextView textFourteen;

  @NonNull
  public final MaterialTextView textNine;

  @NonNull
  public final MaterialTextView textNineteen;

  @NonNull
  public final MaterialTextView textOne;

  @NonNull
  public final MaterialTextView textSeven;

  @NonNull
  public final MaterialTextView textSeventeen;

  @NonNull
  public final MaterialTextView textSix;

  @NonNull
  public final MaterialTextView textSixteen;

  @NonNull
  public final MaterialTextView textThirteen;

  @NonNull
  public final MaterialTextView textThree;

  @NonNull
  public final MaterialTextView textTwelve;

  @NonNull
  public final MaterialTextView textTwenty;

  @NonNull
  public final MaterialTextView textTwentyOne;

  @NonNull
  public final MaterialTextView textTwentyThree;

  @NonNull
  public final MaterialTextView textTwentyTwo;

  @NonNull
  public final MaterialTextView textTwo;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewTwo;

  /**
   * Thirty-four positional parameters, twenty-two of one type; the call in bind must list them in
   * exactly this order, since a swap between two text views would compile and silently put the
   * wrong view in each field.
   */
  private ScrollDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull LottieAnimationView animationView, @NonNull Group firstGroup,
      @NonNull Group secondGroup, @NonNull Group thirdGroup, @NonNull View viewOne,
      @NonNull View viewTwo, @NonNull View viewThree, @NonNull MaterialTextView textOne,
      @NonNull MaterialTextView textTwo, @NonNull MaterialTextView textThree,
      @NonNull MaterialTextView textFour, @NonNull MaterialTextView textFive,
      @NonNull MaterialTextView textSix, @NonNull MaterialTextView textSeven,
      @NonNull MaterialTextView textEight, @NonNull MaterialTextView textNine,
      @NonNull MaterialTextView textTwelve, @NonNull MaterialTextView textEleven,
      @NonNull MaterialTextView textFourteen, @NonNull MaterialTextView textThirteen,
      @NonNull MaterialTextView textSixteen, @NonNull MaterialTextView textFifteen,
      @NonNull MaterialTextView textEighteen, @NonNull MaterialTextView textSeventeen,
      @NonNull MaterialTextView textNineteen, @NonNull MaterialTextView textTwenty,
      @NonNull MaterialTextView textTwentyOne, @NonNull MaterialTextView textTwentyTwo,
      @NonNull MaterialTextView textTwentyThree) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.animationView = animationView;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTwelve = textTwelve;
    this.textEleven = textEleven;
    this.textFourteen = textFourteen;
    this.textThirteen = textThirteen;
    this.textSixteen = textSixteen;
    this.textFifteen = textFifteen;
    this.textEighteen = textEighteen;
    this.textSeventeen = textSeventeen;
    this.textNineteen = textNineteen;
    this.textTwenty = textTwenty;
    this.textTwentyOne = textTwentyOne;
    this.textTwentyTwo = textTwentyTwo;
    this.textTwentyThree = textTwentyThree;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root comes back detached and the caller must add it to a
   * hierarchy.
   */
  @NonNull
  public static ScrollDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the NestedScrollView root for bind rather than the
    // parent; a parent given here still supplies layout parameters for it, and a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.scroll_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollDetailsBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported.
    int id;
    // Leaving this block through any break carries the id just tried to the error path below; it
    // has no normal exit, because it ends in a return.
    missingId: {
      // Buttons, images and the animation view are checked before groups, plain views and text
      // views, so a missing button is reported ahead of any missing text view.
      id = R.id.scrollDetailsPrimaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.scrollDetailsSecondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.scrollDetailsImageOne;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.scrollDetailsImageTwo;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.scrollDetailsAnimation;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // From here the three Group helpers are resolved; each is a required child, so removing a
      // group from the layout makes bind throw.
      id = R.id.scrollDetailsFirstGroup;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.scrollDetailsSecondGroup;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.scrollDetailsThirdGroup;
      Group thirdGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroup == null) {
        break missingId;
      }

      // The three plain views come next; a view of any type with the matching id passes, so only a
      // missing id, not a changed view type, makes this step fail.
      id = R.id.scrollDetailsViewOne;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.scrollDetailsViewTwo;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = R.id.scrollDetailsViewThree;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      // Text views one to nine are looked up in numeric order; after that the sequence swaps
      // pairs, as below.
      id = R.id.scrollDetailsTextOne;
      MaterialTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.scrollDetailsTextTwo;
      MaterialTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.scrollDetailsTextThree;
      MaterialTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.scrollDetailsTextFour;
      MaterialTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.scrollDetailsTextFive;
      MaterialTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.scrollDetailsTextSix;
      MaterialTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.scrollDetailsTextSeven;
      MaterialTextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.scrollDetailsTextEight;
      MaterialTextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.scrollDetailsTextNine;
      MaterialTextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      // Twelve is checked before eleven, and later fourteen before thirteen, sixteen before
      // fifteen and eighteen before seventeen; when both of a pair are missing the higher number
      // is reported, and the constructor call lists them in the same swapped order.
      id = R.id.scrollDetailsTextTwelve;
      MaterialTextView textTwelve = ViewBindings.findChildViewById(rootView, id);
      if (textTwelve == null) {
        break missingId;
      }

      id = R.id.scrollDetailsTextEleven;
      MaterialTextView textEleven = ViewBindings.findChildViewById(rootView, id);
      if (textEleven == null) {
        break missingId;
      }

      id = R.id.scrollDetailsTextFourteen;
      MaterialTextView textFourteen = ViewBindings.findChildViewById(rootView, id);
      if (textFourteen == null) {
        break missingId;
      }

      id = R.id.scrollDetailsTextThirteen;
      MaterialTextView textThirteen = ViewBindings.findChildViewById(rootView, id);
      if (textThirteen == null) {
        break missingId;
      }

      id = R.id.scrollDetailsTextSixteen;
      MaterialTextView textSixteen = ViewBindings.findChildViewById(rootView, id);
      if (textSixteen == null) {
        break missingId;
      }

      id = R.id.scrollDetailsTextFifteen;
      MaterialTextView textFifteen = ViewBindings.findChildViewById(rootView, id);
      if (textFifteen == null) {
        break missingId;
      }

      id = R.id.scrollDetailsTextEighteen;
      MaterialTextView textEighteen = ViewBindings.findChildViewById(rootView, id);
      if (textEighteen == null) {
        break missingId;
      }

      id = R.id.scrollDetailsTextSeventeen;
      MaterialTextView textSeventeen = ViewBindings.findChildViewById(rootView, id);
      if (textSeventeen == null) {
        break missingId;
      }

      id = R.id.scrollDetailsTextNineteen;
      MaterialTextView textNineteen = ViewBindings.findChildViewById(rootView, id);
      if (textNineteen == null) {
        break missingId;
      }

      id = R.id.scrollDetailsTextTwenty;
      MaterialTextView textTwenty = ViewBindings.findChildViewById(rootView, id);
      if (textTwenty == null) {
        break missingId;
      }

      // textTwentyOne and textTwentyTwo take the ids infoTextFirst and infoTextSecond, which
      // CardItemBinding7 also binds, so an error naming either id does not by itself show which
      // layout lacked it.
      id = R.id.infoTextFirst;
      MaterialTextView textTwentyOne = ViewBindings.findChildViewById(rootView, id);
      if (textTwentyOne == null) {
        break missingId;
      }

      id = R.id.infoTextSecond;
      MaterialTextView textTwentyTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwentyTwo == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all thirty-three children were found.
      id = R.id.scrollDetailsTextTwentyThree;
      MaterialTextView textTwentyThree = ViewBindings.findChildViewById(rootView, id);
      if (textTwentyThree == null) {
        break missingId;
      }

      // The NestedScrollView cast is unchecked, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ScrollDetailsBinding((NestedScrollView) rootView, primaryButton, secondaryButton,
          imageOne, imageTwo, animationView, firstGroup, secondGroup, thirdGroup, viewOne, viewTwo,
          viewThree, textOne, textTwo, textThree, textFour, textFive, textSix, textSeven, textEight,
          textNine, textTwelve, textEleven, textFourteen, textThirteen, textSixteen, textFifteen,
          textEighteen, textSeventeen, textNineteen, textTwenty, textTwentyOne, textTwentyTwo,
          textTwentyThree);
    }
    // Example: if both buttons, both images, the animation and the first group are found but
    // scrollDetailsSecondGroup is missing, the seventh lookup breaks, id equals
    // R.id.scrollDetailsSecondGroup and the message names it; the remaining twenty-six lookups are
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
