/*
 * Holds typed references to the views of the detail scroll layout, so callers can reach them
 * without repeated id lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up each required child in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. Once built, an instance only exposes those views and keeps
 * no other state.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


/**
 * Every view field is final and set once by the private constructor, which only bind calls, so a
 * binding either holds all of its views or is never created.
 */
public final class DetailScrollBinding5 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootScrollView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final View dividerView;

  /**
   * bind fills this from rootView, so it is the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView valueOneText;

  @NonNull
  public final MaterialTextView valueTwoText;

  @NonNull
  public final MaterialTextView labelOneText;

  @NonNull
  public final MaterialTextView labelTwoText;

  @NonNull
  public final MaterialTextView labelThreeText;

  @NonNull
  public final MaterialTextView labelFourText;

  private DetailScrollBinding5(@NonNull NestedScrollView rootScrollView,
      @NonNull MaterialButton actionButton, @NonNull ConstraintLayout headerLayout,
      @NonNull View dividerView, @NonNull NestedScrollView contentScrollView,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView valueOneText, @NonNull MaterialTextView valueTwoText,
      @NonNull MaterialTextView labelOneText, @NonNull MaterialTextView labelTwoText,
      @NonNull MaterialTextView labelThreeText, @NonNull MaterialTextView labelFourText) {
    this.rootScrollView = rootScrollView;
    this.actionButton = actionButton;
    this.headerLayout = headerLayout;
    this.dividerView = dividerView;
    this.contentScrollView = contentScrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueOneText = valueOneText;
    this.valueTwoText = valueTwoText;
    this.labelOneText = labelOneText;
    this.labelTwoText = labelTwoText;
    this.labelThreeText = labelThreeText;
    this.labelFourText = labelFourText;
  }

  /**
   * Returns the top of the inflated tree, typed as the scroll view so callers need no cast; this
   * is the view to put on screen.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static DetailScrollBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScrollBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is false so inflate returns the layout's root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.layout_detail_scroll5, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated view; rootView must be a NestedScrollView carrying every required
   * id, otherwise this throws ClassCastException or NullPointerException.
   */
  @NonNull
  public static DetailScrollBinding5 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, so only a complete
    // set of views reaches the constructor; lookups run in field order, so with both
    // idActionButton and idDivider absent the message names idActionButton.
    missingId: {
      id = R.id.idActionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.idHeaderLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.idDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The content scroll view is the root itself, so it is cast rather than looked up among the
      // children, and it can never cause a missing-view error.
      NestedScrollView contentScrollView = (NestedScrollView) rootView;

      id = R.id.idDetailTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.idDetailSubtitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.idDetailValueOne;
      MaterialTextView valueOneText = ViewBindings.findChildViewById(rootView, id);
      if (valueOneText == null) {
        break missingId;
      }

      id = R.id.idDetailValueTwo;
      MaterialTextView valueTwoText = ViewBindings.findChildViewById(rootView, id);
      if (valueTwoText == null) {
        break missingId;
      }

      id = R.id.idDetailLabelOne;
      MaterialTextView labelOneText = ViewBindings.findChildViewById(rootView, id);
      if (labelOneText == null) {
        break missingId;
      }

      id = R.id.idDetailLabelTwo;
      MaterialTextView labelTwoText = ViewBindings.findChildViewById(rootView, id);
      if (labelTwoText == null) {
        break missingId;
      }

      id = R.id.idDetailLabelThree;
      MaterialTextView labelThreeText = ViewBindings.findChildViewById(rootView, id);
      if (labelThreeText == null) {
        break missingId;
      }

      id = R.id.idDetailLabelFour;
      MaterialTextView labelFourText = ViewBindings.findChildViewById(rootView, id);
      if (labelFourText == null) {
        break missingId;
      }

      return new DetailScrollBinding5((NestedScrollView) rootView, actionButton, headerLayout,
          dividerView, contentScrollView, titleText, subtitleText, valueOneText, valueTwoText,
          labelOneText, labelTwoText, labelThreeText, labelFourText);
    }
    // getResourceName turns the numeric id into its full resource name for the message; this runs
    // only after a break has left the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
