/*
 * Gives typed access to a form layout whose root is a ScrollView, with eight required children: a
 * button, a content layout, a text input with its layout, an icon and three text views. inflate
 * builds R.layout.form9 and passes the root to bind; bind can also be used on a tree inflated
 * elsewhere. bind looks each child up in a fixed order and builds the object only if every lookup
 * succeeds; otherwise it throws, naming the first id that was missing.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormBinding9 implements ViewBinding {
    /**
     * Returned by getRoot; bind stores the given view here after casting it to ScrollView.
     */
    private final ScrollView rootView;

    public final MaterialButton button;

    public final ConstraintLayout layout;

    /**
     * TextInputEditText and TextInputLayout are looked up under separate ids, and both must be
     * present for binding to succeed.
     */
    public final TextInputEditText input;

    public final AppCompatImageView icon;

    public final TextInputLayout inputLayout;

    public final MaterialTextView titleText;

    public final MaterialTextView errorText;

    public final MaterialTextView helperText;

    /**
     * Private so that the only source of instances is bind, after every argument was checked
     * non-null.
     */
    private FormBinding9(
            ScrollView rootView,
            MaterialButton button,
            ConstraintLayout layout,
            TextInputEditText input,
            AppCompatImageView icon,
            TextInputLayout inputLayout,
            MaterialTextView titleText,
            MaterialTextView errorText,
            MaterialTextView helperText
    ) {
        this.rootView = rootView;
        this.button = button;
        this.layout = layout;
        this.input = input;
        this.icon = icon;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.errorText = errorText;
        this.helperText = helperText;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the ScrollView root gets no layout parameters from a container and
     * stays unattached.
     */
    public static FormBinding9 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FormBinding9 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is forced off here so that the root, not the parent, is what gets bound. The
        // parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.form9, parent, false);
        // Requires a non-null parent when true; a null parent makes addView throw before any view
        // is bound.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FormBinding9 bind(View rootView) {
        int id;
        // A null from any lookup breaks out to the throw below with id still set to that lookup's
        // id. For example, if the button and content layout exist but formInput does not, the
        // error names R.id.formInput, and the later children are never checked.
        missingId: {
            id = R.id.formButton;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.formContentLayout;
            ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.formInput;
            // Each cast is checked at run time, so a view of the wrong class under one of these
            // ids throws ClassCastException instead of the missing-view error.
            TextInputEditText input = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.formIcon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.formInputLayout;
            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.formTitleText;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.formErrorText;
            MaterialTextView errorText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.formHelperText;
            MaterialTextView helperText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (helperText == null) {
                break missingId;
            }

            // The ScrollView cast of the root is the last check. It is reached only when all eight
            // children were found.
            return new FormBinding9(
                    (ScrollView) rootView, button, layout, input, icon,
                    inputLayout, titleText, errorText, helperText);
        }
        // Builds the message from the resource name of the failed id, giving the full name rather
        // than the number.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
