/*
 * Gives typed access to the five required children of the form_list layout, all under a
 * NestedScrollView root: a submit button, a text input with its TextInputLayout, a RecyclerView
 * and a status text. bind resolves them in order and throws on the first missing one. Both inflate
 * overloads create the layout and route through bind, so every construction path checks the same
 * ids.
 */
package app.ui.binding;

import digital.neobank.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FormListBinding implements ViewBinding {
    private final androidx.core.widget.NestedScrollView root;
    public final com.google.android.material.button.MaterialButton submitButton;
    public final com.google.android.material.textfield.TextInputEditText inputField;
    public final androidx.recyclerview.widget.RecyclerView itemsList;
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    /**
     * Declared as a plain TextView and bound to R.id.noteText. DetailsScreenBinding binds that
     * same id to a MaterialTextView.
     */
    public final android.widget.TextView statusText;

    private FormListBinding(androidx.core.widget.NestedScrollView root, com.google.android.material.button.MaterialButton submitButton, com.google.android.material.textfield.TextInputEditText inputField, androidx.recyclerview.widget.RecyclerView itemsList, com.google.android.material.textfield.TextInputLayout inputLayout, android.widget.TextView statusText) {
        this.root = root;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.itemsList = itemsList;
        this.inputLayout = inputLayout;
        this.statusText = statusText;
    }

    public static FormListBinding bind(android.view.View view) {
        int id = R.id.formListSubmitButton;
        com.google.android.material.button.MaterialButton submitButton = ViewBindings.findChildViewById(view, id);
        if (submitButton != null) {
            // The edit text and its TextInputLayout are resolved by separate ids, so both must be
            // present for bind to succeed.
            id = R.id.formListInput;
            com.google.android.material.textfield.TextInputEditText inputField = ViewBindings.findChildViewById(view, id);
            if (inputField != null) {
                id = R.id.formListItems;
                androidx.recyclerview.widget.RecyclerView itemsList = ViewBindings.findChildViewById(view, id);
                if (itemsList != null) {
                    id = R.id.formListInputLayout;
                    com.google.android.material.textfield.TextInputLayout inputLayout = ViewBindings.findChildViewById(view, id);
                    if (inputLayout != null) {
                        id = R.id.noteText;
                        android.widget.TextView statusText = ViewBindings.findChildViewById(view, id);
                        if (statusText != null) {
                            // The root is cast to NestedScrollView only after all five children
                            // are found. A root of another class throws ClassCastException here.
                            return new FormListBinding((androidx.core.widget.NestedScrollView) view, submitButton, inputField, itemsList, inputLayout, statusText);
                        }
                    }
                }
            }
        }
        // id holds whichever lookup returned null, so the message names the first absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FormListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FormListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's root instead of parent. A true
        // attachToParent requires a non-null parent.
        android.view.View view = inflater.inflate(R.layout.form_list, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public androidx.core.widget.NestedScrollView getRoot() {
        return root;
    }
}
