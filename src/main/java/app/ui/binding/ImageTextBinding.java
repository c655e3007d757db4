/*
 * Binds a ConstraintLayout-rooted layout pairing an AppCompatImageView with primary and secondary
 * MaterialTextViews. Inflation goes through inflateWithParent, which builds the tree and calls
 * bind. bind resolves the three children by id, in declaration order, and returns the binding only
 * when none is missing. A missing child raises a NullPointerException carrying the resource name
 * of the first id that failed.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class ImageTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView itemImage;
    public final MaterialTextView primaryText;
    public final MaterialTextView secondaryText;
    private ImageTextBinding(ConstraintLayout rootView, AppCompatImageView itemImage, MaterialTextView primaryText,
            MaterialTextView secondaryText) {
        this.rootView = rootView;
        this.itemImage = itemImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
    @NonNull
    public static ImageTextBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            ViewGroup viewGroup,
            boolean attachToParent) {
        // The parent supplies layout params only. Adding the view to it happens next, and only
        // when attachToParent is true, in which case viewGroup must not be null.
        View rootView = inflater.inflate(R.layout.layout_image_text, viewGroup, false);
        if (attachToParent) viewGroup.addView(rootView);
        return bind(rootView);
    }
    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        int id;
        // Because id is assigned ahead of each lookup, the value left after a break identifies the
        // failed view. For example, a layout lacking idPrimaryText stops at the second check with
        // id = R.id.idPrimaryText.
        missingId: {
            id = R.id.idItemImage;
            AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if(itemImage == null) break missingId;
            id = R.id.idPrimaryText;
            MaterialTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if(primaryText == null) break missingId;
            id = R.id.idSecondaryText;
            MaterialTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if(secondaryText != null) {
                return new ImageTextBinding((ConstraintLayout)rootView, itemImage, primaryText, secondaryText);
            }
        }
        // id holds the first required view that was not found
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
