/*
 * Binds the layout_refresh_list tree, whose root is a SwipeRefreshLayout with a NestedScrollView,
 * a RecyclerView and an empty-state text beneath it. inflate and inflateInto create the tree and
 * pass it to bind. bind resolves the three child ids in order and throws on the first one missing,
 * naming it by resource name.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class RefreshListBinding4 implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout root;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView emptyText;

    /**
     * The root view itself, so it is the same object getRoot() returns.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private RefreshListBinding4(@NonNull SwipeRefreshLayout root,
                                @NonNull NestedScrollView scrollContainer,
                                @NonNull RecyclerView itemList,
                                @NonNull TextView emptyText,
                                @NonNull SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.scrollContainer = scrollContainer;
        this.itemList = itemList;
        this.emptyText = emptyText;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static RefreshListBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding4 inflateInto(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is false so the returned view is the new SwipeRefreshLayout, not parent. A
        // null parent with attachToParent true fails in addView.
        View view = inflater.inflate(R.layout.layout_refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RefreshListBinding4 bind(@NonNull View rootView) {
        // The list and the empty text use resRefresh-prefixed ids. A view found under an id but of
        // another class fails its cast with ClassCastException instead of the missing-view error.
        int id = R.id.resScrollContainer;
        NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
        if (scrollContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resRefreshItemList;
        RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (itemList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resRefreshEmptyText;
        TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (emptyText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The root is cast rather than looked up, and the same cast is repeated for root. A root
        // of another class throws ClassCastException here, after all three lookups have succeeded.
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;
        return new RefreshListBinding4((SwipeRefreshLayout) rootView, scrollContainer, itemList, emptyText, refreshLayout);
    }
}
