/*
 * Binds the refresh_list layout, whose root is itself a SwipeRefreshLayout, to a RecyclerView and
 * a LinearLayout found beneath it. Because the root doubles as the refresh layout, rootView and
 * refreshLayout end up holding the same object, and bind looks up only two IDs. Both inflate
 * overloads create the layout and feed its root through bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class RefreshListBinding implements ViewBinding {
    /**
     * Same object as refreshLayout. getRoot returns it typed as SwipeRefreshLayout.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout contentLayout;

    private RefreshListBinding(
            @NonNull SwipeRefreshLayout rootView,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout contentLayout
    ) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View view) {
        // The root view itself is the refresh layout.
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view;
        // The root cast above runs before any lookup, so a root of another type fails with
        // ClassCastException even when both children exist. The RecyclerView is found under
        // listRecyclerView, not recyclerView.
        int id = R.id.listRecyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                // view is cast again and passed twice, once as the root and once as refreshLayout.
                return new RefreshListBinding((SwipeRefreshLayout) view, refreshLayout, recyclerView, contentLayout);
            }
        }
        // Names the first missing ID, either listRecyclerView or contentLayout, through
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the SwipeRefreshLayout root that bind
        // casts, not the parent.
        View root = inflater.inflate(R.layout.refresh_list, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true would fail at this addView call.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
