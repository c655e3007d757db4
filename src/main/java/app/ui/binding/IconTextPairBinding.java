/*
 * Binds a ConstraintLayout-rooted layout with one image and two text views. inflate and
 * inflateWithParent build the tree and delegate to bind. bind resolves the three children by id in
 * order and returns a binding only when all of them exist; otherwise it throws with the resource
 * name of the first missing one.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class IconTextPairBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView image;
    public final TextView heading;
    public final TextView description;
    private IconTextPairBinding(ConstraintLayout rootView, ImageView image, TextView heading,
            TextView description) {
        this.rootView = rootView;
        this.image = image;
        this.heading = heading;
        this.description = description;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static IconTextPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
    @NonNull
    public static IconTextPairBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            ViewGroup viewGroup,
            boolean attachToParent) {
        // Layout params come from viewGroup, but attaching is left to the next line;
        // attachToParent true with a null viewGroup fails there.
        View rootView = inflater.inflate(R.layout.layout_icon_text_pair, viewGroup, false);
        if (attachToParent) viewGroup.addView(rootView);
        return bind(rootView);
    }
    @NonNull
    public static IconTextPairBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup so that leaving the block keeps the failing id. If
        // idHeading is missing, the break at the heading check leaves id = R.id.idHeading.
        missingId: {
            id = R.id.idImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if(image == null) break missingId;
            id = R.id.idHeading;
            TextView heading = ViewBindings.findChildViewById(rootView, id);
            if(heading == null) break missingId;
            id = R.id.idDescription;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            // The last check is inverted: a null description simply falls out of the block with id
            // still set to R.id.idDescription.
            if(description != null) {
                return new IconTextPairBinding((ConstraintLayout)rootView, image, heading, description);
            }
        }
        // id holds the first required view that was not found
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
