/*
 * Wraps an inflated layout_constraint_image_text view tree and hands out typed references to its
 * six id-marked children. Both inflate overloads funnel into bind, which looks up each child by id
 * and stops at the first one that is absent. A returned binding therefore has every field set. The
 * root must be a ConstraintLayout, because bind casts it before building the object, and getRoot
 * returns that same instance.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class ConstraintImageTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under the root by R.id.idOverlay and typed as a plain View, so any widget class
     * carrying that id satisfies bind.
     */
    @NonNull
    public final View idOverlay;

    @NonNull
    public final AppCompatImageView idCardIcon;

    @NonNull
    public final AppCompatImageView idSecondIcon;

    @NonNull
    public final MaterialTextView idTitle;

    @NonNull
    public final MaterialTextView idSubtitle;

    @NonNull
    public final MaterialTextView idCaption;

    /**
     * Private, so instances come only from bind, which has already null-checked each argument.
     */
    private ConstraintImageTextBinding(@NonNull final ConstraintLayout rootView, @NonNull final View idOverlay,
            @NonNull final AppCompatImageView idCardIcon, @NonNull final AppCompatImageView idSecondIcon,
            @NonNull final MaterialTextView idTitle, @NonNull final MaterialTextView idSubtitle,
            @NonNull final MaterialTextView idCaption) {
        this.rootView = rootView;
        this.idOverlay = idOverlay;
        this.idCardIcon = idCardIcon;
        this.idSecondIcon = idSecondIcon;
        this.idTitle = idTitle;
        this.idSubtitle = idSubtitle;
        this.idCaption = idCaption;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for the three-argument form with no parent and no attaching, so the root gets no
     * layout params from a parent.
     */
    @NonNull
    public static ConstraintImageTextBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintImageTextBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Always inflates with attachToRoot false, whatever the caller asked. A given parent only
        // supplies layout params. Attaching is done by hand below so that bind receives the
        // layout's own root rather than the parent, which the inflater would return if it
        // attached.
        final View root = inflater.inflate(R.layout.layout_constraint_image_text, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; with a null parent this
            // call throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintImageTextBinding bind(@NonNull final View rootView) {
        // A missing child view breaks out to the error below, which names its id.
        int id;
        // Lookups run in a fixed order, so when several children are missing the error names the
        // first. For example, with idTitle and idCaption both absent, id still holds R.id.idTitle
        // when the block is left.
        missingId: {
            id = R.id.idOverlay;
            final View idOverlay = ViewBindings.findChildViewById(rootView, id);
            if (idOverlay == null) {
                break missingId;
            }

            id = R.id.idCardIcon;
            final AppCompatImageView idCardIcon = ViewBindings.findChildViewById(rootView, id);
            if (idCardIcon == null) {
                break missingId;
            }

            id = R.id.idSecondIcon;
            final AppCompatImageView idSecondIcon = ViewBindings.findChildViewById(rootView, id);
            if (idSecondIcon == null) {
                break missingId;
            }

            id = R.id.idTitle;
            final MaterialTextView idTitle = ViewBindings.findChildViewById(rootView, id);
            if (idTitle == null) {
                break missingId;
            }

            id = R.id.idSubtitle;
            final MaterialTextView idSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (idSubtitle == null) {
                break missingId;
            }

            id = R.id.idCaption;
            final MaterialTextView idCaption = ViewBindings.findChildViewById(rootView, id);
            if (idCaption == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. A root that is not a ConstraintLayout
            // fails here with a ClassCastException rather than the missing-id error.
            return new ConstraintImageTextBinding((ConstraintLayout) rootView, idOverlay, idCardIcon, idSecondIcon,
                    idTitle, idSubtitle, idCaption);
        }
        // Turns the numeric id into its package:type/entry resource name so the message is
        // readable.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
