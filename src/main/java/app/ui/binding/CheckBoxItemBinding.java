/*
 * Wraps the check_box_item layout. bind looks up its single check box under a given root and keeps
 * it together with that root. Both inflate overloads build the view tree first and then call bind,
 * so a lookup failure shows up the same way whichever entry point is used.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckBoxItemBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatCheckBox checkBox;

  private CheckBoxItemBinding(ConstraintLayout rootView,
      AppCompatCheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout, or the cast throws ClassCastException. A missing check
   * box leaves the block with id still set and raises NullPointerException naming the resource,
   * with a message ending in id/check_box_item_check_box.
   */
  public static CheckBoxItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.check_box_item_check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      return new CheckBoxItemBinding((ConstraintLayout) rootView, checkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CheckBoxItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CheckBoxItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_box_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
