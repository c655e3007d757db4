/*
 * Binds the radio_row3 layout, whose RelativeLayout root must contain a MaterialRadioButton and a
 * divider view. bind checks both in that order and throws for the first one absent, so both fields
 * of a returned binding are non-null, while inflate builds the tree and delegates to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;


/**
 * View binding for the radio row layout.
 */
public final class RadioRowBinding3 implements ViewBinding {
    private final RelativeLayout rootView;

    public final MaterialRadioButton radioButton;

    public final View divider;

    private RadioRowBinding3(RelativeLayout rootView, MaterialRadioButton radioButton, View divider) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.divider = divider;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static RadioRowBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RadioRowBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attachment is left to the next step so bind always receives the row's own root; parent
        // must be non-null if attachToParent is true.
        View view = inflater.inflate(R.layout.radio_row3, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RadioRowBinding3 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rowRadioButton;
            MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.rowDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root itself is cast, not looked up, so a layout whose top view is not a
            // RelativeLayout fails here.
            return new RadioRowBinding3((RelativeLayout) rootView, radioButton, divider);
        }
        // If the radio button is absent, the divider lookup is never attempted and id names the
        // radio button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
