/*
 * Binds the summary item layout, a ConstraintLayout row with three icons and three text labels, to
 * typed fields. inflate builds the row, and bind finds the six children by ID in field order,
 * throwing a NullPointerException named after the first missing one. No field aliases the root, so
 * the root's type is only checked when the constructor call casts it.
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

public final class SummaryItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; no public field exposes the root.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView firstIcon;

    public final AppCompatImageView secondIcon;

    /**
     * labelOne to labelThree are checked in numeric order, which decides which ID is reported when
     * several are missing.
     */
    public final MaterialTextView labelOne;

    public final MaterialTextView labelTwo;

    public final MaterialTextView labelThree;

    public final AppCompatImageView trailingIcon;

    private SummaryItemBinding(ConstraintLayout rootView, AppCompatImageView firstIcon,
            AppCompatImageView secondIcon, MaterialTextView labelOne, MaterialTextView labelTwo,
            MaterialTextView labelThree, AppCompatImageView trailingIcon) {
        this.rootView = rootView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.trailingIcon = trailingIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment.
     */
    public static SummaryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent to get layout params, but attaches only through addView and only if
     * requested. A null parent with attachToParent true throws.
     */
    public static SummaryItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.summary_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first stores its ID in id, then breaks out of missingId if the view is absent.
     * Example: with summaryLabelTwo and summaryTrailingIcon both missing, the fourth check fails
     * first and the message names summaryLabelTwo.
     */
    public static SummaryItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.summaryFirstIcon;
            AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }
            id = R.id.summarySecondIcon;
            AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }
            id = R.id.summaryLabelOne;
            MaterialTextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }
            id = R.id.summaryLabelTwo;
            MaterialTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }
            id = R.id.summaryLabelThree;
            MaterialTextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }
            id = R.id.summaryTrailingIcon;
            AppCompatImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingId;
            }

            // Throws ClassCastException here if the root is not a ConstraintLayout, but only after
            // all six lookups pass.
            return new SummaryItemBinding((ConstraintLayout) rootView, firstIcon, secondIcon, labelOne, labelTwo, labelThree, trailingIcon);
        }
        // Uses the resource name, not the raw integer, so the failure message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
