/*
 * Binds a pull-to-refresh list whose root is a SwipeRefreshLayout holding one RecyclerView.
 * inflate builds it from R.layout.refresh_list and calls bind, which requires only the
 * recyclerView child.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding5 implements ViewBinding {

    private final SwipeRefreshLayout rootLayout;

    public final RecyclerView recyclerView;

    /**
     * Same object as the root that getRoot returns.
     */
    public final SwipeRefreshLayout refreshLayout;

    private RefreshListBinding5(
        final SwipeRefreshLayout rootLayout,
        final RecyclerView recyclerView,
        final SwipeRefreshLayout refreshLayout
    ) {

        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;

    }

    public static RefreshListBinding5 bind(final View view) {

        // There is only one lookup, so id can stay final and the exception path always reports the
        // recyclerView id.
        final int id = R.id.recyclerView;
        final RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {

            // The root is cast only when the list was found, then used for both the private root
            // and refreshLayout.
            final SwipeRefreshLayout layout = (SwipeRefreshLayout) view;
            return new RefreshListBinding5(layout, recyclerView, layout);

        }

        final String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));

    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootLayout;
    }

    public static RefreshListBinding5 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RefreshListBinding5 inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {

        // parent is used for layout params only; the view is attached below when asked, which
        // needs a non-null parent.
        final View root = inflater.inflate(R.layout.refresh_list, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);

    }

}
