package app.ui.binding;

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

import app.ui.binding.Id;
import app.ui.binding.Layout;
import n0.a_2;
import n0.b_2;

/**
 * Binding for Layout.scrollDetails. The root is a NestedScrollView, and bind() resolves thirty-two
 * children. Every one is required, so a layout variant lacking any of them fails at bind time, not
 * at first use.
 */
public final class ScrollDetailsBinding implements a_2 {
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
   * Parameter order differs from field declaration order, for example textTwelve comes before
   * textEleven and textFourteen before textThirteen. Views of the same type are matched only by
   * position. Any change here must keep the call in bind() in the same order, or views are
   * silently swapped without a compile error.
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
    // Each assignment pairs a parameter with the field of the same name, so the field order above
    // does not matter. Only the parameter order does.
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
  public NestedScrollView b() {
    // Returns the NestedScrollView root, which is also what bind() casts rootView to.
    return rootView;
  }

  @NonNull
  public static ScrollDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually when asked. A true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(Layout.scrollDetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollDetailsBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported.
    int id;
    // The label block lets one shared error path report whichever lookup failed first. id is
    // written before every lookup, which keeps that report accurate.
    missingId: {
      id = Id.scrollDetailsPrimaryButton;
      MaterialButton primaryButton = b_2.a(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = Id.scrollDetailsSecondaryButton;
      MaterialButton secondaryButton = b_2.a(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = Id.scrollDetailsImageOne;
      AppCompatImageView imageOne = b_2.a(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = Id.scrollDetailsImageTwo;
      AppCompatImageView imageTwo = b_2.a(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = Id.scrollDetailsAnimation;
      LottieAnimationView animationView = b_2.a(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = Id.scrollDetailsFirstGroup;
      Group firstGroup = b_2.a(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = Id.scrollDetailsSecondGroup;
      Group secondGroup = b_2.a(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = Id.scrollDetailsThirdGroup;
      Group thirdGroup = b_2.a(rootView, id);
      if (thirdGroup == null) {
        break missingId;
      }

      id = Id.scrollDetailsViewOne;
      View viewOne = b_2.a(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = Id.scrollDetailsViewTwo;
      View viewTwo = b_2.a(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = Id.scrollDetailsViewThree;
      View viewThree = b_2.a(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = Id.scrollDetailsTextOne;
      MaterialTextView textOne = b_2.a(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = Id.scrollDetailsTextTwo;
      MaterialTextView textTwo = b_2.a(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = Id.scrollDetailsTextThree;
      MaterialTextView textThree = b_2.a(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = Id.scrollDetailsTextFour;
      MaterialTextView textFour = b_2.a(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = Id.scrollDetailsTextFive;
      MaterialTextView textFive = b_2.a(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = Id.scrollDetailsTextSix;
      MaterialTextView textSix = b_2.a(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = Id.scrollDetailsTextSeven;
      MaterialTextView textSeven = b_2.a(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = Id.scrollDetailsTextEight;
      MaterialTextView textEight = b_2.a(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = Id.scrollDetailsTextNine;
      MaterialTextView textNine = b_2.a(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = Id.scrollDetailsTextTwelve;
      MaterialTextView textTwelve = b_2.a(rootView, id);
      if (textTwelve == null) {
        break missingId;
      }

      id = Id.scrollDetailsTextEleven;
      MaterialTextView textEleven = b_2.a(rootView, id);
      if (textEleven == null) {
        break missingId;
      }

      id = Id.scrollDetailsTextFourteen;
      MaterialTextView textFourteen = b_2.a(rootView, id);
      if (textFourteen == null) {
        break missingId;
      }

      id = Id.scrollDetailsTextThirteen;
      MaterialTextView textThirteen = b_2.a(rootView, id);
      if (textThirteen == null) {
        break missingId;
      }

      id = Id.scrollDetailsTextSixteen;
      MaterialTextView textSixteen = b_2.a(rootView, id);
      if (textSixteen == null) {
        break missingId;
      }

      id = Id.scrollDetailsTextFifteen;
      MaterialTextView textFifteen = b_2.a(rootView, id);
      if (textFifteen == null) {
        break missingId;
      }

      id = Id.scrollDetailsTextEighteen;
      MaterialTextView textEighteen = b_2.a(rootView, id);
      if (textEighteen == null) {
        break missingId;
      }

      id = Id.scrollDetailsTextSeventeen;
      MaterialTextView textSeventeen = b_2.a(rootView, id);
      if (textSeventeen == null) {
        break missingId;
      }

      id = Id.scrollDetailsTextNineteen;
      MaterialTextView textNineteen = b_2.a(rootView, id);
      if (textNineteen == null) {
        break missingId;
      }

      id = Id.scrollDetailsTextTwenty;
      MaterialTextView textTwenty = b_2.a(rootView, id);
      if (textTwenty == null) {
        break missingId;
      }

      // textTwentyOne and textTwentyTwo use the shared IDs infoTextFirst and infoTextSecond, not
      // scrollDetails IDs. CardItemBinding7 binds the same two IDs. Renaming either ID in one
      // layout affects both bindings.
      id = Id.infoTextFirst;
      MaterialTextView textTwentyOne = b_2.a(rootView, id);
      if (textTwentyOne == null) {
        break missingId;
      }

      id = Id.infoTextSecond;
      MaterialTextView textTwentyTwo = b_2.a(rootView, id);
      if (textTwentyTwo == null) {
        break missingId;
      }

      id = Id.scrollDetailsTextTwentyThree;
      MaterialTextView textTwentyThree = b_2.a(rootView, id);
      if (textTwentyThree == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly, including its
      // out-of-sequence text views. The cast requires the XML root to be a NestedScrollView.
      return new ScrollDetailsBinding((NestedScrollView) rootView, primaryButton, secondaryButton,
          imageOne, imageTwo, animationView, firstGroup, secondGroup, thirdGroup, viewOne, viewTwo,
          viewThree, textOne, textTwo, textThree, textFour, textFive, textSix, textSeven, textEight,
          textNine, textTwelve, textEleven, textFourteen, textThirteen, textSixteen, textFifteen,
          textEighteen, textSeventeen, textNineteen, textTwenty, textTwentyOne, textTwentyTwo,
          textTwentyThree);
    }
    // Only reached after a break, when id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
