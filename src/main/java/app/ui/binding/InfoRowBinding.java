/*
 * Binds the info_row layout, rooted in a ConstraintLayout, to a plain View, an ImageView and three
 * TextViews. The inflate methods produce the tree and call bind. bind checks the five ids in turn
 * and throws with the name of the first one missing, so a returned binding holds no null field.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class InfoRowBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Filled from the view with id rowContainer and typed as a plain View, so only View methods
     * are reachable without a cast.
     */
    public final View separatorView;

    public final ImageView logoImage;

    public final TextView labelText;

    public final TextView valueText;

    public final TextView footerText;

    /**
     * Private, so every instance passes through bind's null checks first.
     */
    private InfoRowBinding(ConstraintLayout root, View separatorView, ImageView logoImage,
            TextView labelText, TextView valueText, TextView footerText) {
        this.root = root;
        this.separatorView = separatorView;
        this.logoImage = logoImage;
        this.labelText = labelText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static InfoRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The tree is inflated against parent without attaching it, so the root keeps parent-based
     * layout params; attachToParent true then adds it by hand and needs a non-null parent.
     */
    public static InfoRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.info_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InfoRowBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // If rowContainer is present but logoImage is not, id still holds R.id.logoImage at the
        // break and the message names it.
        missingId: {
            id = R.id.rowContainer;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = R.id.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.bodyText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.infoValueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.infoFooterText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; another root type
            // throws ClassCastException.
            return new InfoRowBinding((ConstraintLayout) rootView, separatorView, logoImage,
                    labelText, valueText, footerText);
        }
        // Reached only through a break, so id is always the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
