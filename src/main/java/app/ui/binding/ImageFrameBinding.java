/*
 * Binds image_frame, a FrameLayout root containing one AppCompatImageView. inflate creates the
 * tree, optionally adds it to a parent, and passes it to bind. bind either returns the binding or
 * throws a NullPointerException naming the image's id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ImageFrameBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final AppCompatImageView iconImage;

    private ImageFrameBinding(FrameLayout rootView, AppCompatImageView iconImage) {
        this.rootView = rootView;
        this.iconImage = iconImage;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ImageFrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false and the add happens below, so a true attachToParent with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.image_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageFrameBinding bind(View rootView) {
        // Leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = R.id.frameIconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // Even when the image is found, the cast throws ClassCastException if bind was given a
            // root that is not a FrameLayout.
            return new ImageFrameBinding((FrameLayout) rootView, iconImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
