/*
 * Binds the refresh_list layout, whose root is a SwipeRefreshLayout holding an image view, a
 * NestedScrollView and a RecyclerView. inflate creates the tree and passes its root to bind, which
 * looks up the three children by id and throws a NullPointerException naming the first missing
 * one. refreshLayout and the private root are the same object; refreshLayout is the public typed
 * access to it.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class RefreshListBinding10 implements ViewBinding {
    private final SwipeRefreshLayout root;
    public final AppCompatImageView emptyImage;
    public final NestedScrollView scrollContainer;
    public final RecyclerView recyclerList;
    public final SwipeRefreshLayout refreshLayout;
    private RefreshListBinding10(
        SwipeRefreshLayout root,
        AppCompatImageView emptyImage,
        NestedScrollView scrollContainer,
        RecyclerView recyclerList,
        SwipeRefreshLayout refreshLayout
    ) {
        this.root = root;
        this.emptyImage = emptyImage;
        this.scrollContainer = scrollContainer;
        this.recyclerList = recyclerList;
        this.refreshLayout = refreshLayout;
    }
    @Override
    public SwipeRefreshLayout getRoot() {
        return root;
    }
    public static RefreshListBinding10 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static RefreshListBinding10 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false so the layout root, not parent, is returned; when
        // attachToParent is true parent must be non-null.
        View root = inflater.inflate(R.layout.refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    public static RefreshListBinding10 bind(View view) {
        
        int id;
        // Leaving this block early keeps the id of the first view that was not found.
        missingId: {
            // The lookups run image, scroll container, list; with the first two both missing, only
            // idEmptyImage is named in the exception.
            id = R.id.idEmptyImage;
            AppCompatImageView emptyImage = ViewBindings.findChildViewById(view, id);
            if (emptyImage == null) {
                break missingId;
            }
            id = R.id.idScrollContainer;
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(view, id);
            if (scrollContainer == null) {
                break missingId;
            }
            id = R.id.idRecyclerList;
            RecyclerView recyclerList = ViewBindings.findChildViewById(view, id);
            if (recyclerList == null) {
                break missingId;
            }
            // Not a child lookup: the root is cast to SwipeRefreshLayout, so it cannot be missing,
            // though a root of another type throws ClassCastException.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view;
            return new RefreshListBinding10((SwipeRefreshLayout) view, emptyImage, scrollContainer, recyclerList, refreshLayout);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
