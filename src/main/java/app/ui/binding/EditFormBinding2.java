/*
 * Wraps the edit form layout: four text input fields, each with its own TextInputLayout, a submit
 * button, and title and footer texts under a NestedScrollView root. inflate builds the views, and
 * bind resolves all eleven children by ID, stopping at the first absent one with a
 * NullPointerException that names it. The resulting holder is immutable, so a screen that
 * recreates its views needs a new binding from a new inflate or bind call.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class EditFormBinding2 implements ViewBinding {
    private final NestedScrollView rootView;

    public final MaterialButton submitButton;

    /**
     * The editable field. Its wrapping layout is the separate emailLayout field, which bind looks
     * up by its own ID.
     */
    public final TextInputEditText emailField;

    public final TextInputEditText passwordField;

    public final TextInputEditText phoneField;

    public final TextInputEditText nameField;

    public final MaterialTextView titleText;

    /**
     * Fields are looked up before their layouts. This order decides which ID is reported when
     * several views are missing.
     */
    public final TextInputLayout emailLayout;

    public final TextInputLayout passwordLayout;

    public final TextInputLayout phoneLayout;

    public final TextInputLayout nameLayout;

    /**
     * Bound to R.id.descriptionText, the same R.id constant that DetailPanelBinding and
     * RadioItemBinding2 look up.
     */
    public final MaterialTextView footerText;

    private EditFormBinding2(NestedScrollView rootView, MaterialButton submitButton,
            TextInputEditText emailField, TextInputEditText passwordField,
            TextInputEditText phoneField, TextInputEditText nameField, MaterialTextView titleText,
            TextInputLayout emailLayout, TextInputLayout passwordLayout,
            TextInputLayout phoneLayout, TextInputLayout nameLayout, MaterialTextView footerText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.phoneField = phoneField;
        this.nameField = nameField;
        this.titleText = titleText;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.phoneLayout = phoneLayout;
        this.nameLayout = nameLayout;
        this.footerText = footerText;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * No parent: the root stays detached, and its own layout attributes are not turned into layout
     * params.
     */
    public static EditFormBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true and a null parent, addView throws a NullPointerException before
     * bind runs.
     */
    public static EditFormBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.edit_form_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Eleven lookups, each followed by a null check that breaks out of missingId. id is
     * overwritten before every lookup, so at the break it names the failing view. For example, if
     * the phone layout and the footer were both absent, the phone layout is checked ninth and the
     * footer eleventh, so the message names editFormPhoneLayout.
     */
    public static EditFormBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.editFormSubmitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.editFormEmailField;
            TextInputEditText emailField = ViewBindings.findChildViewById(rootView, id);
            if (emailField == null) {
                break missingId;
            }
            id = R.id.editFormPasswordField;
            TextInputEditText passwordField = ViewBindings.findChildViewById(rootView, id);
            if (passwordField == null) {
                break missingId;
            }
            id = R.id.editFormPhoneField;
            TextInputEditText phoneField = ViewBindings.findChildViewById(rootView, id);
            if (phoneField == null) {
                break missingId;
            }
            id = R.id.editFormNameField;
            TextInputEditText nameField = ViewBindings.findChildViewById(rootView, id);
            if (nameField == null) {
                break missingId;
            }
            id = R.id.editFormTitleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.editFormEmailLayout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }
            id = R.id.editFormPasswordLayout;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }
            id = R.id.editFormPhoneLayout;
            TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }
            id = R.id.editFormNameLayout;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }
            id = R.id.descriptionText;
            MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only when every view was found. The root cast throws ClassCastException if
            // the layout's top level is not a NestedScrollView; no field here aliases the root, so
            // nothing checks its type earlier.
            return new EditFormBinding2((NestedScrollView) rootView, submitButton, emailField, passwordField, phoneField, nameField, titleText, emailLayout, passwordLayout, phoneLayout, nameLayout, footerText);
        }
        // Resolves the numeric id to a resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
