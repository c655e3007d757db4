/*
 * Binds a scrolling list screen with a button, a divider, a RecyclerView, a title text and an
 * included footer layout. inflate builds it from R.layout.layout_scroll_list, and bind resolves
 * each child by ID. The included section is found as a plain view and then wrapped in its own
 * Footer3Binding. Any absent ID ends binding with an exception naming it.
 */
package app.ui.binding;

import digital.neobank.databinding.Footer3Binding;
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


public final class ScrollListBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final MaterialButton button;

  public final View divider;

  /**
   * Nested binding for the included footer; its views are reached through this field rather than
   * directly on this class.
   */
  public final Footer3Binding includedBinding;

  public final RecyclerView recyclerView;

  public final TextView textView;

  private ScrollListBinding(NestedScrollView rootView, MaterialButton button, View divider,
      Footer3Binding includedBinding, RecyclerView recyclerView, TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.divider = divider;
    this.includedBinding = includedBinding;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ScrollListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScrollListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_scroll_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollListBinding bind(View rootView) {
    // Each lookup that finds no view breaks out to report the missing ID.
    int id;
    missingId: {
      id = R.id.resourceIdListButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.resourceIdDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.resourceIdIncluded;
      // Located like any other child; it is handed to the nested binding only after the null
      // check.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // This runs only once included is known to be non-null, and any exception thrown inside
      // Footer3Binding.bind propagates out of this method.
      Footer3Binding includedBinding = Footer3Binding.bind(included);

      id = R.id.resourceIdListRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.resourceIdTitle;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ScrollListBinding((NestedScrollView) rootView, button, divider, includedBinding,
          recyclerView, textView);
    }
    // For example, if the footer is present but resourceIdListRecycler is missing, id holds the
    // recycler ID and the footer binding already built is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
