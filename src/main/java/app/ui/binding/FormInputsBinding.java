/*
 * Binds a form layout rooted in a NestedScrollView and exposes seventeen of its children as final
 * fields. These are a button, three CopyPasteDisableTextInputEditText inputs, three
 * TextInputLayout wrappers, four image views and six text views. inflate inflates
 * R.layout.form_inputs, adds it to a parent when asked, and delegates to bind. bind resolves the
 * children one at a time in a fixed order and creates the binding only when all are present. The
 * first missing ID aborts with a NullPointerException naming it, so no partly bound instance is
 * ever built.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.CopyPasteDisableTextInputEditText;

public final class FormInputsBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to NestedScrollView only after all seventeen lookups succeed,
     * and exposed through getRoot.
     */
    private final NestedScrollView root;

    public final MaterialButton actionButton;

    public final MaterialTextView infoText;

    /**
     * The three inputs share one custom edit-text class; bind only locates them and sets no
     * listeners or properties on them.
     */
    public final CopyPasteDisableTextInputEditText firstInput;

    public final CopyPasteDisableTextInputEditText secondInput;

    public final CopyPasteDisableTextInputEditText thirdInput;

    /**
     * inputLayout, amountLayout and dateLayout are looked up as independent IDs, and nothing in
     * this class ties any of the three edit texts to a particular one of them.
     */
    public final TextInputLayout inputLayout;

    /**
     * The four icons are found under IDs spelled like their field names, for example iconCopy
     * under R.id.icon_copy.
     */
    public final AppCompatImageView iconStart;

    public final AppCompatImageView iconEnd;

    public final AppCompatImageView iconCopy;

    public final AppCompatImageView iconClear;

    public final TextInputLayout amountLayout;

    public final TextInputLayout dateLayout;

    public final MaterialTextView labelText;

    public final MaterialTextView valueText;

    public final MaterialTextView hintText;

    public final MaterialTextView errorText;

    public final MaterialTextView footerText;

    /**
     * Private, so the only way to obtain an instance is through bind or inflate, after every
     * argument has been checked for null.
     */
    private FormInputsBinding(
            @NonNull final NestedScrollView root,
            @NonNull final MaterialButton actionButton,
            @NonNull final MaterialTextView infoText,
            @NonNull final CopyPasteDisableTextInputEditText firstInput,
            @NonNull final CopyPasteDisableTextInputEditText secondInput,
            @NonNull final CopyPasteDisableTextInputEditText thirdInput,
            @NonNull final TextInputLayout inputLayout,
            @NonNull final AppCompatImageView iconStart,
            @NonNull final AppCompatImageView iconEnd,
            @NonNull final AppCompatImageView iconCopy,
            @NonNull final AppCompatImageView iconClear,
            @NonNull final TextInputLayout amountLayout,
            @NonNull final TextInputLayout dateLayout,
            @NonNull final MaterialTextView labelText,
            @NonNull final MaterialTextView valueText,
            @NonNull final MaterialTextView hintText,
            @NonNull final MaterialTextView errorText,
            @NonNull final MaterialTextView footerText) {
        this.root = root;
        this.actionButton = actionButton;
        this.infoText = infoText;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.inputLayout = inputLayout;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.iconCopy = iconCopy;
        this.iconClear = iconClear;
        this.amountLayout = amountLayout;
        this.dateLayout = dateLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.footerText = footerText;
    }

    /**
     * Satisfies ViewBinding by returning the root scroll view that contains every child field.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Shortcut for inflating with no parent and no attachment; the root then has no layout
     * parameters until it is added somewhere.
     */
    @NonNull
    public static FormInputsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static FormInputsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating with false and then calling addView keeps _view as the layout root; inflating
        // with true would return the parent, and bind would search the wrong view.
        final View _view = inflater.inflate(R.layout.form_inputs, parent, false);
        if(attachToParent) {
            parent.addView(_view);
        }
        // bind reads only _view, so whether the view was attached does not change the lookups.
        return bind(_view);
    }

    /**
     * Works on any view inflated from this layout. The nested checks run in field order, and
     * control falls out of the nesting at the first null.
     */
    @NonNull
    public static FormInputsBinding bind(@NonNull final View _view) {
        // Always holds the ID of the most recent lookup, which is the failing one whenever control
        // reaches the exception below.
        int _viewId;
        _viewId = R.id.action_button;
        // findChildViewById searches below _view and returns null when no descendant has the ID.
        // The typed assignment applies a checked cast, so a widget of another class throws
        // ClassCastException instead.
        final MaterialButton actionButton = ViewBindings.findChildViewById(_view, _viewId);
        if(actionButton != null) {
            _viewId = R.id.info_text;
            final MaterialTextView infoText = ViewBindings.findChildViewById(_view, _viewId);
            if(infoText != null) {
                _viewId = R.id.first_input;
                final CopyPasteDisableTextInputEditText firstInput = ViewBindings.findChildViewById(_view, _viewId);
                if(firstInput != null) {
                    _viewId = R.id.second_input;
                    final CopyPasteDisableTextInputEditText secondInput = ViewBindings.findChildViewById(_view, _viewId);
                    if(secondInput != null) {
                        _viewId = R.id.third_input;
                        final CopyPasteDisableTextInputEditText thirdInput = ViewBindings.findChildViewById(_view, _viewId);
                        if(thirdInput != null) {
                            _viewId = R.id.input_layout;
                            final TextInputLayout inputLayout = ViewBindings.findChildViewById(_view, _viewId);
                            if(inputLayout != null) {
                                _viewId = R.id.icon_start;
                                final AppCompatImageView iconStart = ViewBindings.findChildViewById(_view, _viewId);
                                if(iconStart != null) {
                                    _viewId = R.id.icon_end;
                                    final AppCompatImageView iconEnd = ViewBindings.findChildViewById(_view, _viewId);
                                    if(iconEnd != null) {
                                        _viewId = R.id.icon_copy;
                                        final AppCompatImageView iconCopy = ViewBindings.findChildViewById(_view, _viewId);
                                        if(iconCopy != null) {
                                            _viewId = R.id.icon_clear;
                                            final AppCompatImageView iconClear = ViewBindings.findChildViewById(_view, _viewId);
                                            if(iconClear != null) {
                                                _viewId = R.id.amount_layout;
                                                final TextInputLayout amountLayout = ViewBindings.findChildViewById(_view, _viewId);
                                                if(amountLayout != null) {
                                                    _viewId = R.id.date_layout;
                                                    final TextInputLayout dateLayout = ViewBindings.findChildViewById(_view, _viewId);
                                                    if(dateLayout != null) {
                                                        _viewId = R.id.label_text;
                                                        final MaterialTextView labelText = ViewBindings.findChildViewById(_view, _viewId);
                                                        if(labelText != null) {
                                                            _viewId = R.id.value_text;
                                                            final MaterialTextView valueText = ViewBindings.findChildViewById(_view, _viewId);
                                                            if(valueText != null) {
                                                                _viewId = R.id.hint_text;
                                                                final MaterialTextView hintText = ViewBindings.findChildViewById(_view, _viewId);
                                                                if(hintText != null) {
                                                                    _viewId = R.id.error_text;
                                                                    final MaterialTextView errorText = ViewBindings.findChildViewById(_view, _viewId);
                                                                    if(errorText != null) {
                                                                        _viewId = R.id.footer_text;
                                                                        final MaterialTextView footerText = ViewBindings.findChildViewById(_view, _viewId);
                                                                        if(footerText != null) {
                                                                            // Reached only when all seventeen lookups returned
                                                                            // non-null; the root cast to NestedScrollView
                                                                            // happens here, after the lookups.
                                                                            return new FormInputsBinding((NestedScrollView) _view, actionButton, infoText, firstInput, secondInput, thirdInput, inputLayout, iconStart, iconEnd, iconCopy, iconClear, amountLayout, dateLayout, labelText, valueText, hintText, errorText, footerText);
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
            }
        }
        // Example: if R.id.hint_text is absent, the fourteen lookups before it succeed, the
        // fifteenth returns null with _viewId equal to R.id.hint_text, and getResourceName turns
        // it into the full name used in the message.
        final String _id = _view.getResources().getResourceName(_viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(_id));
    }
}
