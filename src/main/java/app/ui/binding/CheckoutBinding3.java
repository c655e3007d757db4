/*
 * Binds the views of the checkout layout, which has a ScrollView root, to final public fields.
 * inflate creates the tree and hands it to bind. bind resolves seven required descendants by id in
 * declaration order and throws on the first one not found. A root of any type other than
 * ScrollView fails with a ClassCastException at the cast in bind, even when every child is
 * present.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckoutBinding3 implements ViewBinding {
    private final ScrollView rootView;

    /**
     * Resolved from R.id.checkout_action_button; the field name drops the checkout prefix.
     */
    public final MaterialButton actionButton;

    /**
     * A descendant found by id, distinct from the ScrollView returned by getRoot.
     */
    public final ConstraintLayout contentLayout;

    public final MaterialButton secondaryButton;

    public final MaterialCheckBox optInCheckBox;

    public final MaterialTextView titleText;

    public final ImageView iconImage;

    public final MaterialTextView footerText;

    private CheckoutBinding3(ScrollView rootView, MaterialButton actionButton,
            ConstraintLayout contentLayout, MaterialButton secondaryButton,
            MaterialCheckBox optInCheckBox, MaterialTextView titleText, ImageView iconImage,
            MaterialTextView footerText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.secondaryButton = secondaryButton;
        this.optInCheckBox = optInCheckBox;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.footerText = footerText;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static CheckoutBinding3 inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    public static CheckoutBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false returns the layout's own root rather than parent, which bind needs
        // because it casts that root to ScrollView.
        View root = inflater.inflate(R.layout.checkout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CheckoutBinding3 bind(View rootView) {
        int id;
        // Any null lookup breaks out of this block with id set to the failing id; reaching the
        // return means all seven views were found.
        missingId: {
            id = R.id.checkout_action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.checkout_secondary_button;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.opt_in_check_box;
            MaterialCheckBox optInCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (optInCheckBox == null) {
                break missingId;
            }

            id = R.id.title_text;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.footer_text;
            MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The cast assumes the checkout layout's root is a ScrollView, the type getRoot
            // returns.
            return new CheckoutBinding3((ScrollView) rootView, actionButton, contentLayout,
                    secondaryButton, optInCheckBox, titleText, iconImage, footerText);
        }
        // Reached only through a break. For example, if optInCheckBox and titleText were both
        // absent, the check box fails first, so only opt_in_check_box appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
