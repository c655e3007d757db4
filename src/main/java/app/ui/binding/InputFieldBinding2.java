/*
 * Binds the input_field2 layout, pairing a TextInputEditText with its TextInputLayout, a title
 * TextView and a divider. inflate and inflateAttached build the tree and call bind. bind looks up
 * those four children in order and either returns the binding, with the root cast to
 * ConstraintLayout, or throws naming the first missing id.
 */
package app.ui.binding;

import digital.neobank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


public final class InputFieldBinding2 implements ViewBinding {
    private final ConstraintLayout root;

    public final TextInputEditText inputEdit;

    public final TextInputLayout inputLayout;

    public final View divider;

    public final TextView titleText;

    /**
     * The parameter order differs from the field order, and bind passes titleText before divider
     * to match this signature.
     */
    private InputFieldBinding2(ConstraintLayout root, TextInputEditText inputEdit, TextInputLayout inputLayout, TextView titleText, View divider) {
        this.root = root;
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.divider = divider;
    }

    // Root view of the inflated layout.
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static InputFieldBinding2 inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static InputFieldBinding2 inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.input_field2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The edit text is looked up before its layout. If both are missing, only R.id.inputEdit is
     * reported, because the chain stops at the first null.
     */
    public static InputFieldBinding2 bind(View rootView) {
        int id;
        TextInputEditText inputEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id = R.id.inputEdit);
        if (inputEdit != null) {
            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id = R.id.inputLayout);
            if (inputLayout != null) {
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.inputTitle);
                if (titleText != null) {
                    View divider = ViewBindings.findChildViewById(rootView, id = R.id.inputDivider);
                    if (divider != null) {
                        // The root cast happens last, so a root of another type fails with
                        // ClassCastException only after all four children were found.
                        return new InputFieldBinding2((ConstraintLayout) rootView, inputEdit, inputLayout, titleText, divider);
                    }
                }
            }
        }
        // id holds the last id assigned, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
