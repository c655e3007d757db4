/*
 * Binds recycler_scroll3, a NestedScrollView whose only required child is a RecyclerView found
 * under R.id.scrollItemList. inflate builds the tree detached, optionally attaches it, and calls
 * bind. bind throws NullPointerException with the id's resource name if the list is absent.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerScrollBinding3 implements ViewBinding {
    private final NestedScrollView root;

    public final RecyclerView itemList;

    private RecyclerScrollBinding3(NestedScrollView root, RecyclerView itemList) {
        this.root = root;
        this.itemList = itemList;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    public static RecyclerScrollBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, the parent must be non-null, because addView is called on it
     * directly.
     */
    public static RecyclerScrollBinding3 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_scroll3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerScrollBinding3 bind(View rootView) {
        int id = R.id.scrollItemList;
        RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
        if (itemList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Casting rootView raises ClassCastException if the layout root is not a NestedScrollView.
        return new RecyclerScrollBinding3((NestedScrollView) rootView, itemList);
    }
}
