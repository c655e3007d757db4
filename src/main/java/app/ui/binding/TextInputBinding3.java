/*
 * Binds the text_input layout: a ConstraintLayout root with a button, an input field of type
 * CopyPasteDisableTextInputEditText, a TextInputLayout and a text view. inflate inflates the
 * layout and passes its root to bind. bind resolves the four children by ID in that order and
 * wraps them with the root, throwing with the resource name of the first one that is absent.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.CopyPasteDisableTextInputEditText;


public final class TextInputBinding3 implements ViewBinding {

    /**
     * Private; getRoot returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton submitButton;

    /**
     * Typed as CopyPasteDisableTextInputEditText, so bind's cast fails with ClassCastException if
     * the view under idInputField is of any other class.
     */
    @NonNull
    public final CopyPasteDisableTextInputEditText inputField;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final MaterialTextView errorText;

    /**
     * Private, so each instance comes from bind with all four children already found.
     */
    private TextInputBinding3(
            @NonNull final ConstraintLayout rootView,
            @NonNull final MaterialButton submitButton,
            @NonNull final CopyPasteDisableTextInputEditText inputField,
            @NonNull final TextInputLayout inputLayout,
            @NonNull final MaterialTextView errorText
    ) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.errorText = errorText;
    }

    @NonNull
    public static TextInputBinding3 bind(@NonNull final View rootView) {
        // For example, if the button and the input field exist but idInputLayout does not,
        // missingId still holds R.id.idInputLayout at the throw.
        int missingId;
        missingId = R.id.idSubmitButton;
        final MaterialButton submitButton;
        submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, missingId);
        if (submitButton != null) {
            missingId = R.id.idInputField;
            final CopyPasteDisableTextInputEditText inputField;
            // The field is looked up before inputLayout. Both searches start at the root, so the
            // field is found whether or not it sits inside the layout.
            inputField = (CopyPasteDisableTextInputEditText) ViewBindings.findChildViewById(rootView, missingId);
            if (inputField != null) {
                missingId = R.id.idInputLayout;
                final TextInputLayout inputLayout;
                inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, missingId);
                if (inputLayout != null) {
                    missingId = R.id.idErrorText;
                    final MaterialTextView errorText;
                    errorText = (MaterialTextView) ViewBindings.findChildViewById(rootView, missingId);
                    if (errorText != null) {
                        // The ConstraintLayout cast runs only once all four children are found.
                        return new TextInputBinding3(
                                (ConstraintLayout) rootView,
                                submitButton,
                                inputField,
                                inputLayout,
                                errorText
                        );
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names that ID's resource.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(missingId)
        );
    }

    @NonNull
    public static TextInputBinding3 inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextInputBinding3 inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        final int layoutId;
        layoutId = R.layout.text_input;
        final View rootView;
        // attachRoot false keeps the return value the layout root rather than the parent.
        rootView = inflater.inflate(layoutId, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
