/*
 * Gives the main screen's layout a typed handle: seven buttons, a logo, a guideline, seven linear
 * panels and six labels, each in a final field. Either inflate overload builds the view tree from
 * screen_main and passes its root to bind. bind fetches the twenty-two children by id in field
 * order, breaking to a single error path at the first one missing. That path throws a
 * NullPointerException naming the missing id's resource, so only a full set reaches the private
 * constructor.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;


public final class ScreenMainBinding implements androidx.viewbinding.ViewBinding {

  /**
   * Returned by getRoot. bind produces it by casting the view it was given, so the root of
   * screen_main must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFirst;

  @NonNull
  public final Button buttonSecond;

  @NonNull
  public final Button buttonThird;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final Button buttonFourth;

  @NonNull
  public final LinearLayout panelOne;

  @NonNull
  public final Button buttonFifth;

  @NonNull
  public final LinearLayout panelTwo;

  @NonNull
  public final Button buttonSix;

  @NonNull
  public final Button buttonSeven;

  /**
   * A Guideline is a ConstraintLayout helper view; bind requires it by id like any other child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout panelThree;

  @NonNull
  public final LinearLayout panelFour;

  @NonNull
  public final LinearLayout panelFive;

  @NonNull
  public final LinearLayout panelSix;

  @NonNull
  public final LinearLayout panelSeven;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ScreenMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonFirst,
      @NonNull Button buttonSecond, @NonNull Button buttonThird,
      @NonNull AppCompatImageView logo, @NonNull Button buttonFourth,
      @NonNull LinearLayout panelOne, @NonNull Button buttonFifth,
      @NonNull LinearLayout panelTwo, @NonNull Button buttonSix, @NonNull Button buttonSeven,
      @NonNull Guideline guideline, @NonNull LinearLayout panelThree,
      @NonNull LinearLayout panelFour, @NonNull LinearLayout panelFive,
      @NonNull LinearLayout panelSix, @NonNull LinearLayout panelSeven,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull TextView labelSix) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.buttonThird = buttonThird;
    this.logo = logo;
    this.buttonFourth = buttonFourth;
    this.panelOne = panelOne;
    this.buttonFifth = buttonFifth;
    this.panelTwo = panelTwo;
    this.buttonSix = buttonSix;
    this.buttonSeven = buttonSeven;
    this.guideline = guideline;
    this.panelThree = panelThree;
    this.panelFour = panelFour;
    this.panelFive = panelFive;
    this.panelSix = panelSix;
    this.panelSeven = panelSeven;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is returned detached, and its layout attributes have no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater produce matching layout parameters for the root, while
    // false keeps it from attaching. The next step attaches the root only if asked.
    View root = inflater.inflate(R.layout.screen_main, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMainBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.main_button_first;
      // The result is cast to Button at this assignment, so a view of another type under this id
      // throws ClassCastException, not the missing-view error.
      Button buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = R.id.main_button_second;
      Button buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = R.id.main_button_third;
      Button buttonThird = ViewBindings.findChildViewById(rootView, id);
      if (buttonThird == null) {
        break missingId;
      }

      id = R.id.main_logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.main_button_fourth;
      Button buttonFourth = ViewBindings.findChildViewById(rootView, id);
      if (buttonFourth == null) {
        break missingId;
      }

      id = R.id.main_panel_one;
      LinearLayout panelOne = ViewBindings.findChildViewById(rootView, id);
      if (panelOne == null) {
        break missingId;
      }

      id = R.id.main_button_fifth;
      Button buttonFifth = ViewBindings.findChildViewById(rootView, id);
      if (buttonFifth == null) {
        break missingId;
      }

      id = R.id.main_panel_two;
      LinearLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
      if (panelTwo == null) {
        break missingId;
      }

      id = R.id.main_button_six;
      Button buttonSix = ViewBindings.findChildViewById(rootView, id);
      if (buttonSix == null) {
        break missingId;
      }

      id = R.id.main_button_seven;
      Button buttonSeven = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeven == null) {
        break missingId;
      }

      id = R.id.main_guideline;
      // Located the same way as the visible children, so a layout without this guideline fails
      // bind even though a guideline is not drawn.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.main_panel_three;
      LinearLayout panelThree = ViewBindings.findChildViewById(rootView, id);
      if (panelThree == null) {
        break missingId;
      }

      id = R.id.main_panel_four;
      LinearLayout panelFour = ViewBindings.findChildViewById(rootView, id);
      if (panelFour == null) {
        break missingId;
      }

      id = R.id.main_panel_five;
      LinearLayout panelFive = ViewBindings.findChildViewById(rootView, id);
      if (panelFive == null) {
        break missingId;
      }

      id = R.id.main_panel_six;
      LinearLayout panelSix = ViewBindings.findChildViewById(rootView, id);
      if (panelSix == null) {
        break missingId;
      }

      id = R.id.main_panel_seven;
      LinearLayout panelSeven = ViewBindings.findChildViewById(rootView, id);
      if (panelSeven == null) {
        break missingId;
      }

      id = R.id.main_label_one;
      // Labels are looked up last. If all panels are found but main_label_one is absent, the break
      // leaves id at R.id.main_label_one and the error names it.
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.main_label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.main_label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.main_label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.main_label_five;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.main_label_six;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, in which buttons and panels are
      // interleaved. Several neighbouring parameters share a type, so a swap would still compile.
      return new ScreenMainBinding((ConstraintLayout) rootView, buttonFirst, buttonSecond,
          buttonThird, logo, buttonFourth, panelOne, buttonFifth, panelTwo, buttonSix, buttonSeven,
          guideline, panelThree, panelFour, panelFive, panelSix, panelSeven, labelOne, labelTwo,
          labelThree, labelFour, labelFive, labelSix);
    }
    // getResourceName turns the int id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
