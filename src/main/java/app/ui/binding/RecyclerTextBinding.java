/*
 * Binds the recycler_text layout. inflate inflates it and passes the root to bind, which resolves
 * the list and the text view by ID and wraps them, with the ConstraintLayout root, in an immutable
 * binding. If a child is missing, bind throws with that ID's resource name; a root of another
 * class fails the cast.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class RecyclerTextBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final MaterialTextView emptyText;

    private RecyclerTextBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final RecyclerView itemsList,
            @NonNull final MaterialTextView emptyText
    ) {
        this.rootView = rootView;
        this.itemsList = itemsList;
        this.emptyText = emptyText;
    }

    @NonNull
    public static RecyclerTextBinding bind(@NonNull final View rootView) {
        // Set before each lookup so the exception below names the view that was not found. With
        // the list found but the text view absent, it names idEmptyText.
        int missingId;
        missingId = R.id.idRecyclerItems;
        final RecyclerView itemsList;
        itemsList = (RecyclerView) ViewBindings.findChildViewById(rootView, missingId);
        if (itemsList != null) {
            missingId = R.id.idEmptyText;
            final MaterialTextView emptyText;
            emptyText = (MaterialTextView) ViewBindings.findChildViewById(rootView, missingId);
            if (emptyText != null) {
                // The ConstraintLayout cast is deferred until both children have been found.
                return new RecyclerTextBinding(
                        (ConstraintLayout) rootView,
                        itemsList,
                        emptyText
                );
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(missingId)
        );
    }

    @NonNull
    public static RecyclerTextBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerTextBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        final int layoutId;
        layoutId = R.layout.recycler_text;
        final View rootView;
        // Inflated with attachRoot false whatever attachToParent is, so the returned view is the
        // layout root and not the parent.
        rootView = inflater.inflate(layoutId, parent, false);
        // Needs a non-null parent when attachToParent is true, because addView is called on it.
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
