/*
 * Collects the fifteen required child views of the form_screen4 layout, rooted in a ScrollView,
 * into public final fields. These are five text views, two input fields and their two
 * TextInputLayouts, a submit button, a divider, two LinearLayouts, an animation view and a
 * ConstraintLayout Group. bind is the single place that resolves them: it checks ids one after
 * another and throws on the first absent view, so a returned instance never holds a null field.
 * The inflate overloads inflate the layout and delegate to bind, and getRoot returns the
 * ScrollView that bind received.
 */
package app.ui.binding;

import digital.neobank.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FormScreenBinding4 implements ViewBinding {
    private final android.widget.ScrollView root;
    /**
     * Resolved last in bind and passed as the constructor's final argument, even though it is
     * declared first among the fields.
     */
    public final androidx.constraintlayout.widget.Group group;
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    public final android.widget.LinearLayout contentLayout;
    public final com.google.android.material.textview.MaterialTextView footerText;
    public final com.google.android.material.button.MaterialButton submitButton;
    /**
     * Typed as a plain View, so any view class under R.id.formDivider satisfies bind.
     */
    public final android.view.View divider;
    public final digital.neobank.core.components.CopyPasteDisableTextInputEditText codeInput;
    public final com.google.android.material.textfield.TextInputEditText textInput;
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final android.widget.LinearLayout bottomLayout;
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    public final com.google.android.material.textfield.TextInputLayout secondInputLayout;
    public final com.google.android.material.textview.MaterialTextView errorText;
    public final com.google.android.material.textview.MaterialTextView helperText;

    /**
     * Parameter order differs from field order: group comes last here but first among the fields.
     * Any view added to the binding must be placed identically in this signature and in the
     * constructor call in bind.
     */
    private FormScreenBinding4(android.widget.ScrollView root, com.google.android.material.textview.MaterialTextView titleText, com.google.android.material.textview.MaterialTextView subtitleText, android.widget.LinearLayout contentLayout, com.google.android.material.textview.MaterialTextView footerText, com.google.android.material.button.MaterialButton submitButton, android.view.View divider, digital.neobank.core.components.CopyPasteDisableTextInputEditText codeInput, com.google.android.material.textfield.TextInputEditText textInput, com.airbnb.lottie.LottieAnimationView animationView, android.widget.LinearLayout bottomLayout, com.google.android.material.textfield.TextInputLayout inputLayout, com.google.android.material.textfield.TextInputLayout secondInputLayout, com.google.android.material.textview.MaterialTextView errorText, com.google.android.material.textview.MaterialTextView helperText, androidx.constraintlayout.widget.Group group) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        this.submitButton = submitButton;
        this.divider = divider;
        this.codeInput = codeInput;
        this.textInput = textInput;
        this.animationView = animationView;
        this.bottomLayout = bottomLayout;
        this.inputLayout = inputLayout;
        this.secondInputLayout = secondInputLayout;
        this.errorText = errorText;
        this.helperText = helperText;
        this.group = group;
    }

    /**
     * Each step reassigns id, looks the view up and nests the rest inside a null check. The order
     * is title, subtitle, content layout, footer, submit button, divider, code input, text input,
     * animation view, bottom layout, the two input layouts, error, helper and group. For example,
     * if only formErrorText is missing, twelve lookups succeed and the thirteenth leaves id at
     * formErrorText for the exception.
     */
    public static FormScreenBinding4 bind(android.view.View view) {
        int id = R.id.formTitleText;
        com.google.android.material.textview.MaterialTextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = R.id.formSubtitleText;
            com.google.android.material.textview.MaterialTextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                id = R.id.formContentLayout;
                android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
                if (contentLayout != null) {
                    id = R.id.formFooterText;
                    com.google.android.material.textview.MaterialTextView footerText = ViewBindings.findChildViewById(view, id);
                    if (footerText != null) {
                        id = R.id.formSubmitButton;
                        com.google.android.material.button.MaterialButton submitButton = ViewBindings.findChildViewById(view, id);
                        if (submitButton != null) {
                            id = R.id.formDivider;
                            android.view.View divider = ViewBindings.findChildViewById(view, id);
                            if (divider != null) {
                                id = R.id.formCodeInput;
                                // findChildViewById is generic, so its result is cast to the
                                // declared type at the assignment. A view of another class under
                                // formCodeInput throws ClassCastException here instead of
                                // returning null.
                                digital.neobank.core.components.CopyPasteDisableTextInputEditText codeInput = ViewBindings.findChildViewById(view, id);
                                if (codeInput != null) {
                                    id = R.id.formTextInput;
                                    com.google.android.material.textfield.TextInputEditText textInput = ViewBindings.findChildViewById(view, id);
                                    if (textInput != null) {
                                        id = R.id.formAnimationView;
                                        com.airbnb.lottie.LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
                                        if (animationView != null) {
                                            id = R.id.formBottomLayout;
                                            android.widget.LinearLayout bottomLayout = ViewBindings.findChildViewById(view, id);
                                            if (bottomLayout != null) {
                                                id = R.id.formInputLayout;
                                                com.google.android.material.textfield.TextInputLayout inputLayout = ViewBindings.findChildViewById(view, id);
                                                if (inputLayout != null) {
                                                    id = R.id.formSecondInputLayout;
                                                    com.google.android.material.textfield.TextInputLayout secondInputLayout = ViewBindings.findChildViewById(view, id);
                                                    if (secondInputLayout != null) {
                                                        id = R.id.formErrorText;
                                                        com.google.android.material.textview.MaterialTextView errorText = ViewBindings.findChildViewById(view, id);
                                                        if (errorText != null) {
                                                            id = R.id.formHelperText;
                                                            com.google.android.material.textview.MaterialTextView helperText = ViewBindings.findChildViewById(view, id);
                                                            if (helperText != null) {
                                                                id = R.id.formGroup;
                                                                // The Group is looked up like any other child. It
                                                                // must be present in the layout for bind to succeed.
                                                                androidx.constraintlayout.widget.Group group = ViewBindings.findChildViewById(view, id);
                                                                if (group != null) {
                                                                    // The root is cast to ScrollView only here, after
                                                                    // all fifteen children are found.
                                                                    return new FormScreenBinding4((android.widget.ScrollView) view, titleText, subtitleText, contentLayout, footerText, submitButton, divider, codeInput, textInput, animationView, bottomLayout, inputLayout, secondInputLayout, errorText, helperText, group);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to this throw, and id still holds the id of that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FormScreenBinding4 inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FormScreenBinding4 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the ScrollView itself rather than parent.
        // Attaching is done by hand and needs a non-null parent.
        android.view.View view = inflater.inflate(R.layout.form_screen4, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public android.widget.ScrollView getRoot() {
        return root;
    }
}
