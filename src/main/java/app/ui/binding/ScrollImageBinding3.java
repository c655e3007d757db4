/*
 * Binds the scroll_image3 layout, a NestedScrollView root with one AppCompatImageView, and exposes
 * that image after inflate or inflateAttached hands the inflated root to bind.
 */
package app.ui.binding;

import digital.neobank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;


public final class ScrollImageBinding3 implements ViewBinding {
    private final NestedScrollView root;

    public final AppCompatImageView image;

    private ScrollImageBinding3(NestedScrollView root, AppCompatImageView image) {
        this.root = root;
        this.image = image;
    }

    // Root view of the inflated layout.
    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    public static ScrollImageBinding3 inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters unless attachToParent is true, in which case
     * addView needs a non-null parent.
     */
    public static ScrollImageBinding3 inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scroll_image3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollImageBinding3 bind(View rootView) {
        int id;
        // This is the only required child. If it is missing, id holds R.id.scrollImage and the
        // exception below names it.
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id = R.id.scrollImage);
        if (image != null) {
            // A root of another type fails this cast with ClassCastException after the image was
            // found.
            return new ScrollImageBinding3((NestedScrollView) rootView, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
