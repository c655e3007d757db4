/*
 * Inflates or wraps a layout whose root is a NestedScrollView and exposes its four required
 * children as typed final fields. Both inflate overloads end in bind. bind resolves every child by
 * ID in a fixed order and either returns a fully populated instance or throws, so a caller never
 * gets an instance with a null field.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionPanelBinding2 implements ViewBinding {
  private final NestedScrollView root;

  public final MaterialButton actionButton;

  public final ImageView iconView;

  public final MaterialTextView primaryText;

  public final MaterialTextView secondaryText;

  private ActionPanelBinding2(NestedScrollView rootView,
      MaterialButton actionButton, ImageView iconView,
      MaterialTextView primaryText, MaterialTextView secondaryText) {
    this.root = rootView;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params derived from a
   * parent.
   */
  public static ActionPanelBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActionPanelBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent without adding the view; attaching is done by hand below. Because of that, parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.action_panel2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActionPanelBinding2 bind(View rootView) {
    // Looks up each required child; the first missing one leaves the block with its ID in id.
    int id;
    missingId: {
      id = R.id.actionButtonId;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.iconViewId;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.primaryTextId;
      MaterialTextView primaryText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryTextId;
      MaterialTextView secondaryText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new ActionPanelBinding2((NestedScrollView) rootView, actionButton, iconView,
          primaryText, secondaryText);
    }
    // Reached only through a break, with id holding the first child that was not found. Example:
    // if iconViewId and primaryTextId are both absent, the lookup stops at iconViewId and the
    // message names that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
