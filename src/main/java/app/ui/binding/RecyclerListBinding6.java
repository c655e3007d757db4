/*
 * Binds the recycler_list6 layout, a NestedScrollView root holding two RecyclerViews, a TextView
 * and a footer view. inflate and inflateAttached inflate it and pass the root to bind, which looks
 * up the four children in order and throws with the first missing id.
 */
package app.ui.binding;

import digital.neobank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;


public final class RecyclerListBinding6 implements ViewBinding {
    private final NestedScrollView root;

    public final View footerView;

    public final RecyclerView primaryList;

    /**
     * This is looked up by R.id.recyclerList, the same id name RecyclerBinding2 uses. Each lookup
     * searches only below its own root, so the two layouts do not interfere.
     */
    public final RecyclerView secondaryList;

    public final TextView emptyText;

    private RecyclerListBinding6(NestedScrollView root, RecyclerView primaryList, RecyclerView secondaryList, TextView emptyText, View footerView) {
        this.root = root;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.emptyText = emptyText;
        this.footerView = footerView;
    }

    // Root view of the inflated layout.
    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    public static RecyclerListBinding6 inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static RecyclerListBinding6 inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_list6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The chain stops at the first null. If primaryList is present but the recyclerList view is
     * not, id ends as R.id.recyclerList and the message names it.
     */
    public static RecyclerListBinding6 bind(View rootView) {
        int id;
        RecyclerView primaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id = R.id.primaryList);
        if (primaryList != null) {
            RecyclerView secondaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id = R.id.recyclerList);
            if (secondaryList != null) {
                TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.emptyText);
                if (emptyText != null) {
                    View footerView = ViewBindings.findChildViewById(rootView, id = R.id.listFooter);
                    if (footerView != null) {
                        // The root is cast to NestedScrollView only after all four children were
                        // found.
                        return new RecyclerListBinding6((NestedScrollView) rootView, primaryList, secondaryList, emptyText, footerView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
