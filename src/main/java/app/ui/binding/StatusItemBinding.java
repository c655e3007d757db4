/*
 * Binds a status-item row holding a divider, two icons and three text views. inflate creates the
 * tree from R.layout.layout_status_item, and bind looks up the six children in a fixed order. It
 * packs them with the ConstraintLayout root into a holder whose fields never change after
 * construction. When a child is missing, bind throws instead of returning a partial binding.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class StatusItemBinding implements ViewBinding {
    /**
     * Private, so callers go through getRoot, which returns the ConstraintLayout type rather than
     * plain View.
     */
    private final ConstraintLayout rootView;

    public final View divider;

    public final AppCompatImageView firstIcon;

    public final AppCompatImageView secondIcon;

    public final MaterialTextView firstText;

    public final MaterialTextView secondText;

    public final MaterialTextView thirdText;

    /**
     * Private, so instances come only from bind, which has already checked every view argument for
     * null.
     */
    private StatusItemBinding(ConstraintLayout rootView, View divider,
                              AppCompatImageView firstIcon, AppCompatImageView secondIcon,
                              MaterialTextView firstText, MaterialTextView secondText,
                              MaterialTextView thirdText) {
        this.rootView = rootView;
        this.divider = divider;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static StatusItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the binding in both cases; attaching only changes whether parent holds the root
     * afterwards.
     */
    public static StatusItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_status_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StatusItemBinding bind(View rootView) {
        // Each lookup that finds no view breaks out to report the missing ID.
        int id;
        missingId: {
            // Other bindings in this package also look up resourceIdDivider, but each lookup is
            // confined to rootView, so each binding finds its own divider.
            id = R.id.resourceIdDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.resourceIdStatusFirstIcon;
            AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.resourceIdStatusSecondIcon;
            AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.resourceIdStatusFirstText;
            MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.resourceIdStatusSecondText;
            MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // This is the last lookup: with all six found, the block returns and the code after it
            // never runs.
            id = R.id.resourceIdStatusThirdText;
            MaterialTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here rather than the
            // missing-ID error.
            return new StatusItemBinding((ConstraintLayout) rootView, divider, firstIcon,
                    secondIcon, firstText, secondText, thirdText);
        }
        // Reached only through a break, with id holding the failing lookup. For example, it is
        // resourceIdStatusSecondIcon if only the divider and first icon exist.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
