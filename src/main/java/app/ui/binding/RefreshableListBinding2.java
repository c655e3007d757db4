/*
 * Binds the refreshable_list layout, a ConstraintLayout root containing a SwipeRefreshLayout, a
 * RecyclerView and a LinearLayout. bind checks the three children in the order recycler, swipe
 * layout, content layout and throws naming the first one missing. The inflate overloads only
 * create the tree and defer to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * A view binding class for the refreshable list.
 */
public final class RefreshableListBinding2 implements ViewBinding {
    private final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayout contentLayout;

    /**
     * Private, so instances exist only after all three lookups in bind succeed.
     */
    private RefreshableListBinding2(ConstraintLayout __root, RecyclerView recyclerView,
                                    SwipeRefreshLayout refreshLayout,
                                    LinearLayout contentLayout) {
        this.root = __root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Shorthand for inflating without a parent and without attaching.
     */
    public static RefreshableListBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RefreshableListBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing false here and calling addView separately keeps inflation and attachment as two
        // steps.
        View root = inflater.inflate(R.layout.refreshable_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RefreshableListBinding2 bind(View rootView) {
        int id;
        // A null result at any step breaks to the exception with id set to that lookup. For
        // example, with the swipe layout missing, the message names refreshableSwipeLayout even if
        // the content layout is missing too.
        missingId: {
            id = R.id.refreshableRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshableSwipeLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.refreshableContentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The cast fails at runtime if the root is not a ConstraintLayout.
            return new RefreshableListBinding2((ConstraintLayout) rootView, recyclerView, refreshLayout,
                    contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
