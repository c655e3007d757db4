/*
 * Binds the detail_rows layout to typed fields under a ConstraintLayout root: two images, two
 * dividers and eight text labels. inflate builds the tree from the layout and passes it to bind.
 * bind looks up all twelve children in order and constructs the binding only once each has been
 * found. A missing child ends the lookup early with a NullPointerException naming its id, so no
 * instance ever holds a null field.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class DetailRowsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, whose covariant return type spares callers a cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageStart;

  @NonNull
  public final ImageView imageEnd;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * The eight labels are resolved in numeric order after the images and dividers, so when several
   * are absent the lowest-numbered one is the id reported.
   */
  @NonNull
  public final MaterialTextView labelOne;

  @NonNull
  public final MaterialTextView labelTwo;

  @NonNull
  public final MaterialTextView labelThree;

  @NonNull
  public final MaterialTextView labelFour;

  @NonNull
  public final MaterialTextView labelFive;

  @NonNull
  public final MaterialTextView labelSix;

  @NonNull
  public final MaterialTextView labelSeven;

  @NonNull
  public final MaterialTextView labelEight;

  /**
   * Reachable only from bind, after all twelve lookups have returned non-null views.
   */
  private DetailRowsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageStart,
      @NonNull ImageView imageEnd, @NonNull View dividerTop, @NonNull View dividerBottom,
      @NonNull MaterialTextView labelOne, @NonNull MaterialTextView labelTwo,
      @NonNull MaterialTextView labelThree, @NonNull MaterialTextView labelFour,
      @NonNull MaterialTextView labelFive, @NonNull MaterialTextView labelSix,
      @NonNull MaterialTextView labelSeven, @NonNull MaterialTextView labelEight) {
    this.rootView = rootView;
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailRowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout parameters; the view is added to it afterwards
    // only when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.detail_rows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailRowsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup so the value left in id after a break is the one
      // that failed; with the start image missing, nothing after it is checked.
      id = R.id.detail_rows_image_start;
      // The generic lookup casts to ImageView on assignment, so a view of another class under this
      // id throws ClassCastException instead of the missing-id error.
      ImageView imageStart = ViewBindings.findChildViewById(rootView, id);
      if (imageStart == null) {
        break missingId;
      }

      id = R.id.detail_rows_image_end;
      ImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageEnd == null) {
        break missingId;
      }

      id = R.id.detail_rows_divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.detail_rows_divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.detail_rows_label_one;
      MaterialTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.detail_rows_label_two;
      MaterialTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.detail_rows_label_three;
      MaterialTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.detail_rows_label_four;
      MaterialTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.detail_rows_label_five;
      MaterialTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.detail_rows_label_six;
      MaterialTextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.detail_rows_label_seven;
      MaterialTextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.detail_rows_label_eight;
      MaterialTextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another type gets past all
      // lookups and fails here with ClassCastException.
      return new DetailRowsBinding((ConstraintLayout) rootView, imageStart, imageEnd, dividerTop,
          dividerBottom, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven,
          labelEight);
    }
    // Runs only after a break, since the success path returns inside the labelled block;
    // getResourceName expands the failing integer id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
