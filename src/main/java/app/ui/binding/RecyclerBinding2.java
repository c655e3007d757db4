/*
 * Binds the recycler2 layout, a ConstraintLayout root with one RecyclerView. The layout is
 * inflated through inflate or inflateAttached, and bind then looks up recyclerList, throwing with
 * the id's name when that view is missing.
 */
package app.ui.binding;

import digital.neobank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


public final class RecyclerBinding2 implements ViewBinding {
    private final ConstraintLayout root;

    public final RecyclerView recyclerList;

    private RecyclerBinding2(ConstraintLayout root, RecyclerView recyclerList) {
        this.root = root;
        this.recyclerList = recyclerList;
    }

    // Root view of the inflated layout.
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static RecyclerBinding2 inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * addView runs only when attachToParent is true, so in that case parent must be non-null.
     */
    public static RecyclerBinding2 inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerBinding2 bind(View rootView) {
        int id;
        // Casting null is allowed, so a missing list reaches the null check. A view of another
        // type under this id throws ClassCastException.
        RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id = R.id.recyclerList);
        if (recyclerList != null) {
            return new RecyclerBinding2((ConstraintLayout) rootView, recyclerList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
