/*
 * Binds the nested_scroll_buttons hierarchy, rooted at a NestedScrollView, to two buttons and an
 * image. inflate builds the hierarchy and passes its root to bind. bind looks up each child id and
 * throws a NullPointerException naming the first one missing.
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


public final class NestedScrollButtonsBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final ImageView imageView;

    /**
     * This is the root itself: bind passes the same cast NestedScrollView as both rootView and
     * this field, giving callers public access to the root under its scroll type.
     */
    @NonNull
    public final NestedScrollView scrollContainer;

    private NestedScrollButtonsBinding(
        @NonNull NestedScrollView rootView,
        @NonNull MaterialButton firstButton,
        @NonNull MaterialButton secondButton,
        @NonNull ImageView imageView,
        @NonNull NestedScrollView scrollContainer
    ) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.imageView = imageView;
        this.scrollContainer = scrollContainer;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static NestedScrollButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NestedScrollButtonsBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false so that bind receives the inflated root; parent only shapes the
        // layout params until the addView below.
        View root = inflater.inflate(R.layout.nested_scroll_buttons, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NestedScrollButtonsBinding bind(@NonNull View rootView) {
        // id keeps the lookup in progress, so the throw names the first missing view, for example
        // R.id.secondButton when only the first button exists.
        int id;
        missingId: {
            id = R.id.firstButton;
            MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.secondButton;
            MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root is cast after the three child lookups, so a root that is not a
            // NestedScrollView throws ClassCastException only when all three children are present.
            NestedScrollView scrollContainer = (NestedScrollView) rootView;
            // The same cast root is passed twice, filling both rootView and scrollContainer.
            return new NestedScrollButtonsBinding(
                scrollContainer, firstButton, secondButton, imageView, scrollContainer
            );
        }
        // Reached only by a break. getResourceName turns the stored numeric id into a readable
        // name for the message.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }
}
