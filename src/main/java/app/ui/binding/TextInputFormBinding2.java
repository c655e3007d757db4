/*
 * Provides typed references to a form layout whose root is a ConstraintLayout: an action button, a
 * TextInputEditText, a TextInputLayout, an error TextView and a message text. inflate builds the
 * tree from R.layout.text_input_form and passes it to bind. bind finds the five children by id in
 * a fixed order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class TextInputFormBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.input_action_button.
     */
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextInputEditText editText;

    @NonNull
    public final TextInputLayout editTextLayout;

    /**
     * Declared as TextView, so a view of any TextView subclass carrying R.id.error_text is
     * accepted.
     */
    @NonNull
    public final TextView errorText;

    /**
     * Bound from R.id.input_message_text.
     */
    @NonNull
    public final MaterialTextView messageText;

    private TextInputFormBinding2(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton actionButton, @NonNull TextInputEditText editText,
            @NonNull TextInputLayout editTextLayout, @NonNull TextView errorText,
            @NonNull MaterialTextView messageText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.editText = editText;
        this.editTextLayout = editTextLayout;
        this.errorText = errorText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextInputFormBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextInputFormBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException at addView; with a
        // parent and false, parent only shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.text_input_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextInputFormBinding2 bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // If edit_text_layout is the first absent id, the two earlier lookups have already
        // succeeded, the message ends with id/edit_text_layout, and the later ids are not
        // searched.
        missingId: {
            id = R.id.input_action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.edit_text;
            TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.edit_text_layout;
            TextInputLayout editTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (editTextLayout == null) {
                break missingId;
            }

            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.input_message_text;
            MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The root is cast only here, after all five lookups, so a root that is not a
            // ConstraintLayout fails at this point with ClassCastException.
            return new TextInputFormBinding2((ConstraintLayout) rootView, actionButton, editText,
                    editTextLayout, errorText, messageText);
        }
        // getResourceName converts the id left by the break into its package:type/name string for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
