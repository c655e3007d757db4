/*
 * Binds a form layout whose root is a ScrollView to two buttons, a text input field with its
 * TextInputLayout, and two TextViews for error and helper messages. inflate creates the tree and
 * calls bind, which checks each required child by id in order and throws an exception naming the
 * first one missing. The root serves two roles: the same object backs both getRoot() and the
 * public contentScroll field.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


public final class FormScreenBinding3 implements ViewBinding {
    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final TextInputEditText inputField;

    /**
     * Refers to the same object as scrollRoot. It is taken from the root itself rather than looked
     * up by id, so the layout needs no separate id for it.
     */
    @NonNull
    public final ScrollView contentScroll;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView helperText;

    @NonNull
    private final ScrollView scrollRoot;

    /**
     * bind passes the same view as both the first and the fifth argument. scrollRoot and
     * contentScroll therefore always refer to one instance.
     */
    private FormScreenBinding3(@NonNull ScrollView scrollRoot,
            @NonNull MaterialButton saveButton,
            @NonNull MaterialButton cancelButton,
            @NonNull TextInputEditText inputField,
            @NonNull ScrollView contentScroll,
            @NonNull TextInputLayout inputLayout,
            @NonNull TextView errorText,
            @NonNull TextView helperText) {
        this.scrollRoot = scrollRoot;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.inputField = inputField;
        this.contentScroll = contentScroll;
        this.inputLayout = inputLayout;
        this.errorText = errorText;
        this.helperText = helperText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return scrollRoot;
    }

    @NonNull
    public static FormScreenBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormScreenBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. The parent only supplies layout params, and
        // attachment happens through the explicit addView, which requires a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_form_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormScreenBinding3 bind(@NonNull View root) {
        int id;
        missingId:
        {
            // Each id is stored before its lookup so that a break leaves the failing id for the
            // error message.
            id = R.id.saveButtonId;
            MaterialButton saveButton = ViewBindings.findChildViewById(root, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.cancelButtonId;
            MaterialButton cancelButton = ViewBindings.findChildViewById(root, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.inputFieldId;
            TextInputEditText inputField = ViewBindings.findChildViewById(root, id);
            if (inputField == null) {
                break missingId;
            }

            // The root view itself is the content scroll view.
            ScrollView contentScroll = (ScrollView) root;

            // The cast above runs before this lookup. A root that is not a ScrollView therefore
            // fails with ClassCastException once the first three children are found, and the
            // remaining ids are never checked.
            id = R.id.inputLayoutId;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(root, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.errorTextId;
            TextView errorText = ViewBindings.findChildViewById(root, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.helperTextId;
            TextView helperText = ViewBindings.findChildViewById(root, id);
            if (helperText == null) {
                break missingId;
            }

            // contentScroll fills both the root slot and the contentScroll slot, so code holding
            // either reference works on the same scroll view.
            return new FormScreenBinding3(contentScroll, saveButton, cancelButton, inputField, contentScroll,
                    inputLayout, errorText, helperText);
        }
        // Reached only when a required child view is missing; id holds the one that failed.
        String missingName = root.getResources().getResourceName(id);
        // getResourceName turns the integer id into its qualified resource name, so the message
        // names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
