/*
 * Binds a ConstraintLayout-rooted layout with an icon, a title label and a footer text view. The
 * inflate methods create the tree from its layout resource and route it through bind, which finds
 * the three children by id in order. It returns a complete binding, or throws a
 * NullPointerException naming the first id it could not resolve.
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


public final class IconTitleBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView titleIcon;
    public final TextView titleLabel;
    public final TextView footerText;
    private IconTitleBinding(ConstraintLayout rootView, ImageView titleIcon, TextView titleLabel,
            TextView footerText) {
        this.rootView = rootView;
        this.titleIcon = titleIcon;
        this.titleLabel = titleLabel;
        this.footerText = footerText;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static IconTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent layout params.
        return inflateWithParent(inflater, null, false);
    }
    @NonNull
    public static IconTitleBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            ViewGroup viewGroup,
            boolean attachToParent) {
        // attachToRoot is always false here. When attachToParent is true the next line adds the
        // view, which requires viewGroup to be non-null.
        View rootView = inflater.inflate(R.layout.layout_icon_title, viewGroup, false);
        if (attachToParent) viewGroup.addView(rootView);
        return bind(rootView);
    }
    @NonNull
    public static IconTitleBinding bind(@NonNull View rootView) {
        int id;
        // Order matters only for the error: lookups run icon, label, footer, and the first null
        // ends the block with id still set to that view's id.
        missingId: {
            id = R.id.idTitleIcon;
            ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
            if(titleIcon == null) break missingId;
            id = R.id.idTitleLabel;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if(titleLabel == null) break missingId;
            id = R.id.idFooterText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if(footerText != null) {
                // The root cast fails with ClassCastException if the layout's root is not a
                // ConstraintLayout.
                return new IconTitleBinding((ConstraintLayout)rootView, titleIcon, titleLabel, footerText);
            }
        }
        // id holds the first required view that was not found
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
