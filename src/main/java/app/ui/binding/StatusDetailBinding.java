/*
 * Binds the status_detail layout, a NestedScrollView root whose descendants include two
 * MaterialButtons, a ConstraintLayout, plain views, four ConstraintLayout Group helpers, six
 * images, and a mix of TextView and MaterialTextView fields. The inflate overloads create the tree
 * and pass it to bind, which performs 34 child lookups in field order, throws NullPointerException
 * on the first missing ID, and only then casts the root. A returned binding therefore has every
 * field set, and since the fields are final it stays tied to the one tree it was built from. No
 * public field aliases the root; getRoot() is the only way to reach it.
 */
package app.ui.binding;

import digital.neobank.R;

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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatusDetailBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final MaterialButton button;

  public final MaterialButton secondaryButton;

  public final ConstraintLayout constraintLayout;

  /**
   * firstView, secondView, thirdView and lastView are typed only as View, so any element class
   * under their IDs passes the lookup, and callers get only base View methods unless they cast.
   */
  public final View firstView;

  public final View secondView;

  public final View thirdView;

  /**
   * Group is a ConstraintLayout helper whose visibility and elevation are applied to the views it
   * references, so toggling one of the four groups can show or hide several elements at once;
   * which elements each group covers is set in the layout, not here.
   */
  public final Group firstGroup;

  /**
   * The six image fields are AppCompatImageView; a layout element at these IDs that is not of that
   * class makes bind throw ClassCastException at the lookup.
   */
  public final AppCompatImageView firstImage;

  public final AppCompatImageView secondImage;

  public final AppCompatImageView thirdImage;

  public final AppCompatImageView fourthImage;

  public final AppCompatImageView fifthImage;

  public final AppCompatImageView sixthImage;

  public final Group secondGroup;

  public final Group thirdGroup;

  public final Group fourthGroup;

  /**
   * Labels are typed TextView while the numbered text views are MaterialTextView, and the two
   * kinds interleave in field and lookup order (firstLabel, secondLabel, firstTextView,
   * thirdLabel, secondTextView and on), so each field's type has to be matched against the layout
   * individually.
   */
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

  /**
   * Private and called only from the end of bind, after all 34 child arguments have passed their
   * null checks, so the fields need no checks of their own.
   */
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
   * Lookups run in the same order as the constructor parameters. The first that returns null stops
   * bind with NullPointerException; for example, if both secondImageId and thirdGroupId are
   * absent, the message names only secondImageId, and once that is restored the next run reports
   * thirdGroupId. findChildViewById searches below rootView only, so none of these IDs can match
   * the root itself.
   */
  public static StatusDetailBinding bind(View rootView) {
    MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.statusButtonId);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.statusButtonId)));
    }

    MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, R.id.statusSecondaryButtonId);
    if (secondaryButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.statusSecondaryButtonId)));
    }

    ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.statusLayoutId);
    if (constraintLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.statusLayoutId)));
    }

    // Three plain View lookups; the generic call returns whatever class sits at each ID, so these
    // cannot fail on type.
    View firstView = ViewBindings.findChildViewById(rootView, R.id.firstViewId);
    if (firstView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.firstViewId)));
    }

    View secondView = ViewBindings.findChildViewById(rootView, R.id.secondViewId);
    if (secondView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.secondViewId)));
    }

    View thirdView = ViewBindings.findChildViewById(rootView, R.id.thirdViewId);
    if (thirdView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.thirdViewId)));
    }

    // Group lookups are split: firstGroup comes before the images and the other three after them,
    // following field order rather than type.
    Group firstGroup = ViewBindings.findChildViewById(rootView, R.id.firstGroupId);
    if (firstGroup == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.firstGroupId)));
    }

    // Each of the six image lookups casts to AppCompatImageView at the call, so a type mismatch
    // surfaces as ClassCastException rather than the missing-view message.
    AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, R.id.firstImageId);
    if (firstImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.firstImageId)));
    }

    AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, R.id.secondImageId);
    if (secondImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.secondImageId)));
    }

    AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, R.id.thirdImageId);
    if (thirdImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.thirdImageId)));
    }

    AppCompatImageView fourthImage = ViewBindings.findChildViewById(rootView, R.id.fourthImageId);
    if (fourthImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fourthImageId)));
    }

    AppCompatImageView fifthImage = ViewBindings.findChildViewById(rootView, R.id.fifthImageId);
    if (fifthImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fifthImageId)));
    }

    AppCompatImageView sixthImage = ViewBindings.findChildViewById(rootView, R.id.sixthImageId);
    if (sixthImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sixthImageId)));
    }

    Group secondGroup = ViewBindings.findChildViewById(rootView, R.id.secondGroupId);
    if (secondGroup == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.secondGroupId)));
    }

    Group thirdGroup = ViewBindings.findChildViewById(rootView, R.id.thirdGroupId);
    if (thirdGroup == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.thirdGroupId)));
    }

    Group fourthGroup = ViewBindings.findChildViewById(rootView, R.id.fourthGroupId);
    if (fourthGroup == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fourthGroupId)));
    }

    // These use statusFirstLabelId and statusSecondLabelId, distinct resource IDs from the
    // firstLabelId and secondLabelId that AnimatedPanelBinding2 requires, so a layout carrying
    // only the unprefixed IDs fails here.
    TextView firstLabel = ViewBindings.findChildViewById(rootView, R.id.statusFirstLabelId);
    if (firstLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.statusFirstLabelId)));
    }

    TextView secondLabel = ViewBindings.findChildViewById(rootView, R.id.statusSecondLabelId);
    if (secondLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.statusSecondLabelId)));
    }

    // firstTextView sits between the second and third labels in lookup order. Its MaterialTextView
    // type means a plain TextView element at firstTextViewId throws ClassCastException, while a
    // MaterialTextView element at a label ID passes, since MaterialTextView is a TextView
    // subclass.
    MaterialTextView firstTextView = ViewBindings.findChildViewById(rootView, R.id.firstTextViewId);
    if (firstTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.firstTextViewId)));
    }

    TextView thirdLabel = ViewBindings.findChildViewById(rootView, R.id.thirdLabelId);
    if (thirdLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.thirdLabelId)));
    }

    // Thirteen MaterialTextView lookups follow, secondTextViewId through fourteenthTextViewId,
    // each under the same stop-at-first-missing rule.
    MaterialTextView secondTextView = ViewBindings.findChildViewById(rootView, R.id.secondTextViewId);
    if (secondTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.secondTextViewId)));
    }

    MaterialTextView thirdTextView = ViewBindings.findChildViewById(rootView, R.id.thirdTextViewId);
    if (thirdTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.thirdTextViewId)));
    }

    MaterialTextView fourthTextView = ViewBindings.findChildViewById(rootView, R.id.fourthTextViewId);
    if (fourthTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fourthTextViewId)));
    }

    MaterialTextView fifthTextView = ViewBindings.findChildViewById(rootView, R.id.fifthTextViewId);
    if (fifthTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fifthTextViewId)));
    }

    MaterialTextView sixthTextView = ViewBindings.findChildViewById(rootView, R.id.sixthTextViewId);
    if (sixthTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sixthTextViewId)));
    }

    MaterialTextView seventhTextView = ViewBindings.findChildViewById(rootView, R.id.seventhTextViewId);
    if (seventhTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.seventhTextViewId)));
    }

    MaterialTextView eighthTextView = ViewBindings.findChildViewById(rootView, R.id.eighthTextViewId);
    if (eighthTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.eighthTextViewId)));
    }

    MaterialTextView ninthTextView = ViewBindings.findChildViewById(rootView, R.id.ninthTextViewId);
    if (ninthTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ninthTextViewId)));
    }

    MaterialTextView tenthTextView = ViewBindings.findChildViewById(rootView, R.id.tenthTextViewId);
    if (tenthTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tenthTextViewId)));
    }

    MaterialTextView eleventhTextView = ViewBindings.findChildViewById(rootView, R.id.eleventhTextViewId);
    if (eleventhTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.eleventhTextViewId)));
    }

    MaterialTextView twelfthTextView = ViewBindings.findChildViewById(rootView, R.id.twelfthTextViewId);
    if (twelfthTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.twelfthTextViewId)));
    }

    MaterialTextView thirteenthTextView = ViewBindings.findChildViewById(rootView, R.id.thirteenthTextViewId);
    if (thirteenthTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.thirteenthTextViewId)));
    }

    MaterialTextView fourteenthTextView = ViewBindings.findChildViewById(rootView, R.id.fourteenthTextViewId);
    if (fourteenthTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fourteenthTextViewId)));
    }

    // lastView is the final child check; only after it succeeds does the root get cast.
    View lastView = ViewBindings.findChildViewById(rootView, R.id.lastViewId);
    if (lastView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.lastViewId)));
    }

    // The root cast is deferred to this call, so a root that is not a NestedScrollView is detected
    // only when all 34 children exist; a wrong root with a missing child reports the missing child
    // first.
    return new StatusDetailBinding((NestedScrollView) rootView, button, secondaryButton,
        constraintLayout, firstView, secondView, thirdView, firstGroup, firstImage, secondImage,
        thirdImage, fourthImage, fifthImage, sixthImage, secondGroup, thirdGroup, fourthGroup,
        firstLabel, secondLabel, firstTextView, thirdLabel, secondTextView, thirdTextView,
        fourthTextView, fifthTextView, sixthTextView, seventhTextView, eighthTextView,
        ninthTextView, tenthTextView, eleventhTextView, twelfthTextView, thirteenthTextView,
        fourteenthTextView, lastView);
  }

  /**
   * Passes a null parent, so the layout root's layout_* attributes have no parent to produce
   * LayoutParams, and the view comes back detached for the caller to place.
   */
  public static StatusDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is told not to attach because with attachToRoot true LayoutInflater returns the
   * parent instead of the new view, while bind needs the layout's NestedScrollView. The view is
   * then added by hand, so root must be non-null whenever attachToRoot is true or addView throws
   * NullPointerException.
   */
  public static StatusDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(R.layout.status_detail, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Returns the NestedScrollView given to bind, narrowing ViewBinding's View return type so
   * callers need no cast.
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}
