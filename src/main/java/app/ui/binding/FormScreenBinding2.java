/*
 * Binds the form_screen2 layout: a NestedScrollView root holding a title, five TextInputEditText
 * fields, five TextInputLayouts, a footer text and a submit button. inflate creates the tree,
 * attaches it to a parent only when asked, and hands it to bind. bind looks up all thirteen child
 * views by id in a fixed order, then either builds the binding or throws naming the first id it
 * could not find. The public final fields give callers direct access to each view, and the binding
 * keeps no other state.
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


public final class FormScreenBinding2 implements ViewBinding {
    private final NestedScrollView rootView;

    public final MaterialButton submitButton;

    public final TextInputEditText firstInput;

    public final TextInputEditText secondInput;

    public final TextInputEditText thirdInput;

    public final TextInputEditText fourthInput;

    public final TextInputEditText fifthInput;

    public final MaterialTextView titleText;

    public final TextInputLayout firstLayout;

    public final TextInputLayout secondLayout;

    public final TextInputLayout thirdLayout;

    public final TextInputLayout fourthLayout;

    public final TextInputLayout fifthLayout;

    /**
     * Bound from R.id.descriptionText rather than a form-prefixed id; LottieStatusBinding2 uses
     * the same id name for its subtitleText, so field names here do not mirror id names.
     */
    public final MaterialTextView footerText;

    private FormScreenBinding2(NestedScrollView rootView, MaterialButton submitButton,
            TextInputEditText firstInput, TextInputEditText secondInput,
            TextInputEditText thirdInput, TextInputEditText fourthInput,
            TextInputEditText fifthInput, MaterialTextView titleText,
            TextInputLayout firstLayout, TextInputLayout secondLayout,
            TextInputLayout thirdLayout, TextInputLayout fourthLayout,
            TextInputLayout fifthLayout, MaterialTextView footerText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.titleText = titleText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.footerText = footerText;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root is inflated with no parent to resolve its layout
     * parameters against and is never attached.
     */
    public static FormScreenBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FormScreenBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, and any attaching is done by addView below. A true
        // attachToParent with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.form_screen2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's own root. The cast on return throws ClassCastException for
     * anything but a NestedScrollView. The lookups search only the views beneath rootView, never
     * rootView itself.
     */
    public static FormScreenBinding2 bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Each step assigns id before searching, so a break leaves id holding exactly the id
            // that was not found. Lookups run in field order, so if both formFirstInput and
            // formThirdLayout are absent, the error names only formFirstInput.
            id = R.id.formSubmitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.formFirstInput;
            TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = R.id.formSecondInput;
            TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = R.id.formThirdInput;
            TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            id = R.id.formFourthInput;
            TextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
            if (fourthInput == null) {
                break missingId;
            }

            id = R.id.formFifthInput;
            TextInputEditText fifthInput = ViewBindings.findChildViewById(rootView, id);
            if (fifthInput == null) {
                break missingId;
            }

            id = R.id.formTitleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.formFirstLayout;
            TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.formSecondLayout;
            TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.formThirdLayout;
            TextInputLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = R.id.formFourthLayout;
            TextInputLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthLayout == null) {
                break missingId;
            }

            id = R.id.formFifthLayout;
            TextInputLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
            if (fifthLayout == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null, so no field of the binding
            // is ever null.
            return new FormScreenBinding2((NestedScrollView) rootView, submitButton, firstInput,
                    secondInput, thirdInput, fourthInput, fifthInput, titleText, firstLayout,
                    secondLayout, thirdLayout, fourthLayout, fifthLayout, footerText);
        }
        // The label and this local share the name missingId without clashing because Java keeps
        // labels in a separate namespace. getResourceName yields a full package:type/entry name,
        // for example one ending in id/formFirstInput, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
