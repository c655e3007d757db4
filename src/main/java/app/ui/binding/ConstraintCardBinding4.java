/*
 * Inflates the constraint_card layout, or wraps an already inflated view of it, and exposes the
 * root and four child views as final fields. Both inflate overloads end in bind, which does every
 * lookup, and callers may also call bind directly. The root view is cast to ConstraintLayout and
 * stored twice, as rootView and as contentLayout, so those two fields refer to the same object.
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

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintCardBinding4 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    private ConstraintCardBinding4(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull View divider,
            @NonNull AppCompatImageView imageView, @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The returned object is the same ConstraintLayout that is exposed publicly as
        // contentLayout.
        return rootView;
    }

    @NonNull
    public static ConstraintCardBinding4 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the root's layout_* attributes, so no layout params
        // are built for it. Use the three-argument form when the view will sit in a known
        // ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintCardBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view. Attaching is left to the explicit addView below, and parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.constraint_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintCardBinding4 bind(@NonNull View rootView) {
        // Looks up each child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The root itself serves as contentLayout. A root of any other type throws
            // ClassCastException here, before any child lookup runs.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.cardImage;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.cardTitle;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.cardSubtitle;
            MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new ConstraintCardBinding4(contentLayout, contentLayout, divider,
                    imageView, titleText, subtitleText);
        }
        // This line is reached only through break, so id still holds the lookup that returned
        // null. For example, a missing cardTitle puts the resource name of R.id.cardTitle at the
        // end of the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
