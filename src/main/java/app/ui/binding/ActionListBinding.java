/*
 * Wraps the fragment_action_list layout in typed fields: a button, a divider, a nested empty-state
 * binding, a list and a title under a NestedScrollView root. Either inflate overload builds the
 * view tree and calls bind. bind finds the children in a fixed order and returns a binding only
 * when all of them are present.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;


public final class ActionListBinding implements ViewBinding {
  private final NestedScrollView root;

  public final MaterialButton actionButton;

  public final View dividerView;

  public final CardItemBinding17 emptyStateBinding;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  private ActionListBinding(NestedScrollView root, MaterialButton actionButton, View dividerView,
      CardItemBinding17 emptyStateBinding, RecyclerView recyclerView, TextView titleText) {
    this.root = root;
    this.actionButton = actionButton;
    this.dividerView = dividerView;
    this.emptyStateBinding = emptyStateBinding;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  public NestedScrollView getRoot() {
    return root;
  }

  public static ActionListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActionListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here, so the call returns the layout root that bind needs rather
    // than the parent. A non-null parent still supplies layout params, and with attachToParent
    // true a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_action_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActionListBinding bind(View rootView) {
    int id;
    // A lookup that returns null breaks out of this labeled block with id still set to that
    // lookup's ID, which skips the constructor; the lookups after it are not run.
    missingId: {
      id = R.id.list_action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.empty_state_layout;
      View emptyStateBinding = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateBinding == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root view is found, before the list and title
      // are checked; if either of those is then missing, the nested binding is discarded with the
      // rest.
      CardItemBinding17 binding_emptyStateBinding = CardItemBinding17.bind(emptyStateBinding);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.list_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActionListBinding((NestedScrollView) rootView, actionButton, dividerView, binding_emptyStateBinding, recyclerView, titleText
          );
    }
    // Example: with list_action_button found but divider_view missing, id equals
    // R.id.divider_view, and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
