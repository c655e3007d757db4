/*
 * Binds recycler_screen2, a ConstraintLayout root with an icon, a button, a RecyclerView and a
 * text view, to final fields. Each inflate overload inflates without attaching, optionally adds
 * the view to the parent, and calls bind. bind resolves the four children in order. It either
 * builds the binding or throws NullPointerException naming the first missing id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerScreenBinding2 implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Its id is R.id.recyclerIconView, and actionButton and itemList likewise use
     * recycler-prefixed ids. emptyText uses R.id.emptyText unchanged.
     */
    public final AppCompatImageView iconView;

    public final MaterialButton actionButton;

    /**
     * Only located by bind. The binding sets no adapter, so callers attach one after bind returns.
     */
    public final RecyclerView itemList;

    public final MaterialTextView emptyText;

    private RecyclerScreenBinding2(ConstraintLayout root,
            AppCompatImageView iconView, MaterialButton actionButton,
            RecyclerView itemList, MaterialTextView emptyText) {
        this.root = root;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static RecyclerScreenBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerScreenBinding2 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_screen2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerScreenBinding2 bind(View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        // Example: when iconView and actionButton are found but R.id.recyclerItemList is not, the
        // break carries id with that value to the throw. emptyText is never looked up.
        missingId: {
            id = R.id.recyclerIconView;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.recyclerActionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.recyclerItemList;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.emptyText;
            MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The cast runs last, so a root of another type yields ClassCastException only after
            // all four children have passed their checks.
            return new RecyclerScreenBinding2((ConstraintLayout) rootView, iconView, actionButton,
                    itemList, emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
