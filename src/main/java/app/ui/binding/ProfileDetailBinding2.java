/*
 * Binds the profile_detail layout under a NestedScrollView root. It holds one button, three plain
 * views, two AppCompat image views and eight text views; the third text view is an
 * AppCompatTextView and the rest are MaterialTextView. bind looks up the fourteen children in
 * field order and throws NullPointerException naming the first missing ID; once all are found it
 * casts the root and builds the binding. The inflate overloads create the layout and then rely on
 * bind for all checking, so a layout edit that drops or renames any of these IDs fails at that
 * point.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ProfileDetailBinding2 implements ViewBinding {

  private final NestedScrollView rootView;

  public final MaterialButton button;

  public final View firstView;

  /**
   * Uses the unprefixed divider_view ID, which ListDetailBinding2 also looks up, so renaming it
   * touches both bindings.
   */
  public final View dividerView;

  public final View secondView;

  public final AppCompatImageView firstImageView;

  public final MaterialTextView firstTextView;

  public final AppCompatImageView secondImageView;

  public final MaterialTextView secondTextView;

  /**
   * Typed AppCompatTextView, while the other seven text fields are MaterialTextView. Because each
   * lookup result is cast to its field type, a layout element of a mismatched class throws
   * ClassCastException in bind.
   */
  public final AppCompatTextView thirdTextView;

  public final MaterialTextView fourthTextView;

  public final MaterialTextView fifthTextView;

  public final MaterialTextView sixthTextView;

  public final MaterialTextView seventhTextView;

  public final MaterialTextView eighthTextView;

  private ProfileDetailBinding2(NestedScrollView rootView, MaterialButton button,
      View firstView, View dividerView, View secondView,
      AppCompatImageView firstImageView, MaterialTextView firstTextView,
      AppCompatImageView secondImageView, MaterialTextView secondTextView,
      AppCompatTextView thirdTextView, MaterialTextView fourthTextView,
      MaterialTextView fifthTextView, MaterialTextView sixthTextView,
      MaterialTextView seventhTextView, MaterialTextView eighthTextView) {
    this.rootView = rootView;
    this.button = button;
    this.firstView = firstView;
    this.dividerView = dividerView;
    this.secondView = secondView;
    this.firstImageView = firstImageView;
    this.firstTextView = firstTextView;
    this.secondImageView = secondImageView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ProfileDetailBinding2 bind(View rootView) {
    // Example: a layout missing profile_detail_sixth_text passes the first eleven lookups and
    // breaks with id set to that ID. It then throws with a message ending in
    // id/profile_detail_sixth_text, and the seventh and eighth texts are never checked.
    int id;
    missingId: {
      id = R.id.profile_detail_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.profile_detail_first_view;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.profile_detail_second_view;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.profile_detail_first_image;
      AppCompatImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.profile_detail_first_text;
      MaterialTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.profile_detail_second_image;
      AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.profile_detail_second_text;
      MaterialTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.profile_detail_third_text;
      AppCompatTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.profile_detail_fourth_text;
      MaterialTextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.profile_detail_fifth_text;
      MaterialTextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.profile_detail_sixth_text;
      MaterialTextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = R.id.profile_detail_seventh_text;
      MaterialTextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = R.id.profile_detail_eighth_text;
      MaterialTextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighthTextView == null) {
        break missingId;
      }

      // All fourteen references are passed by position, so this call must stay aligned with the
      // constructor's parameter order. Several neighbours share a type, such as the three plain
      // Views, so a swap would still compile.
      return new ProfileDetailBinding2((NestedScrollView) rootView, button, firstView, dividerView,
          secondView, firstImageView, firstTextView, secondImageView, secondTextView,
          thirdTextView, fourthTextView, fifthTextView, sixthTextView, seventhTextView,
          eighthTextView);
    }
    // getResourceName converts the failing int ID into its package:type/entry name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Convenience form with no parent, so nothing is attached and the root's layout parameters are
   * not resolved against a parent.
   */
  public static ProfileDetailBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfileDetailBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout parameters here. The root joins it through addView below when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.profile_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
