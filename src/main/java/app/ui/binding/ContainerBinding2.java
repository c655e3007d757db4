/*
 * Binds the container2 layout, which nests two sub-layouts and a button. The views found under
 * headerSection and bodySection are passed to CardDetailsBinding2.bind and
 * ItemDetailBinding3.bind, and the resulting bindings are stored instead of the raw views. inflate
 * and inflateAttached lead to bind, which fails on the first missing child, either here or inside
 * a nested bind.
 */
package app.ui.binding;

import digital.neobank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;


public final class ContainerBinding2 implements ViewBinding {
    private final ConstraintLayout root;

    public final MaterialButton actionButton;

    public final ConstraintLayout container;

    /**
     * This is a full binding for the header's own children, and its getRoot is the view found
     * under R.id.headerSection.
     */
    public final CardDetailsBinding2 headerSection;

    public final ItemDetailBinding3 bodySection;

    private ContainerBinding2(ConstraintLayout root, CardDetailsBinding2 headerSection, ItemDetailBinding3 bodySection, MaterialButton actionButton, ConstraintLayout container) {
        this.root = root;
        this.headerSection = headerSection;
        this.bodySection = bodySection;
        this.actionButton = actionButton;
        this.container = container;
    }

    // Root view of the inflated layout.
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ContainerBinding2 inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static ContainerBinding2 inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.container2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContainerBinding2 bind(View rootView) {
        int id;
        View headerSection = ViewBindings.findChildViewById(rootView, id = R.id.headerSection);
        if (headerSection != null) {
            // This runs before bodySection is looked up. A child missing inside the header
            // therefore throws from CardDetailsBinding2.bind with that child's id, and the rest of
            // this method never runs. headerSection must also be a ConstraintLayout, because that
            // bind casts it.
            CardDetailsBinding2 cardDetailsBinding2 = CardDetailsBinding2.bind(headerSection);
            View bodySection = ViewBindings.findChildViewById(rootView, id = R.id.bodySection);
            if (bodySection != null) {
                // The body follows the same pattern: the nested bind receives the found view as
                // its root.
                ItemDetailBinding3 itemDetailBinding3 = ItemDetailBinding3.bind(bodySection);
                MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id = R.id.actionButton);
                if (actionButton != null) {
                    // The root is cast only after every child was found, and it serves as both
                    // root and container.
                    ConstraintLayout container = (ConstraintLayout) rootView;
                    return new ContainerBinding2(container, cardDetailsBinding2, itemDetailBinding3, actionButton, container);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
