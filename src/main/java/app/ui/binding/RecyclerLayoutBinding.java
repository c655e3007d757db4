/*
 * Wraps the recycler_layout_faq layout, whose ConstraintLayout root holds one required
 * RecyclerView found by the recycler_view ID. inflate produces the tree, and bind resolves the
 * list and keeps the root for getRoot.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerLayoutBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final RecyclerView recyclerView;

    private RecyclerLayoutBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    /**
     * Throws a NullPointerException naming recycler_view if the list is absent. It throws
     * ClassCastException if the found view is not a RecyclerView or the root is not a
     * ConstraintLayout.
     */
    public static RecyclerLayoutBinding bind(View view) {
        int id_recyclerView = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id_recyclerView);
        if (recyclerView == null) {
            String missingId = view.getResources().getResourceName(id_recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new RecyclerLayoutBinding((ConstraintLayout) view, recyclerView);
    }

    public static RecyclerLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so that bind receives the layout's own root. parent,
        // when given, supplies layout params and is added to only when attachToParent is true.
        View root = inflater.inflate(R.layout.recycler_layout_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
