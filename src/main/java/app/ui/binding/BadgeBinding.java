/*
 * Gives typed access to the icon and label of the badge layout. Both inflate methods end in bind,
 * which finds each child by ID under the given root and throws as soon as one is absent, so a
 * returned binding always has every field set.
 */
package app.ui.binding;

import digital.neobank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class BadgeBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ImageView iconView;
    public final MaterialTextView labelText;

    private BadgeBinding(ConstraintLayout root, ImageView iconView, MaterialTextView labelText) {
        this.root = root;
        this.iconView = iconView;
        this.labelText = labelText;
    }

    public static BadgeBinding bind(View rootView) {
        int id;
        // The ID is stored in id before each search. After a failed check, id names the first view
        // that was missing, and the exception message reports that view.
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id = R.id.badgeIconView);
        if (iconView != null) {
            MaterialTextView labelText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.badgeLabelText);
            if (labelText != null) {
                return new BadgeBinding((ConstraintLayout) rootView, iconView, labelText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static BadgeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BadgeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater apply its layout params without attaching the view.
        // parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.badge, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
