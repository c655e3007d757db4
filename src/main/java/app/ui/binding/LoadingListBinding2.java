/*
 * Binds the loading_list2 layout, whose ConstraintLayout root holds a CustomLoading view, an icon,
 * a RecyclerView, a separator view and a text view. inflate reads the layout and passes its root
 * to bind. bind looks the five children up one after another and builds the binding only once
 * every one is found. The binding keeps only view references, so callers drive the list and the
 * other views through these fields.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.neobank.core.components.loading.CustomLoading;

public final class LoadingListBinding2 implements ViewBinding {
    private final ConstraintLayout root;

    public final CustomLoading loadingView;

    public final AppCompatImageView iconView;

    public final RecyclerView recyclerView;

    public final View separator;

    public final TextView emptyText;

    private LoadingListBinding2(ConstraintLayout root, CustomLoading loadingView,
                                 AppCompatImageView iconView, RecyclerView recyclerView,
                                 View separator, TextView emptyText) {
        this.root = root;
        this.loadingView = loadingView;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.separator = separator;
        this.emptyText = emptyText;
    }

    public static LoadingListBinding2 bind(View view) {
        int id;
        // Any missing view leaves the block; id then holds the id that was not found.
        bindViews:
        {
            CustomLoading loadingView;
            // The cast to CustomLoading assumes the layout declares that type at this id. The null
            // check covers only a missing view, not a wrong type.
            loadingView = (CustomLoading) ViewBindings.findChildViewById(view, (id = R.id.loadingListLoadingView));
            if (loadingView == null) {
                break bindViews;
            }

            AppCompatImageView iconView;
            iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, (id = R.id.loadingListIconView));
            if (iconView == null) {
                break bindViews;
            }

            RecyclerView recyclerView;
            recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, (id = R.id.loadingListRecyclerView));
            if (recyclerView == null) {
                break bindViews;
            }

            View separator;
            separator = ViewBindings.findChildViewById(view, (id = R.id.loadingListSeparator));
            if (separator == null) {
                break bindViews;
            }

            TextView emptyText;
            // Reached only after the four earlier views were found. If this text view is the only
            // one missing, id is loadingListEmptyText when the block exits.
            emptyText = (TextView) ViewBindings.findChildViewById(view, (id = R.id.loadingListEmptyText));
            if (emptyText == null) {
                break bindViews;
            }

            // The constructor is private, so bind is the only way a binding is made, and every
            // field is non-null once it returns.
            return new LoadingListBinding2((ConstraintLayout) view, loadingView, iconView,
                    recyclerView, separator, emptyText);
        }

        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LoadingListBinding2 inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoadingListBinding2 inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.loading_list2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
