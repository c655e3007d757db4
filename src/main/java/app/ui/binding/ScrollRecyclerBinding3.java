/*
 * Binds scroll_recycler_layout: a NestedScrollView root holding a spacer view and a RecyclerView.
 * bind looks up the spacer and then the list, and throws a NullPointerException naming whichever
 * id is missing first. Both inflate overloads inflate the layout and return bind's result.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ScrollRecyclerBinding3 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View spacer;

  @NonNull
  public final RecyclerView recyclerView;

  private ScrollRecyclerBinding3(@NonNull NestedScrollView rootView, @NonNull View spacer,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.spacer = spacer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollRecyclerBinding3 bind(@NonNull View view) {
    // With two lookups, a missing spacer yields R.id.spacerView. If the spacer is found and the
    // list is not, id has moved on to R.id.scrollRecyclerList.
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.spacerView;
      View spacer = ViewBindings.findChildViewById(view, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.scrollRecyclerList;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; any other type throws
      // ClassCastException after both lookups succeed.
      return new ScrollRecyclerBinding3((NestedScrollView) view, spacer, recyclerView);
    }
    String missingId = view.getResources().getResourceName(id);
    // Reached only through a break; getResourceName gives the full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScrollRecyclerBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollRecyclerBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent still gives layout
    // parameters. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.scroll_recycler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
