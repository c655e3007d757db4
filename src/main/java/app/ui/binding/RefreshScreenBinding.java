/*
 * Inflates the refresh_screen layout, or wraps an already inflated one, and exposes its images,
 * gauge, inner layouts, buttons, nested scroll content, list, dividers, texts and trapezium view
 * as typed fields. Both inflate overloads end in bind, which runs one lookup per id in a fixed
 * order, stops at the first absent view and throws NullPointerException naming it. The
 * SwipeRefreshLayout root is also handed out as refreshContainer. Only bind calls the private
 * constructor, so a binding exists only after every lookup succeeded.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.gauge.GaugeCircleArcProgressBar;
import digital.neobank.core.components.gauge.TrapeziumView;

public final class RefreshScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind sets it and refreshContainer from the same cast root.
   */
  private final SwipeRefreshLayout rootRefreshLayout;

  /**
   * Like the other looked-up fields, assigned once in the constructor from a view that bind has
   * already checked for null.
   */
  public final AppCompatImageView imageOne;

  public final AppCompatImageView imageTwo;

  public final AppCompatImageView imageThree;

  public final GaugeCircleArcProgressBar gaugeProgress;

  public final ConstraintLayout layoutOne;

  public final ConstraintLayout layoutTwo;

  /**
   * Both buttons are MaterialButton lookups, so a plain Button under either id would fail the
   * assignment with ClassCastException.
   */
  public final MaterialButton buttonOne;

  public final MaterialButton buttonTwo;

  public final AppCompatImageView imageFour;

  public final AppCompatImageView imageFive;

  public final ConstraintLayout layoutThree;

  public final AppCompatImageView imageSix;

  public final AppCompatImageView imageSeven;

  public final AppCompatImageView imageEight;

  public final AppCompatImageView imageNine;

  public final AppCompatImageView imageTen;

  public final AppCompatImageView imageEleven;

  public final ConstraintLayout layoutFour;

  /**
   * Looked up by id, so it is a NestedScrollView inside the root, distinct from the
   * SwipeRefreshLayout root itself.
   */
  public final NestedScrollView scrollContent;

  public final RecyclerView recyclerList;

  public final View dividerOne;

  public final View dividerTwo;

  /**
   * The mixed TextView and MaterialTextView field types follow the lookup types in bind; a
   * MaterialTextView may sit under a TextView-typed id, but not the reverse.
   */
  public final MaterialTextView titleText;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final MaterialTextView textFour;

  public final MaterialTextView textFive;

  public final TextView textSix;

  public final TextView textSeven;

  public final TextView textEight;

  public final TextView textNine;

  public final TextView textTen;

  public final TextView textEleven;

  public final AppCompatImageView imageTwelve;

  public final TextView textTwelve;

  public final TextView textThirteen;

  public final AppCompatImageView imageThirteen;

  public final TextView textFourteen;

  public final MaterialTextView textFifteen;

  public final MaterialTextView textSixteen;

  public final TextView textSeventeen;

  public final MaterialTextView textEighteen;

  public final MaterialTextView textNineteen;

  /**
   * Same object as getRoot(), filled by casting the root rather than by an id lookup.
   */
  public final SwipeRefreshLayout refreshContainer;

  /**
   * Required like every other child; a layout variant without refresh_trapezium_chart cannot be
   * bound by this class.
   */
  public final TrapeziumView trapeziumChart;

  /**
   * Private, so bind is the only way to build an instance; arguments are positional and many
   * neighbours share a type, so swapping two at the call site would compile and silently cross the
   * fields.
   */
  private RefreshScreenBinding(SwipeRefreshLayout rootView,
      AppCompatImageView imageOne, AppCompatImageView imageTwo,
      AppCompatImageView imageThree, GaugeCircleArcProgressBar gaugeProgress,
      ConstraintLayout layoutOne, ConstraintLayout layoutTwo,
      MaterialButton buttonOne, MaterialButton buttonTwo,
      AppCompatImageView imageFour, AppCompatImageView imageFive,
      ConstraintLayout layoutThree, AppCompatImageView imageSix,
      AppCompatImageView imageSeven, AppCompatImageView imageEight,
      AppCompatImageView imageNine, AppCompatImageView imageTen,
      AppCompatImageView imageEleven, ConstraintLayout layoutFour,
      NestedScrollView scrollContent, RecyclerView recyclerList,
      View dividerOne, View dividerTwo, MaterialTextView titleText,
      TextView textOne, TextView textTwo, TextView textThree,
      MaterialTextView textFour, MaterialTextView textFive,
      TextView textSix, TextView textSeven, TextView textEight,
      TextView textNine, TextView textTen, TextView textEleven,
      AppCompatImageView imageTwelve, TextView textTwelve,
      TextView textThirteen, AppCompatImageView imageThirteen,
      TextView textFourteen, MaterialTextView textFifteen,
      MaterialTextView textSixteen, TextView textSeventeen,
      MaterialTextView textEighteen, MaterialTextView textNineteen,
      SwipeRefreshLayout refreshContainer, TrapeziumView trapeziumChart) {
    this.rootRefreshLayout = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.gaugeProgress = gaugeProgress;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.layoutThree = layoutThree;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.imageEight = imageEight;
    this.imageNine = imageNine;
    this.imageTen = imageTen;
    this.imageEleven = imageEleven;
    this.layoutFour = layoutFour;
    this.scrollContent = scrollContent;
    this.recyclerList = recyclerList;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.titleText = titleText;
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
    this.imageTwelve = imageTwelve;
    this.textTwelve = textTwelve;
    this.textThirteen = textThirteen;
    this.imageThirteen = imageThirteen;
    this.textFourteen = textFourteen;
    this.textFifteen = textFifteen;
    this.textSixteen = textSixteen;
    this.textSeventeen = textSeventeen;
    this.textEighteen = textEighteen;
    this.textNineteen = textNineteen;
    // refreshContainer and the root field are filled from the same rootView, so changes through
    // either reach the same widget.
    this.refreshContainer = refreshContainer;
    this.trapeziumChart = trapeziumChart;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootRefreshLayout;
  }

  public static RefreshScreenBinding inflate(LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no layout params from a parent and the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static RefreshScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but a parent lets the parent build layout params; addView below
    // then attaches, so the return is still a binding for the new root, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.refresh_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is already in parent before bind runs, so a bind
    // failure leaves it attached.
    return bind(root);
  }

  public static RefreshScreenBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first lookup; if refresh_image_one is absent the break happens with id still set to
      // it, so the message names refresh_image_one and nothing else is searched.
      id = R.id.refresh_image_one;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.refresh_image_two;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.refresh_image_three;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.refresh_gauge_progress;
      // The lookup's declared type is the gauge class, so a different widget under
      // refresh_gauge_progress fails with ClassCastException here, not with the missing-id
      // message.
      GaugeCircleArcProgressBar gaugeProgress = ViewBindings.findChildViewById(rootView, id);
      if (gaugeProgress == null) {
        break missingId;
      }

      id = R.id.refresh_layout_one;
      ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.refresh_layout_two;
      ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.refresh_button_one;
      // Lookups run strictly in this order; if both buttons are absent, only refresh_button_one is
      // reported because the break stops at the first failure.
      MaterialButton buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.refresh_button_two;
      MaterialButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.refresh_image_four;
      AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.refresh_image_five;
      AppCompatImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.refresh_layout_three;
      ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.refresh_image_six;
      AppCompatImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.refresh_image_seven;
      AppCompatImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageSeven == null) {
        break missingId;
      }

      id = R.id.refresh_image_eight;
      AppCompatImageView imageEight = ViewBindings.findChildViewById(rootView, id);
      if (imageEight == null) {
        break missingId;
      }

      id = R.id.refresh_image_nine;
      AppCompatImageView imageNine = ViewBindings.findChildViewById(rootView, id);
      if (imageNine == null) {
        break missingId;
      }

      id = R.id.refresh_image_ten;
      AppCompatImageView imageTen = ViewBindings.findChildViewById(rootView, id);
      if (imageTen == null) {
        break missingId;
      }

      id = R.id.refresh_image_eleven;
      AppCompatImageView imageEleven = ViewBindings.findChildViewById(rootView, id);
      if (imageEleven == null) {
        break missingId;
      }

      id = R.id.refresh_layout_four;
      // Container layouts are required too; a layout file without refresh_layout_four fails here
      // even when the lookups after it would succeed.
      ConstraintLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.refresh_scroll_content;
      // Searched from the root, so scroll_content must sit somewhere under the SwipeRefreshLayout;
      // views nested inside it are still found by the same root-based search.
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.refresh_recycler_list;
      // Only the list view itself is required here; its adapter and items are not touched by bind.
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.refresh_divider_one;
      // With the type View the assignment cannot fail on class, so a null return is the only way
      // this step ends bind.
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.refresh_divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.refresh_title_text;
      // The title and the numbered texts share one search from the root, so each id must be unique
      // in the layout; with duplicates the first match in the search order wins.
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.refresh_text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.refresh_text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.refresh_text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.refresh_text_four;
      // The first MaterialTextView-typed text: an id that holds only a plain TextView would throw
      // ClassCastException here, not NullPointerException.
      MaterialTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.refresh_text_five;
      MaterialTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.refresh_text_six;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.refresh_text_seven;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.refresh_text_eight;
      TextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.refresh_text_nine;
      TextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = R.id.refresh_text_ten;
      TextView textTen = ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      id = R.id.refresh_text_eleven;
      TextView textEleven = ViewBindings.findChildViewById(rootView, id);
      if (textEleven == null) {
        break missingId;
      }

      id = R.id.refresh_image_twelve;
      // An image lookup sits between text lookups; reordering these steps changes which id is
      // reported first when several are missing, but not which views are required.
      AppCompatImageView imageTwelve = ViewBindings.findChildViewById(rootView, id);
      if (imageTwelve == null) {
        break missingId;
      }

      id = R.id.refresh_text_twelve;
      TextView textTwelve = ViewBindings.findChildViewById(rootView, id);
      if (textTwelve == null) {
        break missingId;
      }

      id = R.id.refresh_text_thirteen;
      TextView textThirteen = ViewBindings.findChildViewById(rootView, id);
      if (textThirteen == null) {
        break missingId;
      }

      id = R.id.refresh_image_thirteen;
      AppCompatImageView imageThirteen = ViewBindings.findChildViewById(rootView, id);
      if (imageThirteen == null) {
        break missingId;
      }

      id = R.id.refresh_text_fourteen;
      TextView textFourteen = ViewBindings.findChildViewById(rootView, id);
      if (textFourteen == null) {
        break missingId;
      }

      id = R.id.refresh_text_fifteen;
      MaterialTextView textFifteen = ViewBindings.findChildViewById(rootView, id);
      if (textFifteen == null) {
        break missingId;
      }

      id = R.id.refresh_text_sixteen;
      MaterialTextView textSixteen = ViewBindings.findChildViewById(rootView, id);
      if (textSixteen == null) {
        break missingId;
      }

      id = R.id.refresh_text_seventeen;
      TextView textSeventeen = ViewBindings.findChildViewById(rootView, id);
      if (textSeventeen == null) {
        break missingId;
      }

      id = R.id.refresh_text_eighteen;
      MaterialTextView textEighteen = ViewBindings.findChildViewById(rootView, id);
      if (textEighteen == null) {
        break missingId;
      }

      id = R.id.refresh_text_nineteen;
      // Last text lookup before the root cast; getting past it means every text and image view was
      // found.
      MaterialTextView textNineteen = ViewBindings.findChildViewById(rootView, id);
      if (textNineteen == null) {
        break missingId;
      }

      // The root cast sits late in the sequence, so a wrongly typed root surfaces as
      // ClassCastException only after all earlier lookups succeed; an earlier missing id is
      // reported first.
      SwipeRefreshLayout refreshContainer = (SwipeRefreshLayout) rootView;

      id = R.id.refresh_trapezium_chart;
      // Final lookup; the trapezium view is the only required child checked after the root cast.
      TrapeziumView trapeziumChart = ViewBindings.findChildViewById(rootView, id);
      if (trapeziumChart == null) {
        break missingId;
      }

      // rootView goes in twice in effect, cast once as the root and once through refreshContainer
      // as a field, with the remaining arguments in constructor order.
      return new RefreshScreenBinding((SwipeRefreshLayout) rootView, imageOne, imageTwo, imageThree,
          gaugeProgress, layoutOne, layoutTwo, buttonOne, buttonTwo, imageFour, imageFive,
          layoutThree, imageSix, imageSeven, imageEight, imageNine, imageTen, imageEleven,
          layoutFour, scrollContent, recyclerList, dividerOne, dividerTwo, titleText, textOne,
          textTwo, textThree, textFour, textFive, textSix, textSeven, textEight, textNine, textTen,
          textEleven, imageTwelve, textTwelve, textThirteen, imageThirteen, textFourteen,
          textFifteen, textSixteen, textSeventeen, textEighteen, textNineteen, refreshContainer,
          trapeziumChart);
    }
    // Reached only through a break, so id holds the failed lookup; getResourceName turns it into a
    // package:type/entry name for the message, for example one ending in refresh_text_seven.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
