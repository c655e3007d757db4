/*
 * Binds a radio item row laid out in a ConstraintLayout: an icon, a divider, a radio button and
 * two texts. inflate creates the row, and bind looks up five children by ID, throwing on the first
 * missing one. container is the root itself, so it and getRoot return the same ConstraintLayout.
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


import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

public final class RadioItemBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView iconView;

    /**
     * Held as a plain View, so only View methods are available without a cast.
     */
    public final View divider;

    public final ConstraintLayout container;

    public final MaterialRadioButton radioButton;

    public final MaterialTextView titleText;

    /**
     * Bound to R.id.descriptionText rather than a radio-prefixed ID, so this field's name does not
     * match its ID.
     */
    public final MaterialTextView subtitleText;

    private RadioItemBinding2(ConstraintLayout rootView, AppCompatImageView iconView, View divider,
            ConstraintLayout container, MaterialRadioButton radioButton,
            MaterialTextView titleText, MaterialTextView subtitleText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.divider = divider;
        this.container = container;
        this.radioButton = radioButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RadioItemBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Layout params come from parent when one is given. addView requires parent to be non-null
     * when attachToParent is true.
     */
    public static RadioItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.radio_item_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is icon, divider, root cast, radio button, title, subtitle. For example, if the
     * icon exists but the divider is absent, bind stops at the second check and reports
     * radioDivider without casting the root.
     */
    public static RadioItemBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.radioIconView;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.radioDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // A ClassCastException here, rather than the missing-view message, means the root is
            // not a ConstraintLayout.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.radioItemButton;
            MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }
            id = R.id.radioTitleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.descriptionText;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // All five children were found. The root is passed twice, as rootView and as
            // container.
            return new RadioItemBinding2((ConstraintLayout) rootView, iconView, divider, container, radioButton, titleText, subtitleText);
        }
        // Converts the failed ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
