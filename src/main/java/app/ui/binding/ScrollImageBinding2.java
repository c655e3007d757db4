/*
 * Binds the scroll_image layout: a NestedScrollView whose single required child is an
 * AppCompatImageView. inflate creates the layout, optionally attaches it, and passes the root to
 * bind. bind checks that one child and wraps both views.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ScrollImageBinding2 implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatImageView image;

    private ScrollImageBinding2(
            @NonNull final NestedScrollView rootView,
            @NonNull final AppCompatImageView image
    ) {
        this.rootView = rootView;
        this.image = image;
    }

    /**
     * With only one lookup, id can be final, and the missing-view check throws before the root is
     * ever cast.
     */
    public static @NonNull ScrollImageBinding2 bind(@NonNull View rootView) {
        final int id = R.id.scroll_image_image;
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

        if (image == null) {
            String missingId = rootView.getResources().getResourceName(id);

            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // The cast throws ClassCastException if the layout's root is not a NestedScrollView.
        return new ScrollImageBinding2((NestedScrollView) rootView, image);
    }

    public static @NonNull ScrollImageBinding2 inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ScrollImageBinding2 inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            final boolean attachToParent
    ) {
        // attachToRoot false keeps the layout root as the view given to bind.
        final View rootView = inflater.inflate(R.layout.scroll_image, container, false);

        // The container must be non-null when attachToParent is true.
        if (attachToParent) {
            container.addView(rootView);
        }

        return bind(rootView);
    }

    @Override
    public @NonNull NestedScrollView getRoot() {
        return rootView;
    }
}
