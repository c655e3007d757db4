/*
 * Gives typed access to the divider, icon, radio button and label of the layout_radio_option2 row.
 * inflate builds the row and calls bind, which finds the four children by ID below the root and
 * throws on the first absent one. bind then casts the root to ConstraintLayout and builds the
 * instance.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioOptionBinding2 implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Declared as plain View, so no cast restricts what class sits under idOptionDivider.
     */
    public final View divider;

    public final AppCompatImageView iconImage;

    public final RadioButton selectRadio;

    public final MaterialTextView labelText;

    private RadioOptionBinding2(
            ConstraintLayout root,
            View divider,
            AppCompatImageView iconImage,
            RadioButton selectRadio,
            MaterialTextView labelText
    ) {
        this.root = root;
        this.divider = divider;
        this.iconImage = iconImage;
        this.selectRadio = selectRadio;
        this.labelText = labelText;
    }

    /**
     * Order is divider, icon, radio, label, and the first missing one ends the call; with the icon
     * and the label both absent, only the icon's ID is reported.
     */
    public static RadioOptionBinding2 bind(View rootView) {
        int idDivider = R.id.idOptionDivider;
        View divider = ViewBindings.findChildViewById(rootView, idDivider);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idDivider));
        }
        int idIconImage = R.id.idIconImage;
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, idIconImage);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idIconImage));
        }
        int idSelectRadio = R.id.idOptionRadio;
        // A view under this ID that is not a RadioButton or a subclass throws ClassCastException
        // here, ahead of the null check.
        RadioButton selectRadio = (RadioButton) ViewBindings.findChildViewById(rootView, idSelectRadio);
        if (selectRadio == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idSelectRadio));
        }
        int idLabelText = R.id.idOptionLabelText;
        MaterialTextView labelText = (MaterialTextView) ViewBindings.findChildViewById(rootView, idLabelText);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idLabelText));
        }
        // The root cast runs last, after all four children are found.
        return new RadioOptionBinding2((ConstraintLayout) rootView, divider, iconImage, selectRadio, labelText);
    }

    public static RadioOptionBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RadioOptionBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflate returns the option root because attachToRoot is false. Any given parent affects
        // only layout params until addView below runs.
        View root = inflater.inflate(R.layout.layout_radio_option2, parent, false);
        // A true flag needs a non-null parent; with null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
