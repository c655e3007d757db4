/*
 * Gives typed access to the views of the checkable_row2 layout: a check box, two icons and two
 * text views under a RelativeLayout root. inflate delegates to inflateInto, which inflates the
 * layout, optionally adds it to a parent and passes the root to bind. bind can also be called on a
 * tree that is already inflated. It fills the final fields only when all five children are found,
 * and otherwise throws a NullPointerException naming the first missing one.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class CheckableRowBinding2 implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  private final RelativeLayout root;

  public final AppCompatCheckBox checkBox;

  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final MaterialTextView primaryText;

  public final MaterialTextView secondaryText;

  private CheckableRowBinding2(RelativeLayout root, AppCompatCheckBox checkBox,
      AppCompatImageView leftIcon, AppCompatImageView rightIcon, MaterialTextView primaryText,
      MaterialTextView secondaryText) {
    this.root = root;
    this.checkBox = checkBox;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static CheckableRowBinding2 inflate(LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  public static CheckableRowBinding2 inflateInto(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater uses parent only to build layout
    // params. The adding happens below, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.checkable_row2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CheckableRowBinding2 bind(View rootView) {
    // Set before each lookup, so after a break it holds the id of the first child that was not
    // found.
    int id;
    missingId: {
      id = R.id.checkable_row_check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.checkable_row_left_icon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }
      id = R.id.checkable_row_right_icon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }
      id = R.id.checkable_row_primary_text;
      MaterialTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }
      id = R.id.checkable_row_secondary_text;
      MaterialTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }
      return new CheckableRowBinding2((RelativeLayout) rootView, checkBox, leftIcon, rightIcon,
          primaryText, secondaryText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
