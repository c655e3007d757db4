/*
 * Gives typed access to the views of the layout_scroll_image_text layout: an AppCompatImageView,
 * two TextViews and the NestedScrollView root. inflate creates the root and passes it to bind.
 * bind finds the three children by ID, throwing NullPointerException for the first absent one, and
 * then builds the binding through the private constructor. The root is published twice, as
 * getRoot() and as contentScrollView.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ScrollImageTextBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Same object as the root: bind passes rootView for both, so contentScrollView == getRoot().
     */
    @NonNull
    public final NestedScrollView contentScrollView;

    /**
     * Typed as TextView, so MaterialTextView or any other TextView subclass in the layout passes
     * bind's cast.
     */
    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView descriptionTextView;

    private ScrollImageTextBinding(
            @NonNull NestedScrollView rootView,
            @NonNull AppCompatImageView imageView,
            @NonNull NestedScrollView contentScrollView,
            @NonNull TextView titleTextView,
            @NonNull TextView descriptionTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentScrollView = contentScrollView;
        this.titleTextView = titleTextView;
        this.descriptionTextView = descriptionTextView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, leaving the root without layout params from a container.
     */
    @NonNull
    public static ScrollImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollImageTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root bind needs. With
        // attachToParent true, parent must be non-null for the addView below.
        View root = inflater.inflate(
                R.layout.layout_scroll_image_text,
                parent,
                false
        );

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ScrollImageTextBinding bind(@NonNull View rootView) {
        // Lookups run image, title, subtitle. The first missing one is the only one named in the
        // exception.
        int imageViewId = R.id.resourceIdImage;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(
                rootView,
                imageViewId
        );
        if (imageView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(imageViewId)
            );
        }

        int titleTextViewId = R.id.resourceIdTitle;
        TextView titleTextView = (TextView) ViewBindings.findChildViewById(
                rootView,
                titleTextViewId
        );
        if (titleTextView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(titleTextViewId)
            );
        }

        int descriptionTextViewId = R.id.resourceIdSubtitle;
        TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(
                rootView,
                descriptionTextViewId
        );
        if (descriptionTextView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(descriptionTextViewId)
            );
        }

        // The root is cast rather than searched for, because the lookups cover only descendants. A
        // root that is not a NestedScrollView throws ClassCastException here.
        return new ScrollImageTextBinding(
                (NestedScrollView) rootView,
                imageView,
                (NestedScrollView) rootView,
                titleTextView,
                descriptionTextView
        );
    }
}
