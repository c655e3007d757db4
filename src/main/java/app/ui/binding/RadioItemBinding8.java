/*
 * Binds the radio_item layout: a RelativeLayout root with a MaterialRadioButton and a divider.
 * inflate creates the tree, and bind requires both children, otherwise throwing with the missing
 * id's resource name.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;


public final class RadioItemBinding8 implements ViewBinding {
  private final RelativeLayout root;

  public final MaterialRadioButton radioButton;

  public final View divider;

  private RadioItemBinding8(RelativeLayout rootView,
      MaterialRadioButton radioButton, View divider) {
    this.root = rootView;
    this.radioButton = radioButton;
    this.divider = divider;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static RadioItemBinding8 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RadioItemBinding8 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching is done next and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The radio button is looked up first, so if both children are missing the message names
   * radioItemButton.
   */
  public static RadioItemBinding8 bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.radioItemButton;
      MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radioItemDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Succeeds only when the root is a RelativeLayout; any other root type fails this cast.
      return new RadioItemBinding8((RelativeLayout) rootView, radioButton, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
