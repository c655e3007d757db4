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


/**
 * Binding for an image with a heading and a description.
 */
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
        View r = inflater.inflate(R.layout.layout_icon_text_pair, viewGroup, false);
        if (attachToParent) viewGroup.addView(r);
        return bind(r);
    }
    @NonNull
    public static IconTextPairBinding bind(@NonNull View r) {
        int id;
        missingId: {
            id = R.id.idImage;
            ImageView image = ViewBindings.findChildViewById(r, id);
            if(image == null) break missingId;
            id = R.id.idHeading;
            TextView heading = ViewBindings.findChildViewById(r, id);
            if(heading == null) break missingId;
            id = R.id.idDescription;
            TextView description = ViewBindings.findChildViewById(r, id);
            // A null description leaves id at idDescription, so the message names it.
            if(description != null) {
                return new IconTextPairBinding((ConstraintLayout)r, image, heading, description);
            }
        }
        // id holds the first required view that was not found
        String resourceName = r.getResources().getResourceName(id);
        // Only the first absent view is named. Fixing it may expose the next one.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
