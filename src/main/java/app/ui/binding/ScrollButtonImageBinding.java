/*
 * Gives typed access to a layout whose root is a NestedScrollView holding a confirm button and an
 * image. inflate builds the tree from R.layout.scroll_button_image and calls bind. bind finds the
 * button and the image by id; if either is absent, it throws a NullPointerException naming the
 * first id not found.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;

public final class ScrollButtonImageBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final ImageView image;

    /**
     * bind fills this with the root itself, so scroll and getRoot() return the same view.
     */
    @NonNull
    public final NestedScrollView scroll;

    private ScrollButtonImageBinding(@NonNull NestedScrollView rootView,
            @NonNull MaterialButton confirmButton, @NonNull ImageView image,
            @NonNull NestedScrollView scroll) {
        this.root = rootView;
        this.confirmButton = confirmButton;
        this.image = image;
        this.scroll = scroll;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ScrollButtonImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollButtonImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, or addView throws NullPointerException;
        // with false, parent only shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.scroll_button_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollButtonImageBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            // The button is looked up under R.id.scroll_confirm_button and the image under
            // R.id.scroll_image. If the button is absent, the image is never searched and the
            // message names scroll_confirm_button.
            id = R.id.scroll_confirm_button;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.scroll_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The cast comes after both lookups, so a root of another type shows as
            // ClassCastException only once both children have been found.
            NestedScrollView scroll = (NestedScrollView) rootView;

            return new ScrollButtonImageBinding((NestedScrollView) rootView, confirmButton, image,
                    scroll);
        }
        // getResourceName turns id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
