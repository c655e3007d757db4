/*
 * Binds the recycler_scroll4 layout, whose NestedScrollView root must contain a RecyclerView under
 * scrollRecyclerViewId. inflate builds the tree, and bind checks for that one child, throwing with
 * its resource name if it is absent.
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

public final class RecyclerScrollBinding4 implements ViewBinding {

    private final NestedScrollView rootView;
    public final RecyclerView recyclerView;

    private RecyclerScrollBinding4(
            NestedScrollView rootView,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static RecyclerScrollBinding4 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerScrollBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_scroll4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerScrollBinding4 bind(View rootView) {
        // With a single lookup, id never changes, so any failure names scrollRecyclerViewId. A
        // root that is not a ViewGroup also ends at the throw, because findChildViewById then
        // returns null.
        int id = R.id.scrollRecyclerViewId;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            // The cast fails with ClassCastException if the root is another container type.
            return new RecyclerScrollBinding4(
                    (NestedScrollView) rootView,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
