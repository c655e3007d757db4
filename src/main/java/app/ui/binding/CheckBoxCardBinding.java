/*
 * Holds typed references to the views of the check_box_card layout, so callers reach them as
 * fields instead of looking each one up by id. Both inflate overloads end in bind. bind finds
 * every required view under the root, wraps the included title row in its own TitleRowBinding, and
 * only then calls the private constructor. A binding therefore exists only when every view was
 * found; otherwise bind throws with the resource name of the first absent id. The instance keeps
 * no other state, and getRoot returns the ScrollView that the layout's root must be.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.loading.CustomLoading;

public final class CheckBoxCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ScrollView so callers
   * need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final RelativeLayout middleLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final CustomLoading loadingView;

  /**
   * A nested binding rather than a view: its fields give access to the children of the included
   * title row.
   */
  @NonNull
  public final TitleRowBinding includedLayout;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Private so that bind is the only way to build an instance, which keeps every field non-null as
   * the annotations state.
   */
  private CheckBoxCardBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout topLayout,
                              @NonNull RelativeLayout middleLayout,
                              @NonNull ConstraintLayout bottomLayout,
                              @NonNull MaterialButton actionButton,
                              @NonNull MaterialCheckBox checkBox,
                              @NonNull LinearLayout linearContainer,
                              @NonNull MaterialTextView titleText, @NonNull CardView cardView,
                              @NonNull MaterialTextView descriptionText,
                              @NonNull AppCompatImageView iconOne,
                              @NonNull AppCompatImageView iconTwo,
                              @NonNull AppCompatImageView iconThree,
                              @NonNull CustomLoading loadingView,
                              @NonNull TitleRowBinding includedLayout,
                              @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.actionButton = actionButton;
    this.checkBox = checkBox;
    this.linearContainer = linearContainer;
    this.titleText = titleText;
    this.cardView = cardView;
    this.descriptionText = descriptionText;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.loadingView = loadingView;
    this.includedLayout = includedLayout;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view: no parent is given and nothing is attached, so the caller must add
    // getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckBoxCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from the
    // parent while still returning the inflated root. With true it would return the parent
    // instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.check_box_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: each id is searched under it, and the final cast
   * throws ClassCastException if it is not a ScrollView.
   */
  @NonNull
  public static CheckBoxCardBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The lookups run in a fixed order and stop at the first absent view, so later ids are never
    // checked. For example, if the middle layout is absent, id still holds
    // R.id.checkBoxCardMiddleLayout when the break lands after the block.
    missingId: {
      id = R.id.checkBoxCardTopLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.checkBoxCardMiddleLayout;
      RelativeLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.checkBoxCardBottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.checkBoxCardActionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.checkBoxCardCheckBox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBoxCardLinearContainer;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.checkBoxCardTitleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.checkBoxCardCardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkBoxCardDescriptionText;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.checkBoxCardIconOne;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.checkBoxCardIconTwo;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.checkBoxCardIconThree;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.checkBoxCardLoadingView;
      CustomLoading loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.checkBoxCardIncludedLayout;
      // Only the root of the included layout is looked up here; TitleRowBinding.bind resolves its
      // children, and its result is what the field stores.
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      TitleRowBinding binding_includedLayout = TitleRowBinding.bind(includedLayout);

      id = R.id.checkBoxCardFooterText;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all constructor arguments are non-null.
      return new CheckBoxCardBinding((ScrollView) rootView, topLayout, middleLayout, bottomLayout,
          actionButton, checkBox, linearContainer, titleText, cardView, descriptionText, iconOne,
          iconTwo, iconThree, loadingView, binding_includedLayout, footerText);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message ends with that name, for
    // example ending in checkBoxCardTitleText when the title text is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
