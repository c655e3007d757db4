/*
 * Binds the radio_options3 layout. inflate creates the tree from that layout and passes its root
 * to bind. bind resolves 13 required child views by ID, including three MaterialRadioButtons and a
 * ConstraintLayout Group, and wraps them with the ConstraintLayout root. The first absent ID stops
 * binding with a NullPointerException naming it, and a view of the wrong class fails its cast.
 * Several fields carry names that differ from their resource IDs, so the ID used in bind, not the
 * field name, tells which layout view a field points to.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

public final class RadioOptionsBinding3 implements ViewBinding {

    private final ConstraintLayout root;
    /**
     * Bound to the option_action_button ID, not an ID named after the field.
     */
    public final MaterialButton actionButton;
    public final ImageView icon;
    /**
     * Three radio buttons, each bound on its own. This class does not link their checked states.
     */
    public final MaterialRadioButton radioOne;
    public final MaterialRadioButton radioTwo;
    public final MaterialRadioButton radioThree;
    /**
     * A ConstraintLayout Group bound to option_group. Changing its visibility applies to the views
     * it references, not only to the Group itself.
     */
    public final androidx.constraintlayout.widget.Group group;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView detailView;
    public final MaterialTextView noteView;
    /**
     * Bound to info_text despite its name. ScrollDetailBinding5.organizerText uses the same ID, so
     * each binds whatever view carries info_text in its own layout.
     */
    public final MaterialTextView priceView;
    public final MaterialTextView stockView;
    /**
     * Bound to footer_text, the same ID that ScrollDetailBinding5 binds as tagText.
     */
    public final MaterialTextView footerView;

    /**
     * Private, so bind is the only caller, and every argument it passes has already passed its
     * null check.
     */
    private RadioOptionsBinding3(
            ConstraintLayout root,
            MaterialButton actionButton,
            ImageView icon,
            MaterialRadioButton radioOne,
            MaterialRadioButton radioTwo,
            MaterialRadioButton radioThree,
            androidx.constraintlayout.widget.Group group,
            MaterialTextView titleView,
            MaterialTextView subtitleView,
            MaterialTextView detailView,
            MaterialTextView noteView,
            MaterialTextView priceView,
            MaterialTextView stockView,
            MaterialTextView footerView) {
        this.root = root;
        this.actionButton = actionButton;
        this.icon = icon;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.group = group;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.noteView = noteView;
        this.priceView = priceView;
        this.stockView = stockView;
        this.footerView = footerView;
    }

    /**
     * Checks the 13 IDs in field order and stops at the first absent one. For example, a layout
     * missing both radio_two and note_view reports only radio_two, and nothing after it is looked
     * up.
     */
    public static RadioOptionsBinding3 bind(View view) {
        int id_actionButton = R.id.option_action_button;
        // Casting null is legal, so an absent view gets past the cast to the null check. A present
        // view of another class throws ClassCastException here instead.
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id_actionButton);
        if (actionButton == null) {
            String missingId = view.getResources().getResourceName(id_actionButton);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_icon = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id_icon);
        if (icon == null) {
            String missingId = view.getResources().getResourceName(id_icon);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_radioOne = R.id.radio_one;
        MaterialRadioButton radioOne = (MaterialRadioButton) ViewBindings.findChildViewById(view, id_radioOne);
        if (radioOne == null) {
            String missingId = view.getResources().getResourceName(id_radioOne);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_radioTwo = R.id.radio_two;
        MaterialRadioButton radioTwo = (MaterialRadioButton) ViewBindings.findChildViewById(view, id_radioTwo);
        if (radioTwo == null) {
            String missingId = view.getResources().getResourceName(id_radioTwo);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_radioThree = R.id.radio_three;
        MaterialRadioButton radioThree = (MaterialRadioButton) ViewBindings.findChildViewById(view, id_radioThree);
        if (radioThree == null) {
            String missingId = view.getResources().getResourceName(id_radioThree);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The Group is a view in the tree with its own ID, so a layout that drops it makes bind
        // fail just as a missing widget would.
        int id_group = R.id.option_group;
        androidx.constraintlayout.widget.Group group = (androidx.constraintlayout.widget.Group) ViewBindings.findChildViewById(view, id_group);
        if (group == null) {
            String missingId = view.getResources().getResourceName(id_group);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_titleView = R.id.title_view;
        MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(view, id_titleView);
        if (titleView == null) {
            String missingId = view.getResources().getResourceName(id_titleView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_subtitleView = R.id.subtitle_view;
        MaterialTextView subtitleView = (MaterialTextView) ViewBindings.findChildViewById(view, id_subtitleView);
        if (subtitleView == null) {
            String missingId = view.getResources().getResourceName(id_subtitleView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_detailView = R.id.detail_view;
        MaterialTextView detailView = (MaterialTextView) ViewBindings.findChildViewById(view, id_detailView);
        if (detailView == null) {
            String missingId = view.getResources().getResourceName(id_detailView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_noteView = R.id.note_view;
        MaterialTextView noteView = (MaterialTextView) ViewBindings.findChildViewById(view, id_noteView);
        if (noteView == null) {
            String missingId = view.getResources().getResourceName(id_noteView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A failure here reports info_text in the message, not a name derived from priceView.
        int id_priceView = R.id.info_text;
        MaterialTextView priceView = (MaterialTextView) ViewBindings.findChildViewById(view, id_priceView);
        if (priceView == null) {
            String missingId = view.getResources().getResourceName(id_priceView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_stockView = R.id.stock_view;
        MaterialTextView stockView = (MaterialTextView) ViewBindings.findChildViewById(view, id_stockView);
        if (stockView == null) {
            String missingId = view.getResources().getResourceName(id_stockView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_footerView = R.id.footer_text;
        MaterialTextView footerView = (MaterialTextView) ViewBindings.findChildViewById(view, id_footerView);
        if (footerView == null) {
            String missingId = view.getResources().getResourceName(id_footerView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast comes after every child lookup. A root that is not a ConstraintLayout
        // therefore fails only once all 13 children have been found.
        return new RadioOptionsBinding3(
                (ConstraintLayout) view,
                actionButton,
                icon,
                radioOne,
                radioTwo,
                radioThree,
                group,
                titleView,
                subtitleView,
                detailView,
                noteView,
                priceView,
                stockView,
                footerView);
    }

    public static RadioOptionsBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RadioOptionsBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the returned view is the radio_options3 root
        // itself, which bind then casts.
        View root = inflater.inflate(R.layout.radio_options3, parent, false);
        if (attachToParent) {
            // Runs only on request, and needs a non-null parent; the view is appended after
            // parent's existing children.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Narrows the return type to ConstraintLayout, so callers use the root without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
