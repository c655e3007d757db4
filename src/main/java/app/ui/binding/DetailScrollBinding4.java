/*
 * Binds the detail_scroll_settle_wait layout to typed fields: a button, an icon, four text views
 * and a divider. Both inflate paths end in bind, which searches the root's descendants for each
 * required id in a fixed order. It builds the binding only if all seven exist, and on the first
 * miss it throws a NullPointerException naming that resource. The root is returned as a
 * NestedScrollView, so the layout's top view must be one.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class DetailScrollBinding4 implements ViewBinding {
  private final NestedScrollView root;

  public final MaterialButton button;

  public final AppCompatImageView icon;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public final View divider;

  private DetailScrollBinding4(NestedScrollView root, MaterialButton button,
      AppCompatImageView icon, TextView firstText, TextView secondText, TextView thirdText,
      TextView fourthText, View divider) {
    this.root = root;
    this.button = button;
    this.icon = icon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.divider = divider;
  }

  @Override
  public NestedScrollView getRoot() {
    return root;
  }

  public static DetailScrollBinding4 inflate(LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  public static DetailScrollBinding4 inflateInto(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is passed to bind whether or not it was added, so callers get the same binding in
    // both cases.
    View root = inflater.inflate(R.layout.detail_scroll_settle_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DetailScrollBinding4 bind(View rootView) {
    // Declared outside the labeled block so the code after it can read which id was being looked
    // up when the block was left.
    int id;
    missingId: {
      // Lookups run in this order. If the button and icon exist but detail_scroll_first_text does
      // not, the break leaves id set to that third id and the error names it.
      id = R.id.detail_scroll_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.detail_scroll_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.detail_scroll_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.detail_scroll_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      id = R.id.detail_scroll_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }
      id = R.id.detail_scroll_fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }
      id = R.id.detail_scroll_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The cast throws ClassCastException if bind is given a root that is not a NestedScrollView,
      // even when all children are present.
      return new DetailScrollBinding4((NestedScrollView) rootView, button, icon, firstText,
          secondText, thirdText, fourthText, divider);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
