/*
 * Binds the input-field layout (a label, a divider, a TextInputLayout and a TextInputEditText) to
 * typed fields. inflate produces the view tree from R.layout.layout_input_field, and bind resolves
 * each child by ID. bind either returns a complete holder or throws with the name of the first ID
 * it could not find. Both inflate overloads end in bind, so every instance passes through the same
 * checks.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


public final class InputFieldBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final View divider;

    public final TextInputEditText inputEditText;

    public final TextInputLayout inputLayout;

    public final TextView labelText;

    private InputFieldBinding(ConstraintLayout rootView, View divider,
                              TextInputEditText inputEditText, TextInputLayout inputLayout,
                              TextView labelText) {
        this.rootView = rootView;
        this.divider = divider;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.labelText = labelText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no parent-derived layout parameters and stays detached
     * until the caller adds it.
     */
    public static InputFieldBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputFieldBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_input_field, parent, false);
        // With a null parent and attachToParent true, this call reaches addView on null and
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InputFieldBinding bind(View rootView) {
        // Each lookup that finds no view breaks out to report the missing ID.
        int id;
        missingId: {
            id = R.id.resourceIdDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The edit text is found by its own ID under rootView, not through inputLayout, so the
            // layout must give it resourceIdInputEdit.
            id = R.id.resourceIdInputEdit;
            TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) {
                break missingId;
            }

            id = R.id.resourceIdInputLayoutField;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.resourceIdLabel;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            return new InputFieldBinding((ConstraintLayout) rootView, divider, inputEditText,
                    inputLayout, labelText);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
