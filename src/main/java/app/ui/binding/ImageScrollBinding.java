/*
 * Wraps the image scroll layout, a NestedScrollView root holding one required image view, and
 * exposes both through final fields set by the private constructor. The inflate overloads build
 * the tree and defer to bind, which is the only place an instance is made.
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


public final class ImageScrollBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatImageView idImage;

    private ImageScrollBinding(
            @NonNull NestedScrollView rootView,
            @NonNull AppCompatImageView idImage
    ) {

        this.rootView = rootView;
        this.idImage = idImage;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageScrollBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {

        // The inflater never attaches here. When attachToParent is true the parent must be
        // non-null, because addView is called on it.
        View view = inflater.inflate(
                R.layout.image_scroll_layout,
                parent,
                false
        );

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static ImageScrollBinding bind(@NonNull View rootView) {

        int id = R.id.idImage;

        AppCompatImageView idImage = (AppCompatImageView) ViewBindings.findChildViewById(
                rootView,
                id
        );

        // With a single lookup there is no nesting: a missing idImage throws at once, naming that
        // id, before the root is cast.
        if (idImage == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(id)
                    )
            );
        }

        // A root that is not a NestedScrollView throws ClassCastException here even when the image
        // was found.
        return new ImageScrollBinding(
                (NestedScrollView) rootView,
                idImage
        );
    }
}
