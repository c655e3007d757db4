/*
 * Inflates the nested_list layout, or wraps an already inflated one, and exposes its scroll root,
 * list and title as typed fields. Both inflate overloads end in bind, which checks the list and
 * the title in that order and throws NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class NestedListBinding implements ViewBinding {
  private final NestedScrollView rootScroll;

  /**
   * Same object as the root returned by getRoot(); it is not looked up by id.
   */
  public final NestedScrollView scrollView;

  public final RecyclerView recyclerList;

  public final MaterialTextView textTitle;

  private NestedListBinding(NestedScrollView rootView, NestedScrollView scrollView,
      RecyclerView recyclerList, MaterialTextView textTitle) {
    this.rootScroll = rootView;
    this.scrollView = scrollView;
    this.recyclerList = recyclerList;
    this.textTitle = textTitle;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootScroll;
  }

  public static NestedListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NestedListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nested_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NestedListBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // even when a required child is also missing.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.nested_recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.nested_text_title;
      // A plain TextView under this id would fail the assignment with ClassCastException instead
      // of reaching the missing-id path.
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new NestedListBinding((NestedScrollView) rootView, scrollView, recyclerList,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
