/*
 * Gives typed access to the ten views of R.layout.form6: a submit button, a checkbox, an input
 * field and its layout, an image and four text views. inflate builds the layout detached,
 * optionally adds it to the given parent, then calls bind. bind resolves each child by ID in a
 * fixed order and passes them to the private constructor, or throws on the first missing one. The
 * root must be a NestedScrollView, exposed through getRoot.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormBinding6 implements ViewBinding {
    public final MaterialButton submitButton;
    public final AppCompatCheckBox agreeCheckBox;
    public final MaterialTextView errorText;
    public final MaterialTextView footerText;
    public final MaterialTextView hintText;
    public final TextInputEditText inputEdit;
    /**
     * Found under its own ID, R.id.formInputLayout; bind does not derive inputEdit from it, since
     * the edit text is looked up separately under R.id.formInput.
     */
    public final TextInputLayout inputLayout;
    public final AppCompatImageView logoImage;
    public final MaterialTextView helperText;
    private final NestedScrollView rootScroll;

    /**
     * Parameters follow the lookup order in bind: textInputEdit comes from formInput and
     * appCompatImageView from formLogo. The four text views arrive as hint, error, helper and
     * footer, from formHint, formError, formHelper and formFooter.
     */
    private FormBinding6(NestedScrollView nestedScrollView, MaterialButton materialButton, AppCompatCheckBox appCompatCheckBox, TextInputEditText textInputEdit, AppCompatImageView appCompatImageView, TextInputLayout textInputLayout, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4) {
        this.rootScroll = nestedScrollView;
        this.submitButton = materialButton;
        this.agreeCheckBox = appCompatCheckBox;
        this.inputEdit = textInputEdit;
        this.logoImage = appCompatImageView;
        this.inputLayout = textInputLayout;
        this.hintText = materialTextView;
        this.errorText = materialTextView2;
        this.helperText = materialTextView3;
        this.footerText = materialTextView4;
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootScroll;
    }

    public static FormBinding6 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup must be non-null when attachToParent is true.
     */
    public static FormBinding6 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; with
        // attachToRoot false, attaching happens solely through the addView call below.
        View inflate = layoutInflater.inflate(R.layout.form6, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    // Looks up every child view; the first one missing is reported by its resource name.
    public static FormBinding6 bind(View view) {
        // Each lookup reassigns i14 before searching, so the thrown message names the first
        // missing view. For example, with formLogo absent, the lookups for formInputLayout and
        // later are never made and i14 stays R.id.formLogo.
        int i14 = R.id.formSubmit;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i14);
        if (materialButton != null) {
            i14 = R.id.formAgree;
            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, i14);
            if (appCompatCheckBox != null) {
                i14 = R.id.formInput;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, i14);
                if (textInputEditText != null) {
                    i14 = R.id.formLogo;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i14);
                    if (appCompatImageView != null) {
                        i14 = R.id.formInputLayout;
                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, i14);
                        if (textInputLayout != null) {
                            i14 = R.id.formHint;
                            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, i14);
                            if (materialTextView != null) {
                                i14 = R.id.formError;
                                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, i14);
                                if (materialTextView2 != null) {
                                    i14 = R.id.formHelper;
                                    MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, i14);
                                    if (materialTextView3 != null) {
                                        i14 = R.id.formFooter;
                                        MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(view, i14);
                                        if (materialTextView4 != null) {
                                            // Casting the root rather than looking it up means a
                                            // layout whose root is not a NestedScrollView fails
                                            // with ClassCastException here, after all nine
                                            // children were found.
                                            return new FormBinding6((NestedScrollView) view, materialButton, appCompatCheckBox, textInputEditText, appCompatImageView, textInputLayout, materialTextView, materialTextView2, materialTextView3, materialTextView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the integer ID in i14 into its
        // package:type/name form, so the message shows a readable name instead of a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i14)));
    }
}
