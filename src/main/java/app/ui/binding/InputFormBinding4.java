/*
 * Binds the input_form layout: a NestedScrollView root holding a ConstraintLayout, a
 * TextInputEditText with a TextInputLayout, a helper MaterialTextView and a submit button. inflate
 * produces the tree and hands it to bind. bind looks up the five children in order and builds the
 * binding only when all are present; otherwise it throws a NullPointerException naming the id that
 * was missing.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class InputFormBinding4 implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final ConstraintLayout formLayout;

    /**
     * inputField and inputLayout are resolved separately by input_field and input_layout. Each
     * needs its own id in the layout, or bind throws.
     */
    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final MaterialTextView helperText;

    @NonNull
    public final TextInputLayout inputLayout;

    private InputFormBinding4(
            @NonNull NestedScrollView rootView,
            @NonNull MaterialButton submitButton,
            @NonNull ConstraintLayout formLayout,
            @NonNull TextInputEditText inputField,
            @NonNull MaterialTextView helperText,
            @NonNull TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.formLayout = formLayout;
        this.inputField = inputField;
        this.helperText = helperText;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the NestedScrollView root that bind cast and passed in.
        return rootView;
    }

    @NonNull
    public static InputFormBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputFormBinding4 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // addView is used instead of letting the inflater attach, so parent must be non-null when
        // attachToParent is true, or a NullPointerException follows.
        View root = inflater.inflate(R.layout.input_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputFormBinding4 bind(@NonNull View rootView) {
        // The order is submit_button, form_layout, input_field, helper_text, input_layout. A later
        // lookup runs only when every earlier one succeeded.
        int id = R.id.submit_button;
        MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (submitButton != null) {
            id = R.id.form_layout;
            ConstraintLayout formLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (formLayout != null) {
                id = R.id.input_field;
                TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                if (inputField != null) {
                    id = R.id.helper_text;
                    MaterialTextView helperText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                    if (helperText != null) {
                        id = R.id.input_layout;
                        TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                        if (inputLayout != null) {
                            // The root is cast at this point, after all five lookups, so a root
                            // that is not a NestedScrollView shows up as ClassCastException rather
                            // than the missing-view error.
                            return new InputFormBinding4(
                                    (NestedScrollView) rootView, submitButton, formLayout, inputField, helperText, inputLayout);
                        }
                    }
                }
            }
        }
        // Example: form_layout is found but input_field is missing, so id equals R.id.input_field
        // and the message ends in its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
