/*
 * Binds the recycler_list4 layout, a LinearLayout root holding a single RecyclerView. The one
 * lookup in bind either yields a binding or throws.
 */
package app.ui.binding;

import digital.neobank.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class RecyclerListBinding4 implements ViewBinding {
    private final android.widget.LinearLayout root;
    public final androidx.recyclerview.widget.RecyclerView itemsList;

    private RecyclerListBinding4(android.widget.LinearLayout root, androidx.recyclerview.widget.RecyclerView itemsList) {
        this.root = root;
        this.itemsList = itemsList;
    }

    public static RecyclerListBinding4 bind(android.view.View view) {
        int id = R.id.recyclerItems;
        // With only one child to find there is no nesting; a null result falls straight through to
        // the throw.
        androidx.recyclerview.widget.RecyclerView itemsList = ViewBindings.findChildViewById(view, id);
        if (itemsList != null) {
            // The root's type is not checked before this cast, so a root of another class throws
            // ClassCastException here.
            return new RecyclerListBinding4((android.widget.LinearLayout) view, itemsList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static RecyclerListBinding4 inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerListBinding4 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the LinearLayout itself; attaching is done
        // manually and needs a non-null parent.
        android.view.View view = inflater.inflate(R.layout.recycler_list4, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }
}
