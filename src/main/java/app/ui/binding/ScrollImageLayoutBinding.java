/*
 * Binds a layout whose root is a NestedScrollView containing a header, a ConstraintLayout
 * container and an image. inflate builds it from R.layout.scroll_image_layout and calls bind. bind
 * finds the header view and wraps it with LottieRelativeBinding.bind, then finds the container and
 * the image. A missing view ends bind with a NullPointerException naming the first id not found.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ScrollImageLayoutBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView root;

    /**
     * Holds the LottieRelativeBinding made from the view with R.id.header, not that view itself.
     */
    @NonNull
    public final LottieRelativeBinding header;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView image;

    /**
     * bind sets this to the root itself, so scrollView and getRoot() are the same view.
     */
    @NonNull
    public final NestedScrollView scrollView;

    private ScrollImageLayoutBinding(@NonNull NestedScrollView rootView, @NonNull LottieRelativeBinding header_, @NonNull ConstraintLayout container, @NonNull AppCompatImageView image, @NonNull NestedScrollView scrollView) {
        this.root = rootView;
        this.header = header_;
        this.container = container;
        this.image = image;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ScrollImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException at addView; with a
        // parent and false, parent only shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.scroll_image_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollImageLayoutBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // This call runs before the container and the image are searched, so anything it
            // throws leaves bind without the missing-id message below.
            LottieRelativeBinding header_ = LottieRelativeBinding.bind(header);

            // The container is looked up under R.id.container_layout, not under an id named
            // container.
            id = R.id.container_layout;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The cast comes after all lookups, so a root of another type fails here with
            // ClassCastException.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            return new ScrollImageLayoutBinding((NestedScrollView) rootView, header_, container, image, scrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
