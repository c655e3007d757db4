/*
 * Binds the loading layout: a NestedScrollView root containing a CustomLoading view, three images,
 * a ConstraintLayout Group, two plain Views and four text views. inflate expands the layout and
 * hands the root to bind. bind searches the eleven required child ids in the order the fields are
 * declared and passes the results to the private constructor. The first id that cannot be found
 * stops the search and becomes a NullPointerException naming that id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.neobank.core.components.loading.CustomLoading;


public final class LoadingBinding2 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Filled from the view with id loading_view. That view must be a CustomLoading, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomLoading animationView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Filled from the view with id loading_background.
   */
  @NonNull
  public final AppCompatImageView backgroundImage;

  /**
   * Group is a ConstraintLayout helper that is itself a View, so it is found by id like the
   * others. Visibility set on it is applied by ConstraintLayout to the views it references.
   */
  @NonNull
  public final Group buttonGroup;

  /**
   * Typed only as View, so a view of any type may carry the id button_touch_target without
   * breaking bind.
   */
  @NonNull
  public final View buttonTouchTarget;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleText2;

  @NonNull
  public final TextView titleText3;

  @NonNull
  public final TextView titleText4;

  private LoadingBinding2(@NonNull NestedScrollView rootView,
      @NonNull CustomLoading animationView, @NonNull ImageView arrowIcon,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView backgroundImage,
      @NonNull Group buttonGroup, @NonNull View buttonTouchTarget, @NonNull View dividerLine,
      @NonNull TextView titleText, @NonNull TextView titleText2, @NonNull TextView titleText3,
      @NonNull TextView titleText4) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.arrowIcon = arrowIcon;
    this.backButton = backButton;
    this.backgroundImage = backgroundImage;
    this.buttonGroup = buttonGroup;
    this.buttonTouchTarget = buttonTouchTarget;
    this.dividerLine = dividerLine;
    this.titleText = titleText;
    this.titleText2 = titleText2;
    this.titleText3 = titleText3;
    this.titleText4 = titleText4;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false keeps the root unattached. addView then attaches
    // it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding2 bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so the message after a break names the
    // first absent view. For example, with titleText_2 and titleText_4 both absent, only
    // titleText_2 is reported.
    missingId: {
      id = R.id.loading_view;
      CustomLoading animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.loading_background;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.button_group;
      Group buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.button_touch_target;
      View buttonTouchTarget = ViewBindings.findChildViewById(rootView, id);
      if (buttonTouchTarget == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleText_2;
      TextView titleText2 = ViewBindings.findChildViewById(rootView, id);
      if (titleText2 == null) {
        break missingId;
      }

      id = R.id.titleText_3;
      TextView titleText3 = ViewBindings.findChildViewById(rootView, id);
      if (titleText3 == null) {
        break missingId;
      }

      id = R.id.titleText_4;
      TextView titleText4 = ViewBindings.findChildViewById(rootView, id);
      if (titleText4 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a NestedScrollView.
      return new LoadingBinding2((NestedScrollView) rootView, animationView, arrowIcon, backButton,
          backgroundImage, buttonGroup, buttonTouchTarget, dividerLine, titleText, titleText2,
          titleText3, titleText4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
