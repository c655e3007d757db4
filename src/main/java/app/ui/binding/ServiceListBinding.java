/*
 * Maps the service list layout to typed fields: a NestedScrollView whose content holds a header
 * view, a logo image, plain View dividers and fourteen MaterialTextView labels. inflate builds the
 * tree from R.layout.layout_service_list and passes the root to bind. bind resolves twenty-five
 * required children in a fixed order before calling the private constructor. The first child that
 * cannot be found ends the lookup and raises an exception naming its resource, so callers get
 * either a complete binding or none.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class ServiceListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. bind casts the root to
   * NestedScrollView to fill this field.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as plain View, so bind accepts any class at headerViewId. Code that needs a specific
   * subtype has to cast it.
   */
  @NonNull
  public final View headerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The dividers are declared in the order bind finds them, with logoImage between the fourth and
   * fifth. Adding a view means keeping the field list, bind's lookups, the constructor call and
   * the parameter list in the same order.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final View fifthDivider;

  @NonNull
  public final View sixthDivider;

  @NonNull
  public final View seventhDivider;

  /**
   * The fourteen labels are all MaterialTextView. A view of another class at one of their ids
   * fails with a ClassCastException when assigned in bind.
   */
  @NonNull
  public final MaterialTextView firstLabel;

  @NonNull
  public final MaterialTextView secondLabel;

  @NonNull
  public final MaterialTextView thirdLabel;

  @NonNull
  public final MaterialTextView fourthLabel;

  @NonNull
  public final MaterialTextView fifthLabel;

  @NonNull
  public final MaterialTextView sixthLabel;

  @NonNull
  public final MaterialTextView seventhLabel;

  @NonNull
  public final MaterialTextView eighthLabel;

  @NonNull
  public final MaterialTextView ninthLabel;

  @NonNull
  public final MaterialTextView tenthLabel;

  @NonNull
  public final MaterialTextView eleventhLabel;

  @NonNull
  public final MaterialTextView twelfthLabel;

  @NonNull
  public final MaterialTextView thirteenthLabel;

  @NonNull
  public final MaterialTextView fourteenthLabel;

  @NonNull
  public final View footerDivider;

  /**
   * Parameters are positional, and nine are View and fourteen are MaterialTextView, so the
   * compiler cannot catch two of them swapped. The call in bind must follow this order exactly.
   */
  private ServiceListBinding(@NonNull NestedScrollView rootView, @NonNull View headerView,
      @NonNull ConstraintLayout contentLayout, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull View thirdDivider, @NonNull View fourthDivider,
      @NonNull AppCompatImageView logoImage, @NonNull View fifthDivider,
      @NonNull View sixthDivider, @NonNull View seventhDivider,
      @NonNull MaterialTextView firstLabel, @NonNull MaterialTextView secondLabel,
      @NonNull MaterialTextView thirdLabel, @NonNull MaterialTextView fourthLabel,
      @NonNull MaterialTextView fifthLabel, @NonNull MaterialTextView sixthLabel,
      @NonNull MaterialTextView seventhLabel, @NonNull MaterialTextView eighthLabel,
      @NonNull MaterialTextView ninthLabel, @NonNull MaterialTextView tenthLabel,
      @NonNull MaterialTextView eleventhLabel, @NonNull MaterialTextView twelfthLabel,
      @NonNull MaterialTextView thirteenthLabel, @NonNull MaterialTextView fourteenthLabel,
      @NonNull View footerDivider) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.contentLayout = contentLayout;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
    this.logoImage = logoImage;
    this.fifthDivider = fifthDivider;
    this.sixthDivider = sixthDivider;
    this.seventhDivider = seventhDivider;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.ninthLabel = ninthLabel;
    this.tenthLabel = tenthLabel;
    this.eleventhLabel = eleventhLabel;
    this.twelfthLabel = twelfthLabel;
    this.thirteenthLabel = thirteenthLabel;
    this.fourteenthLabel = fourteenthLabel;
    this.footerDivider = footerDivider;
  }

  /**
   * Returns the same root that bind received, narrowed to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attaching off, so the tree comes back detached.
   */
  @NonNull
  public static ServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it below.
   */
  @NonNull
  public static ServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than the parent. The
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_service_list, parent, false);
    // Attaching after inflation keeps the value passed to bind the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any NestedScrollView root whose descendants carry all twenty-five ids, whether inflate
   * built it or not.
   */
  @NonNull
  public static ServiceListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    // Each failed lookup breaks out of this block with id still set. For example, a missing logo
    // breaks with id equal to R.id.logoImageId after the six earlier lookups have succeeded.
    missingId: {
      // id is reassigned before every lookup so that the error path always names the most recent
      // failure.
      id = R.id.headerViewId;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.contentLayoutId;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.firstDividerId;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.secondDividerId;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.thirdDividerId;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.fourthDividerId;
      View fourthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fourthDivider == null) {
        break missingId;
      }

      id = R.id.logoImageId;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.fifthDividerId;
      View fifthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fifthDivider == null) {
        break missingId;
      }

      id = R.id.sixthDividerId;
      View sixthDivider = ViewBindings.findChildViewById(rootView, id);
      if (sixthDivider == null) {
        break missingId;
      }

      id = R.id.seventhDividerId;
      View seventhDivider = ViewBindings.findChildViewById(rootView, id);
      if (seventhDivider == null) {
        break missingId;
      }

      id = R.id.firstLabelId;
      MaterialTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.secondLabelId;
      MaterialTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.thirdLabelId;
      MaterialTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.fourthLabelId;
      MaterialTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.fifthLabelId;
      MaterialTextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.sixthLabelId;
      MaterialTextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = R.id.seventhLabelId;
      MaterialTextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = R.id.eighthLabelId;
      MaterialTextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      id = R.id.ninthLabelId;
      MaterialTextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
      if (ninthLabel == null) {
        break missingId;
      }

      id = R.id.footerTextId;
      MaterialTextView tenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenthLabel == null) {
        break missingId;
      }

      id = R.id.eleventhLabelId;
      MaterialTextView eleventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (eleventhLabel == null) {
        break missingId;
      }

      id = R.id.twelfthLabelId;
      MaterialTextView twelfthLabel = ViewBindings.findChildViewById(rootView, id);
      if (twelfthLabel == null) {
        break missingId;
      }

      id = R.id.thirteenthLabelId;
      MaterialTextView thirteenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthLabel == null) {
        break missingId;
      }

      id = R.id.fourteenthLabelId;
      MaterialTextView fourteenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthLabel == null) {
        break missingId;
      }

      id = R.id.footerDividerId;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // Reached only if all twenty-five lookups succeeded. The cast requires the layout root to be
      // a NestedScrollView.
      return new ServiceListBinding((NestedScrollView) rootView, headerView, contentLayout,
          firstDivider, secondDivider, thirdDivider, fourthDivider, logoImage, fifthDivider,
          sixthDivider, seventhDivider, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel,
          sixthLabel, seventhLabel, eighthLabel, ninthLabel, tenthLabel, eleventhLabel,
          twelfthLabel, thirteenthLabel, fourteenthLabel, footerDivider);
    }
    // Converts the failed lookup's numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised instead of returning a binding with a null field. The message carries the missing
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
