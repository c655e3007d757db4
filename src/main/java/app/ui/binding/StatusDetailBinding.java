package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.ui.binding.Id;
import app.ui.binding.Layout;
import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Holds the views of the Layout.statusDetail layout, whose root must be a NestedScrollView. Unlike
 * the other detail bindings, it has no field that aliases the root.
 */
public final class StatusDetailBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final MaterialButton button;

  public final MaterialButton secondaryButton;

  public final ConstraintLayout constraintLayout;

  public final View firstView;

  public final View secondView;

  public final View thirdView;

  public final Group firstGroup;

  public final AppCompatImageView firstImage;

  public final AppCompatImageView secondImage;

  public final AppCompatImageView thirdImage;

  public final AppCompatImageView fourthImage;

  public final AppCompatImageView fifthImage;

  public final AppCompatImageView sixthImage;

  public final Group secondGroup;

  public final Group thirdGroup;

  public final Group fourthGroup;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final MaterialTextView firstTextView;

  public final TextView thirdLabel;

  public final MaterialTextView secondTextView;

  public final MaterialTextView thirdTextView;

  public final MaterialTextView fourthTextView;

  public final MaterialTextView fifthTextView;

  public final MaterialTextView sixthTextView;

  public final MaterialTextView seventhTextView;

  public final MaterialTextView eighthTextView;

  public final MaterialTextView ninthTextView;

  public final MaterialTextView tenthTextView;

  public final MaterialTextView eleventhTextView;

  public final MaterialTextView twelfthTextView;

  public final MaterialTextView thirteenthTextView;

  public final MaterialTextView fourteenthTextView;

  public final View lastView;

  private StatusDetailBinding(NestedScrollView rootView, MaterialButton button,
      MaterialButton secondaryButton, ConstraintLayout constraintLayout, View firstView,
      View secondView, View thirdView, Group firstGroup, AppCompatImageView firstImage,
      AppCompatImageView secondImage, AppCompatImageView thirdImage,
      AppCompatImageView fourthImage, AppCompatImageView fifthImage,
      AppCompatImageView sixthImage, Group secondGroup, Group thirdGroup, Group fourthGroup,
      TextView firstLabel, TextView secondLabel, MaterialTextView firstTextView,
      TextView thirdLabel, MaterialTextView secondTextView, MaterialTextView thirdTextView,
      MaterialTextView fourthTextView, MaterialTextView fifthTextView,
      MaterialTextView sixthTextView, MaterialTextView seventhTextView,
      MaterialTextView eighthTextView, MaterialTextView ninthTextView,
      MaterialTextView tenthTextView, MaterialTextView eleventhTextView,
      MaterialTextView twelfthTextView, MaterialTextView thirteenthTextView,
      MaterialTextView fourteenthTextView, View lastView) {
    this.rootView = rootView;
    this.button = button;
    this.secondaryButton = secondaryButton;
    this.constraintLayout = constraintLayout;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.firstGroup = firstGroup;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
    this.fourthGroup = fourthGroup;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.firstTextView = firstTextView;
    this.thirdLabel = thirdLabel;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
    this.tenthTextView = tenthTextView;
    this.eleventhTextView = eleventhTextView;
    this.twelfthTextView = twelfthTextView;
    this.thirteenthTextView = thirteenthTextView;
    this.fourteenthTextView = fourteenthTextView;
    this.lastView = lastView;
  }

  /**
   * All 34 children are required. Each is checked in the same order as the constructor parameters,
   * and the first null throws a NullPointerException naming its resource. A root of the wrong type
   * fails only at the final cast, after every lookup has passed.
   */
  public static StatusDetailBinding bind(View rootView) {
    MaterialButton button = ViewBindings.findChildViewById(rootView, Id.statusButtonId);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.statusButtonId)));
    }

    MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, Id.statusSecondaryButtonId);
    if (secondaryButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.statusSecondaryButtonId)));
    }

    ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, Id.statusLayoutId);
    if (constraintLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.statusLayoutId)));
    }

    // The three View-typed entries, and lastView, accept any widget type, because they are never
    // cast to something more specific.
    View firstView = ViewBindings.findChildViewById(rootView, Id.firstViewId);
    if (firstView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.firstViewId)));
    }

    View secondView = ViewBindings.findChildViewById(rootView, Id.secondViewId);
    if (secondView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.secondViewId)));
    }

    View thirdView = ViewBindings.findChildViewById(rootView, Id.thirdViewId);
    if (thirdView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.thirdViewId)));
    }

    // The Group IDs are looked up like any other child, so each Group must be present in the
    // hierarchy under the root.
    Group firstGroup = ViewBindings.findChildViewById(rootView, Id.firstGroupId);
    if (firstGroup == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.firstGroupId)));
    }

    AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, Id.firstImageId);
    if (firstImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.firstImageId)));
    }

    AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, Id.secondImageId);
    if (secondImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.secondImageId)));
    }

    AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, Id.thirdImageId);
    if (thirdImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.thirdImageId)));
    }

    AppCompatImageView fourthImage = ViewBindings.findChildViewById(rootView, Id.fourthImageId);
    if (fourthImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.fourthImageId)));
    }

    AppCompatImageView fifthImage = ViewBindings.findChildViewById(rootView, Id.fifthImageId);
    if (fifthImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.fifthImageId)));
    }

    AppCompatImageView sixthImage = ViewBindings.findChildViewById(rootView, Id.sixthImageId);
    if (sixthImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.sixthImageId)));
    }

    Group secondGroup = ViewBindings.findChildViewById(rootView, Id.secondGroupId);
    if (secondGroup == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.secondGroupId)));
    }

    Group thirdGroup = ViewBindings.findChildViewById(rootView, Id.thirdGroupId);
    if (thirdGroup == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.thirdGroupId)));
    }

    Group fourthGroup = ViewBindings.findChildViewById(rootView, Id.fourthGroupId);
    if (fourthGroup == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.fourthGroupId)));
    }

    // The labels are typed as TextView, and the text views as MaterialTextView. Changing a label
    // to a MaterialTextView still binds, but the reverse change fails with ClassCastException.
    TextView firstLabel = ViewBindings.findChildViewById(rootView, Id.statusFirstLabelId);
    if (firstLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.statusFirstLabelId)));
    }

    TextView secondLabel = ViewBindings.findChildViewById(rootView, Id.statusSecondLabelId);
    if (secondLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.statusSecondLabelId)));
    }

    // The firstTextView lookup falls between the second and third labels, which mirrors the
    // constructor order. Keep both in step when editing.
    MaterialTextView firstTextView = ViewBindings.findChildViewById(rootView, Id.firstTextViewId);
    if (firstTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.firstTextViewId)));
    }

    TextView thirdLabel = ViewBindings.findChildViewById(rootView, Id.thirdLabelId);
    if (thirdLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.thirdLabelId)));
    }

    MaterialTextView secondTextView = ViewBindings.findChildViewById(rootView, Id.secondTextViewId);
    if (secondTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.secondTextViewId)));
    }

    MaterialTextView thirdTextView = ViewBindings.findChildViewById(rootView, Id.thirdTextViewId);
    if (thirdTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.thirdTextViewId)));
    }

    MaterialTextView fourthTextView = ViewBindings.findChildViewById(rootView, Id.fourthTextViewId);
    if (fourthTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.fourthTextViewId)));
    }

    MaterialTextView fifthTextView = ViewBindings.findChildViewById(rootView, Id.fifthTextViewId);
    if (fifthTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.fifthTextViewId)));
    }

    MaterialTextView sixthTextView = ViewBindings.findChildViewById(rootView, Id.sixthTextViewId);
    if (sixthTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.sixthTextViewId)));
    }

    MaterialTextView seventhTextView = ViewBindings.findChildViewById(rootView, Id.seventhTextViewId);
    if (seventhTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.seventhTextViewId)));
    }

    MaterialTextView eighthTextView = ViewBindings.findChildViewById(rootView, Id.eighthTextViewId);
    if (eighthTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.eighthTextViewId)));
    }

    MaterialTextView ninthTextView = ViewBindings.findChildViewById(rootView, Id.ninthTextViewId);
    if (ninthTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.ninthTextViewId)));
    }

    MaterialTextView tenthTextView = ViewBindings.findChildViewById(rootView, Id.tenthTextViewId);
    if (tenthTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.tenthTextViewId)));
    }

    MaterialTextView eleventhTextView = ViewBindings.findChildViewById(rootView, Id.eleventhTextViewId);
    if (eleventhTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.eleventhTextViewId)));
    }

    MaterialTextView twelfthTextView = ViewBindings.findChildViewById(rootView, Id.twelfthTextViewId);
    if (twelfthTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.twelfthTextViewId)));
    }

    MaterialTextView thirteenthTextView = ViewBindings.findChildViewById(rootView, Id.thirteenthTextViewId);
    if (thirteenthTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.thirteenthTextViewId)));
    }

    MaterialTextView fourteenthTextView = ViewBindings.findChildViewById(rootView, Id.fourteenthTextViewId);
    if (fourteenthTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.fourteenthTextViewId)));
    }

    View lastView = ViewBindings.findChildViewById(rootView, Id.lastViewId);
    if (lastView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(Id.lastViewId)));
    }

    // The argument order must match the constructor exactly. Many parameters share a type, so a
    // swap would compile and silently bind the wrong views.
    return new StatusDetailBinding((NestedScrollView) rootView, button, secondaryButton,
        constraintLayout, firstView, secondView, thirdView, firstGroup, firstImage, secondImage,
        thirdImage, fourthImage, fifthImage, sixthImage, secondGroup, thirdGroup, fourthGroup,
        firstLabel, secondLabel, firstTextView, thirdLabel, secondTextView, thirdTextView,
        fourthTextView, fifthTextView, sixthTextView, seventhTextView, eighthTextView,
        ninthTextView, tenthTextView, eleventhTextView, twelfthTextView, thirteenthTextView,
        fourteenthTextView, lastView);
  }

  public static StatusDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StatusDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Inflated detached and then optionally added, so bind always receives the inflated root. A
    // true attachToRoot with a null root throws at addView.
    View view = inflater.inflate(Layout.statusDetail, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}
