/*
 * Binds R.layout.layout_items_list: a ConstraintLayout root holding a RecyclerView and a
 * MaterialTextView. The inflate overloads produce the view tree and hand it to bind. bind confirms
 * both children exist before building the binding, so callers can use the two public fields
 * without null checks.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class ItemsListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final MaterialTextView summaryText;

    /**
     * Only bind reaches this constructor, after both lookups have returned non-null views.
     */
    private ItemsListBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView itemsList,
                                               @NonNull MaterialTextView summaryText) {
        this.root = root;
        this.itemsList = itemsList;
        this.summaryText = summaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemsListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // Never attaches during inflation. parent supplies only layout params, and attachment
        // happens next, only when requested, and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_items_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemsListBinding bind(@NonNull View rootView) {
        int id;
        // The list is looked up before the summary text. If both are missing, the exception names
        // idItemsList. A null from either lookup jumps past the return to the throw with id still
        // holding that view's id.
        missingId:
        {
            id = R.id.idItemsList;
            RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
            if (itemsList == null) {
                break missingId;
            }

            id = R.id.idItemsSummaryText;
            MaterialTextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            // If the root is not a ConstraintLayout, this cast throws ClassCastException even
            // though both children were found.
            return new ItemsListBinding((ConstraintLayout) rootView, itemsList, summaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
