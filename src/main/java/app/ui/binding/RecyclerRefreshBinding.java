/*
 * Binds the recycler_refresh layout, whose root is a ConstraintLayout, to three children found by
 * ID beneath it: a RecyclerView, a SwipeRefreshLayout and a LinearLayout. bind stops at the first
 * absent child and throws with that child's resource name. The inflate overloads create the
 * layout, add it to a parent only when asked, and route its root through bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class RecyclerRefreshBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The arguments follow the lookup order in bind, with the root first.
     */
    private RecyclerRefreshBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull LinearLayout contentLayout
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static RecyclerRefreshBinding bind(@NonNull View view) {
        // The lookups run recyclerView, refreshLayout, contentLayout. If refreshLayout and
        // contentLayout are both missing, the exception names refreshLayout, since id still holds
        // it when the chain stops.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.refreshLayout;
            // Here the SwipeRefreshLayout is a child found by ID, not the root, so it is a
            // separate object from rootView.
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
            if (refreshLayout != null) {
                id = R.id.contentLayout;
                LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
                if (contentLayout != null) {
                    // The root cast comes last, so a non-ConstraintLayout root fails with
                    // ClassCastException only once all three children exist.
                    return new RecyclerRefreshBinding((ConstraintLayout) view, recyclerView, refreshLayout, contentLayout);
                }
            }
        }
        // The message ends with the name getResourceName gives for the ID that failed its check.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes have no container to build
        // parameters from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root, not the parent, for
        // bind to search and cast.
        View root = inflater.inflate(R.layout.recycler_refresh, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
