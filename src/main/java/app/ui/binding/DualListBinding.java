/*
 * Wraps the dual_list layout, a RelativeLayout root holding an empty-state view and two
 * RecyclerViews, so callers reach those children through typed fields instead of repeated lookups.
 * Both inflate overloads lead into bind, which finds every required child by ID and either returns
 * a fully populated binding or throws.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * A view binding class for the dual list.
 */
public final class DualListBinding implements ViewBinding {
    private final RelativeLayout root;
    public final View emptyView;
    public final RecyclerView topList;
    public final RecyclerView bottomList;

    /**
     * Private, so instances come only from bind, after all three children were found non-null.
     */
    private DualListBinding(RelativeLayout __root, View emptyView,
                            RecyclerView topList, RecyclerView bottomList) {
        this.root = __root;
        this.emptyView = emptyView;
        this.topList = topList;
        this.bottomList = bottomList;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static DualListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DualListBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while false leaves
        // attaching to the explicit addView below.
        View root = inflater.inflate(R.layout.dual_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DualListBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the ID that was not
        // found, so the throw after it reports the first missing child in the order empty view,
        // top list, bottom list.
        missingId: {
            id = R.id.dualEmptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.dualTopList;
            RecyclerView topList = ViewBindings.findChildViewById(rootView, id);
            if (topList == null) {
                break missingId;
            }

            id = R.id.dualBottomList;
            RecyclerView bottomList = ViewBindings.findChildViewById(rootView, id);
            if (bottomList == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout.
            return new DualListBinding((RelativeLayout) rootView, emptyView, topList, bottomList);
        }
        // getResourceName turns the int ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
