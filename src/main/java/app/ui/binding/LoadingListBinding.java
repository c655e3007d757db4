/*
 * Binds the list layout with a loading indicator, empty-state image and text, a RecyclerView and a
 * divider. inflate builds the tree from the list layout resource and hands the root to bind. bind
 * resolves five required children in order and then casts the root to ConstraintLayout. The first
 * child not found ends binding with a NullPointerException carrying that child's resource name.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import digital.neobank.core.components.loading.CustomLoading;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingListBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    @NonNull
    public final CustomLoading loadingIndicator;

    @NonNull
    public final AppCompatImageView emptyImage;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as plain View, so the layout may use any view class under this id without breaking
     * bind.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView emptyText;

    private LoadingListBinding(@NonNull ConstraintLayout rootView,
                               @NonNull CustomLoading loadingIndicator,
                               @NonNull AppCompatImageView emptyImage,
                               @NonNull RecyclerView recyclerView,
                               @NonNull View dividerView,
                               @NonNull TextView emptyText) {

        this.rootView = rootView;

        this.loadingIndicator = loadingIndicator;
        this.emptyImage = emptyImage;
        this.recyclerView = recyclerView;
        this.dividerView = dividerView;
        this.emptyText = emptyText;
    }

    @NonNull
    public static LoadingListBinding bind(@NonNull View rootView) {

        int id;

        missingId:
        {
            id = R.id.loadingIndicatorId;
            // The same id is used by LoadingStatusBinding. Each binding searches only below its
            // own root, so the two layouts do not interfere.
            CustomLoading loadingIndicator = (CustomLoading) ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.emptyImageId;
            AppCompatImageView emptyImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.recyclerViewId;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.dividerViewId;
            // This is the only lookup here with no cast, so it can fail only by being absent,
            // never by a ClassCastException.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.emptyTextId;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The root is cast only after every child is found. A non-ConstraintLayout root
            // therefore throws ClassCastException here rather than earlier.
            return new LoadingListBinding(
                    (ConstraintLayout) rootView,
                    loadingIndicator,
                    emptyImage,
                    recyclerView,
                    dividerView,
                    emptyText);
        }

        // If the empty image is missing, for example, the message names the image id and the later
        // lookups never run.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static LoadingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingListBinding inflate(@NonNull LayoutInflater inflater,
                                             ViewGroup parent,
                                             boolean attachToParent) {

        // The inflater uses the parent only for layout params. The explicit addView below keeps
        // attaching under the caller's control.
        View root = inflater.inflate(R.layout.layout_loading_list, parent, false);

        // A true attachToParent with a null parent throws a NullPointerException from this addView
        // call.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
