/*
 * Binds the input_form3 layout: a submit button, a text input field inside its TextInputLayout, an
 * icon, three text views and a nested EditTextPairBinding for an included sub-layout. inflate
 * creates the tree and passes the root to bind. bind checks the children in a fixed order, and
 * when the container view for the nested part is found it binds that part at once with its own
 * bind before continuing. A missing child ends the search with an exception naming its id;
 * otherwise the private constructor stores every reference in a final field.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


/**
 * Fields hold views, except innerBinding, which holds a whole nested binding built from one child
 * view.
 */
public final class InputFormBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final ImageView iconView;

    /**
     * Not a view: the binding for the child found under input_inner_layout, produced by
     * EditTextPairBinding.bind and giving access to that sub-layout's own views.
     */
    @NonNull
    public final EditTextPairBinding innerBinding;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView helperText;

    private InputFormBinding3(@NonNull ConstraintLayout rootView, @NonNull MaterialButton submitButton,
            @NonNull TextInputEditText inputField, @NonNull ImageView iconView,
            @NonNull EditTextPairBinding innerBinding, @NonNull TextInputLayout inputLayout,
            @NonNull TextView hintText, @NonNull TextView errorText, @NonNull TextView helperText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.iconView = iconView;
        this.innerBinding = innerBinding;
        this.inputLayout = inputLayout;
        this.hintText = hintText;
        this.errorText = errorText;
        this.helperText = helperText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputFormBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputFormBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when present, is used only for layout params here; attaching is done by the
        // addView call under the flag.
        View root = inflater.inflate(R.layout.input_form3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputFormBinding3 bind(@NonNull View rootView) {
        // Records the id of the current lookup so a failure can be reported by name after the
        // labelled block.
        int id;
        // Any missing child view leaves this block and reports its id below.
        missingId:
        {
            // The order of these checks fixes which id is reported; a missing submit button is
            // reported even when later views are also absent.
            id = R.id.input_submit_button;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.input_field;
            TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.input_icon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.input_inner_layout;
            // Fetched as a plain View because it only needs to exist; its typed contents come from
            // the nested bind below.
            View innerBinding = ViewBindings.findChildViewById(rootView, id);
            if (innerBinding == null) {
                break missingId;
            }

            // The nested bind runs before the remaining lookups. Anything it throws leaves this
            // method directly, without the message built below, and the views checked after this
            // point are not examined.
            EditTextPairBinding _innerBinding = EditTextPairBinding.bind(innerBinding);

            id = R.id.input_layout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.input_hint;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.input_error;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            // The helper text is looked up under secondary_text rather than an input_ id, so the
            // layout must declare that exact id.
            id = R.id.secondary_text;
            TextView helperText = ViewBindings.findChildViewById(rootView, id);
            if (helperText == null) {
                break missingId;
            }

            // The nested binding object, not the raw inner view, is handed to the constructor.
            return new InputFormBinding3((ConstraintLayout) rootView, submitButton, inputField, iconView, _innerBinding, inputLayout, hintText,
                    errorText, helperText);
        }
        // Reached only through a break, with id naming the child whose lookup returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
