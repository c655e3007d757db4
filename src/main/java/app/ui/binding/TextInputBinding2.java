/*
 * Provides typed access to a form layout whose root is a ConstraintLayout: an action button, a
 * TextInputLayout, an edit field and a title text. Both inflate overloads load text_input and call
 * bind. Bind looks up the four children by id in order and throws naming the first missing one, so
 * a returned binding has every field set.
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

public final class TextInputBinding2 implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;

    /**
     * The view with the inputField id must be a CopyPasteDisableTextInputEditText or a subclass. A
     * view of another class fails the assignment in bind with a ClassCastException rather than a
     * null.
     */
    @NonNull
    public final CopyPasteDisableTextInputEditText inputField;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView titleText;

    private TextInputBinding2(
        @NonNull ConstraintLayout rootView,
        @NonNull MaterialButton actionButton,
        @NonNull CopyPasteDisableTextInputEditText inputField,
        @NonNull TextInputLayout inputLayout,
        @NonNull MaterialTextView titleText
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextInputBinding2 bind(@NonNull View rootView) {
        int id = R.id.inputActionButton;
        missingId: {
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            // The edit field and the TextInputLayout are each looked up from the root. The search
            // covers nested descendants, so the field is found even when it sits inside the input
            // layout.
            id = R.id.inputField;
            CopyPasteDisableTextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }
            id = R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }
            id = R.id.inputTitleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The ConstraintLayout cast runs only after all four lookups succeed, so a root of
            // another type fails here with a ClassCastException.
            return new TextInputBinding2((ConstraintLayout) rootView, actionButton, inputField, inputLayout, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static TextInputBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextInputBinding2 inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
