/*
 * Binds the refreshable list layout: a RecyclerView, a SwipeRefreshLayout and a LinearLayout
 * container found under a ConstraintLayout root. The inflate overloads inflate
 * refreshable_list_layout and call bind. bind resolves the three children by id in order and
 * builds the instance through the private constructor only when all three are present.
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


public final class RefreshableListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView idList;
    /**
     * Unlike in SavingMotionBinding, the refresh layout here is a child found by id, not the root
     * itself.
     */
    @NonNull
    public final SwipeRefreshLayout idRefreshLayout;
    @NonNull
    public final LinearLayout idEmptyContainer;

    private RefreshableListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView idList,
            @NonNull SwipeRefreshLayout idRefreshLayout,
            @NonNull LinearLayout idEmptyContainer
    ) {

        this.rootView = rootView;
        this.idList = idList;
        this.idRefreshLayout = idRefreshLayout;
        this.idEmptyContainer = idEmptyContainer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshableListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshableListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {

        // Attaching is done separately below, so with attachToParent true the parent must be
        // non-null.
        View view = inflater.inflate(
                R.layout.refreshable_list_layout,
                parent,
                false
        );

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static RefreshableListBinding bind(@NonNull View rootView) {

        int id;

        // The lookups run list, refresh layout, then empty container, and id tracks the current
        // one. If the list is found but idRefreshLayout is not, the exception names
        // idRefreshLayout and the container is never searched.
        id = R.id.idList;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (list != null) {
            id = R.id.idRefreshLayout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout != null) {
                id = R.id.idEmptyContainer;
                LinearLayout emptyContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (emptyContainer != null) {

                    return new RefreshableListBinding(
                            (ConstraintLayout) rootView,
                            list,
                            refreshLayout,
                            emptyContainer
                    );
                }
            }
        }

        // Only reached after a null lookup; each cast above instead throws ClassCastException when
        // a found view has the wrong type.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(id)
                )
        );
    }
}
