/*
 * Binds a radio-item row made of an icon, a RadioButton and a label. inflate builds it from
 * R.layout.layout_radio_item, and bind resolves the three children by ID in that order. bind
 * either throws with the first missing ID's name or returns a holder with all fields set.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class RadioItemBinding5 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView imageView;

    /**
     * Checked state and listeners stay on the view itself; the binding only keeps the reference.
     */
    public final RadioButton radioButton;

    public final TextView textView;

    private RadioItemBinding5(ConstraintLayout rootView, ImageView imageView,
                              RadioButton radioButton, TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.radioButton = radioButton;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a detached root with no parent-derived layout parameters; the caller decides where
     * to add it.
     */
    public static RadioItemBinding5 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RadioItemBinding5 inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_radio_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RadioItemBinding5 bind(View rootView) {
        // Each lookup that finds no view breaks out to report the missing ID.
        int id;
        // The order matters only for which ID the error names: if the icon and button are both
        // absent, the message reports the icon.
        missingId: {
            id = R.id.resourceIdRadioIcon;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.resourceIdRadioButton;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.resourceIdRadioText;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new RadioItemBinding5((ConstraintLayout) rootView, imageView,
                    radioButton, textView);
        }
        // The exception type is NullPointerException even though the cause is a layout mismatch,
        // so callers that catch missing views must catch that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
