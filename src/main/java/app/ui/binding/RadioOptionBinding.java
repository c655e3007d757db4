/*
 * Gives typed access to an option row: a ConstraintLayout root with two radio buttons, two
 * dividers and five text views. inflate builds R.layout.radio_option_layout and passes it to bind.
 * bind checks the nine children in order and constructs the object only once all are present. If
 * one is missing, bind throws with that id's resource name.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioOptionBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind stores the given view here after casting it to ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;

    public final MaterialTextView optionTitle;

    public final MaterialTextView optionSubtitle;

    public final View topDivider;

    public final View bottomDivider;

    /**
     * Each radio button is looked up under its own id and stored separately. Nothing in this class
     * links their checked states.
     */
    public final MaterialRadioButton firstRadio;

    public final MaterialRadioButton secondRadio;

    public final MaterialTextView labelText;

    public final MaterialTextView detailText;

    public final MaterialTextView valueText;

    /**
     * Private; only bind constructs instances, after every lookup returned a non-null view.
     */
    private RadioOptionBinding(
            ConstraintLayout rootLayout,
            MaterialTextView optionTitle,
            MaterialTextView optionSubtitle,
            View topDivider,
            View bottomDivider,
            MaterialRadioButton firstRadio,
            MaterialRadioButton secondRadio,
            MaterialTextView labelText,
            MaterialTextView detailText,
            MaterialTextView valueText
    ) {
        this.rootLayout = rootLayout;
        this.optionTitle = optionTitle;
        this.optionSubtitle = optionSubtitle;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.labelText = labelText;
        this.detailText = detailText;
        this.valueText = valueText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Uses a null parent, so no container layout parameters are applied and the root is not
     * attached.
     */
    public static RadioOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RadioOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind always receives the option root. Attachment is done
        // afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.radio_option_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RadioOptionBinding bind(View rootView) {
        int id;
        // A null lookup breaks to the throw with id still holding that lookup's id. For example,
        // with the title and subtitle present but the top divider missing, the error names
        // R.id.optionTopDivider and the later lookups never run.
        missingId: {
            id = R.id.optionTitle;
            MaterialTextView optionTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (optionTitle == null) {
                break missingId;
            }

            id = R.id.optionSubtitle;
            MaterialTextView optionSubtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (optionSubtitle == null) {
                break missingId;
            }

            id = R.id.optionTopDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.optionBottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.optionFirstRadio;
            // The cast is checked at run time, so a view that is not a MaterialRadioButton under
            // this id throws ClassCastException instead of the missing-view error.
            MaterialRadioButton firstRadio = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (firstRadio == null) {
                break missingId;
            }

            id = R.id.optionSecondRadio;
            MaterialRadioButton secondRadio = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (secondRadio == null) {
                break missingId;
            }

            // labelText is read from R.id.detailLabel, the same id CardItemBinding13 uses for its
            // detailText.
            id = R.id.detailLabel;
            MaterialTextView labelText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // detailText, by contrast, comes from R.id.optionDetailText, so the field names do not
            // follow the id names.
            id = R.id.optionDetailText;
            MaterialTextView detailText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.optionValueText;
            MaterialTextView valueText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // Every argument has passed its null check by this point. The root cast to
            // ConstraintLayout is the last step that can fail.
            return new RadioOptionBinding(
                    (ConstraintLayout) rootView, optionTitle, optionSubtitle,
                    topDivider, bottomDivider, firstRadio, secondRadio, labelText, detailText,
                    valueText);
        }
        // Message text comes from the resource name of the id that failed, not from the raw
        // integer.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
