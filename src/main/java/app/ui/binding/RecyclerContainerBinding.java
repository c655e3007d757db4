/*
 * Gives typed access to the recycler_container layout, a ConstraintLayout root with one
 * RecyclerView child. The inflate overloads build the tree unattached and add it to the parent
 * only on request. They then call bind, which finds the list and stores both views.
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


public final class RecyclerContainerBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final RecyclerView recyclerView;

    private RecyclerContainerBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    /**
     * A missing RecyclerView makes bind throw NullPointerException with the resource name of
     * R.id.recyclerView. A root that is not a ConstraintLayout throws ClassCastException at the
     * cast.
     */
    public static RecyclerContainerBinding bind(View view) {
        int i = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            return new RecyclerContainerBinding((ConstraintLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static RecyclerContainerBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent, so the root gets no layout params from a parent and nothing is
        // attached.
        return inflate(layoutInflater, null, false);
    }

    public static RecyclerContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.recycler_container, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
