package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import digital.neobank.core.components.loading.CustomLoading;

import app.resources2.ResourceIds2;
import app.resources2.ResourceIds3;
import n0.a_2;
import n0.b_2;

/**
 * Binds the loading-list layout: a spinner, an empty-state image and text, a RecyclerView and a
 * divider. The root must be a ConstraintLayout.
 */
public final class LoadingListBinding implements a_2 {

    private final ConstraintLayout rootView;

    @NonNull
    public final CustomLoading loadingIndicator;

    @NonNull
    public final AppCompatImageView emptyImage;

    @NonNull
    public final RecyclerView recyclerView;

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

    /**
     * Looks up the five children in order and throws for the first one missing. The root is cast
     * only after every lookup has succeeded.
     */
    @NonNull
    public static LoadingListBinding bind(@NonNull View rootView) {

        // Keeps the current ID so the exception names the missing view.
        int id;

        missingId:
        {
            id = ResourceIds2.loadingIndicatorId;
            CustomLoading loadingIndicator = (CustomLoading) b_2.a(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = ResourceIds2.emptyImageId;
            AppCompatImageView emptyImage = (AppCompatImageView) b_2.a(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = ResourceIds2.recyclerViewId;
            RecyclerView recyclerView = (RecyclerView) b_2.a(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ResourceIds2.dividerViewId;
            // Not cast, so any view type under this ID satisfies the lookup.
            View dividerView = b_2.a(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = ResourceIds2.emptyTextId;
            TextView emptyText = (TextView) b_2.a(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            return new LoadingListBinding(
                    (ConstraintLayout) rootView,
                    loadingIndicator,
                    emptyImage,
                    recyclerView,
                    dividerView,
                    emptyText);
        }

        // Reached only through a break out of the block above.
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

        // Inflated unattached so root is the layout root. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(ResourceIds3.layoutLoadingList, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout b() {
        // Returns the ConstraintLayout passed in by bind.
        return rootView;
    }
}
