/*
 * Binds the gauge dashboard layout, whose root is a NestedScrollView, to typed fields for the
 * button, images, gauge, dividers and text views inside it. Inflating goes through bind, which
 * looks up thirty-two children in a fixed order and fails on the first one absent. Only when all
 * are present does it call the private constructor with the root and every view. The fields are
 * final and public, so callers read and update the views directly, and getRoot gives the scroll
 * view to place on screen.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import digital.neobank.core.components.gauge.SemiCircleArcProgressBar;

public final class GaugeDashboardBinding implements ViewBinding {
  /**
   * Kept private and typed as NestedScrollView; bind casts the given root to this class, so any
   * other root class fails with ClassCastException at the final step.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * container is found by id below the scroll view, so it is a separate object from getRoot and
   * the layout must give it the container id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final SemiCircleArcProgressBar gauge;

  /**
   * dividerTop, dividerMiddle and dividerBottom are plain View references, so only View methods
   * such as visibility changes are available on them without a cast.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerBottom;

  /**
   * titleText is filled from the id gaugeTitleText, not titleText, so renaming either the field or
   * the layout id needs the lookup in bind changed to match.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final AppCompatImageView statusIconStart;

  @NonNull
  public final AppCompatImageView statusIconEnd;

  /**
   * The eight value fields and the seven footer fields are each bound to the id of the same name,
   * one lookup apiece, in numeric order.
   */
  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final TextView valueFive;

  @NonNull
  public final TextView valueSix;

  @NonNull
  public final TextView valueSeven;

  @NonNull
  public final TextView valueEight;

  @NonNull
  public final AppCompatImageView trendIcon;

  @NonNull
  public final TextView trendText;

  @NonNull
  public final TextView footer1;

  @NonNull
  public final TextView footer2;

  @NonNull
  public final TextView footer3;

  @NonNull
  public final TextView footer4;

  @NonNull
  public final TextView footer5;

  @NonNull
  public final TextView footer6;

  @NonNull
  public final TextView footer7;

  /**
   * Many parameters share the TextView or AppCompatImageView type, so swapping two arguments in
   * the call from bind still compiles and silently binds a view to the wrong field. The argument
   * order must follow this parameter list exactly.
   */
  private GaugeDashboardBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton actionButton, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView iconLeft, @NonNull AppCompatImageView iconRight,
      @NonNull SemiCircleArcProgressBar gauge, @NonNull View dividerTop,
      @NonNull View dividerMiddle, @NonNull View dividerBottom, @NonNull TextView titleText,
      @NonNull AppCompatImageView badgeIcon, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull TextView tertiaryText,
      @NonNull AppCompatImageView statusIconStart, @NonNull AppCompatImageView statusIconEnd,
      @NonNull TextView valueOne, @NonNull TextView valueTwo, @NonNull TextView valueThree,
      @NonNull TextView valueFour, @NonNull TextView valueFive, @NonNull TextView valueSix,
      @NonNull TextView valueSeven, @NonNull TextView valueEight, @NonNull AppCompatImageView trendIcon,
      @NonNull TextView trendText, @NonNull TextView footer1, @NonNull TextView footer2,
      @NonNull TextView footer3, @NonNull TextView footer4, @NonNull TextView footer5,
      @NonNull TextView footer6, @NonNull TextView footer7) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.gauge = gauge;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.titleText = titleText;
    this.badgeIcon = badgeIcon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.statusIconStart = statusIconStart;
    this.statusIconEnd = statusIconEnd;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.valueSix = valueSix;
    this.valueSeven = valueSeven;
    this.valueEight = valueEight;
    this.trendIcon = trendIcon;
    this.trendText = trendText;
    this.footer1 = footer1;
    this.footer2 = footer2;
    this.footer3 = footer3;
    this.footer4 = footer4;
    this.footer5 = footer5;
    this.footer6 = footer6;
    this.footer7 = footer7;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GaugeDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no layout params from a container until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaugeDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred: the inflater receives parent only to build fitting layout
    // params, and the root is added by hand when asked. This way bind gets the scroll view itself
    // rather than the parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.gauge_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaugeDashboardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the same error path. Because id is set
    // before each search, it holds the identifier of whichever view was missing when the break
    // happens.
    missingId: {
      id = R.id.actionButton;
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // MaterialButton here. A view with this id but of another class therefore throws
      // ClassCastException rather than taking the missing-view path.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iconLeft;
      AppCompatImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.iconRight;
      AppCompatImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.gauge;
      // The gauge must be a SemiCircleArcProgressBar in the layout; the assignment's cast enforces
      // that, like the other typed lookups.
      SemiCircleArcProgressBar gauge = ViewBindings.findChildViewById(rootView, id);
      if (gauge == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.dividerMiddle;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.gaugeTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.badgeIcon;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.tertiaryText;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = R.id.statusIconStart;
      AppCompatImageView statusIconStart = ViewBindings.findChildViewById(rootView, id);
      if (statusIconStart == null) {
        break missingId;
      }

      id = R.id.statusIconEnd;
      AppCompatImageView statusIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (statusIconEnd == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor parameters; when several views are
      // absent, the earliest in this sequence is the one named in the exception.
      id = R.id.valueOne;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.valueTwo;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = R.id.valueThree;
      TextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = R.id.valueFour;
      TextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      id = R.id.valueFive;
      TextView valueFive = ViewBindings.findChildViewById(rootView, id);
      if (valueFive == null) {
        break missingId;
      }

      id = R.id.valueSix;
      TextView valueSix = ViewBindings.findChildViewById(rootView, id);
      if (valueSix == null) {
        break missingId;
      }

      id = R.id.valueSeven;
      TextView valueSeven = ViewBindings.findChildViewById(rootView, id);
      if (valueSeven == null) {
        break missingId;
      }

      id = R.id.valueEight;
      TextView valueEight = ViewBindings.findChildViewById(rootView, id);
      if (valueEight == null) {
        break missingId;
      }

      id = R.id.trendIcon;
      AppCompatImageView trendIcon = ViewBindings.findChildViewById(rootView, id);
      if (trendIcon == null) {
        break missingId;
      }

      id = R.id.trendText;
      TextView trendText = ViewBindings.findChildViewById(rootView, id);
      if (trendText == null) {
        break missingId;
      }

      id = R.id.footer1;
      TextView footer1 = ViewBindings.findChildViewById(rootView, id);
      if (footer1 == null) {
        break missingId;
      }

      id = R.id.footer2;
      TextView footer2 = ViewBindings.findChildViewById(rootView, id);
      if (footer2 == null) {
        break missingId;
      }

      id = R.id.footer3;
      TextView footer3 = ViewBindings.findChildViewById(rootView, id);
      if (footer3 == null) {
        break missingId;
      }

      id = R.id.footer4;
      TextView footer4 = ViewBindings.findChildViewById(rootView, id);
      if (footer4 == null) {
        break missingId;
      }

      id = R.id.footer5;
      TextView footer5 = ViewBindings.findChildViewById(rootView, id);
      if (footer5 == null) {
        break missingId;
      }

      id = R.id.footer6;
      TextView footer6 = ViewBindings.findChildViewById(rootView, id);
      if (footer6 == null) {
        break missingId;
      }

      id = R.id.footer7;
      TextView footer7 = ViewBindings.findChildViewById(rootView, id);
      if (footer7 == null) {
        break missingId;
      }

      // The root cast happens only after all thirty-two lookups succeed, so a layout with a
      // missing view reports that view even if its root is not a NestedScrollView.
      return new GaugeDashboardBinding((NestedScrollView) rootView, actionButton, container,
          iconLeft, iconRight, gauge, dividerTop, dividerMiddle, dividerBottom, titleText,
          badgeIcon, primaryText, secondaryText, tertiaryText, statusIconStart, statusIconEnd,
          valueOne, valueTwo, valueThree, valueFour, valueFive, valueSix, valueSeven, valueEight,
          trendIcon, trendText, footer1, footer2, footer3, footer4, footer5, footer6, footer7);
    }
    // The break path resolves the stored id to its resource name, so the message names the exact
    // view. NullPointerException is thrown even though the cause is a layout mismatch rather than
    // a null dereference.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
