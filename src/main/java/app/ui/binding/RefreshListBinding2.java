/*
 * Binds refresh_list2: a ConstraintLayout root with an icon, a RecyclerView, a SwipeRefreshLayout,
 * a text view and a LinearLayout. Both inflate overloads end in bind. bind searches for the five
 * ids in order, exits at the first view not found and throws a NullPointerException naming it. A
 * successful bind casts the root to ConstraintLayout and fills every field.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class RefreshListBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView idIconView;

    @NonNull
    public final RecyclerView idRecyclerView;

    /**
     * Found by id anywhere under the root; bind does not check that the RecyclerView is nested
     * inside it.
     */
    @NonNull
    public final SwipeRefreshLayout idRefreshLayout;

    @NonNull
    public final MaterialTextView idEmptyText;

    @NonNull
    public final LinearLayout idLinearLayout;

    private RefreshListBinding2(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatImageView idIconView, @NonNull final RecyclerView idRecyclerView,
            @NonNull final SwipeRefreshLayout idRefreshLayout, @NonNull final MaterialTextView idEmptyText,
            @NonNull final LinearLayout idLinearLayout) {
        this.rootView = rootView;
        this.idIconView = idIconView;
        this.idRecyclerView = idRecyclerView;
        this.idRefreshLayout = idRefreshLayout;
        this.idEmptyText = idEmptyText;
        this.idLinearLayout = idLinearLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding2 inflate(@NonNull final LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding2 inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated without attaching so the value passed to bind is the refresh_list2 root. With
        // attachToRoot true the inflater would hand back the parent instead.
        final View root = inflater.inflate(R.layout.refresh_list2, parent, false);
        // Needs a non-null parent when true; the null from the one-argument overload is only ever
        // paired with false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding2 bind(@NonNull final View rootView) {
        // A missing child view breaks out to the error below, which names its id.
        int id;
        // Order matters for the report. idIconView is checked first, so a layout missing both it
        // and idEmptyText yields an error about idIconView only.
        missingId: {
            id = R.id.idIconView;
            final AppCompatImageView idIconView = ViewBindings.findChildViewById(rootView, id);
            if (idIconView == null) {
                break missingId;
            }

            id = R.id.idRecyclerView;
            final RecyclerView idRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (idRecyclerView == null) {
                break missingId;
            }

            // The RecyclerView is looked up before the refresh layout, so with both absent the
            // message names idRecyclerView.
            id = R.id.idRefreshLayout;
            final SwipeRefreshLayout idRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (idRefreshLayout == null) {
                break missingId;
            }

            id = R.id.idEmptyText;
            final MaterialTextView idEmptyText = ViewBindings.findChildViewById(rootView, id);
            if (idEmptyText == null) {
                break missingId;
            }

            id = R.id.idLinearLayout;
            final LinearLayout idLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (idLinearLayout == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws a ClassCastException here, not the
            // missing-view error.
            return new RefreshListBinding2((ConstraintLayout) rootView, idIconView, idRecyclerView, idRefreshLayout,
                    idEmptyText, idLinearLayout);
        }
        // Converts the stored integer id into its resource name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
