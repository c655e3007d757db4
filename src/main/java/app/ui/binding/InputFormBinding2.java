/*
 * Inflates or wraps the input_form2 layout, a RelativeLayout holding six input fields, six
 * TextInputLayout views, a submit button and a note text, and stores each in a final field.
 * inflate creates the tree, optionally adds it to parent, and passes it to bind. bind resolves
 * fourteen IDs in a fixed order, inputs before layouts, and throws a NullPointerException naming
 * the first missing one. The root is cast to RelativeLayout only after every child has been found.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.CopyPasteDisableTextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fourteen public fields are final and are set only by the private constructor, which bind
 * calls once every ID has resolved.
 */
public final class InputFormBinding2 implements ViewBinding {
    private final RelativeLayout root;

    public final MaterialButton submitButton;
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText phoneInput;
    /**
     * accountInput, confirmInput and amountInput are declared as
     * CopyPasteDisableTextInputEditText, so the layout must use that class or a subclass under
     * their IDs or the casts in bind throw ClassCastException.
     */
    public final CopyPasteDisableTextInputEditText accountInput;
    public final CopyPasteDisableTextInputEditText confirmInput;
    public final CopyPasteDisableTextInputEditText amountInput;
    /**
     * The six layout fields are separate from the input fields; bind finds each by its own ID and
     * does not link it to an input.
     */
    public final TextInputLayout nameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout accountLayout;
    public final TextInputLayout confirmLayout;
    public final TextInputLayout amountLayout;
    public final MaterialTextView noteText;

    /**
     * Private, with many neighbouring parameters of the same type; the argument order in bind must
     * match this list exactly, because a swap would still compile and put views in the wrong
     * fields.
     */
    private InputFormBinding2(
            RelativeLayout root,
            MaterialButton submitButton,
            TextInputEditText nameInput,
            TextInputEditText emailInput,
            TextInputEditText phoneInput,
            CopyPasteDisableTextInputEditText accountInput,
            CopyPasteDisableTextInputEditText confirmInput,
            CopyPasteDisableTextInputEditText amountInput,
            TextInputLayout nameLayout,
            TextInputLayout emailLayout,
            TextInputLayout phoneLayout,
            TextInputLayout accountLayout,
            TextInputLayout confirmLayout,
            TextInputLayout amountLayout,
            MaterialTextView noteText
    ) {
        this.root = root;
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.accountInput = accountInput;
        this.confirmInput = confirmInput;
        this.amountInput = amountInput;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.accountLayout = accountLayout;
        this.confirmLayout = confirmLayout;
        this.amountLayout = amountLayout;
        this.noteText = noteText;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Detached inflation with a null parent; attachToParent stays false so addView is never called
     * on null.
     */
    public static InputFormBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because addView is called on it.
     */
    public static InputFormBinding2 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot false returns the RelativeLayout itself rather than parent, so bind
        // receives the root it expects.
        View root = inflater.inflate(R.layout.input_form2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a lookup failure leaves the new tree already attached to
        // parent.
        return bind(root);
    }

    /**
     * rootView may come from any inflation, but it must be a RelativeLayout containing all
     * fourteen IDs, or an exception is thrown and no binding is returned.
     */
    public static InputFormBinding2 bind(View rootView) {
        int viewId;

        // Lookups stop at the first miss: with name_input present but email_input absent, the
        // exception names email_input and none of the layout IDs are searched.
        viewId = R.id.submit_button;
        MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.name_input;
        TextInputEditText nameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, viewId);
        if (nameInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.email_input;
        TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, viewId);
        if (emailInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.phone_input;
        TextInputEditText phoneInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, viewId);
        if (phoneInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.account_input;
        // This cast needs a CopyPasteDisableTextInputEditText under account_input; a plain
        // TextInputEditText there throws ClassCastException even though the view exists.
        CopyPasteDisableTextInputEditText accountInput = (CopyPasteDisableTextInputEditText) ViewBindings.findChildViewById(rootView, viewId);
        if (accountInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.confirm_input;
        CopyPasteDisableTextInputEditText confirmInput = (CopyPasteDisableTextInputEditText) ViewBindings.findChildViewById(rootView, viewId);
        if (confirmInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.amount_input;
        CopyPasteDisableTextInputEditText amountInput = (CopyPasteDisableTextInputEditText) ViewBindings.findChildViewById(rootView, viewId);
        if (amountInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        // The layout lookups start only after all six inputs have been found.
        viewId = R.id.name_layout;
        TextInputLayout nameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (nameLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.email_layout;
        TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (emailLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.phone_layout;
        TextInputLayout phoneLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (phoneLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.account_layout;
        TextInputLayout accountLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (accountLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.confirm_layout;
        TextInputLayout confirmLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (confirmLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.amount_layout;
        TextInputLayout amountLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (amountLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        // note_text is the last lookup; reaching the constructor means all fourteen references are
        // non-null.
        viewId = R.id.note_text;
        MaterialTextView noteText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (noteText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        // The root cast is the last step, so a root that is not a RelativeLayout is reported only
        // after every child ID has resolved.
        return new InputFormBinding2(
                (RelativeLayout) rootView,
                submitButton,
                nameInput,
                emailInput,
                phoneInput,
                accountInput,
                confirmInput,
                amountInput,
                nameLayout,
                emailLayout,
                phoneLayout,
                accountLayout,
                confirmLayout,
                amountLayout,
                noteText
        );
    }
}
