/*
 * Binds layout_radio_form, rooted in a NestedScrollView, to a submit button, a text input with its
 * TextInputLayout, a helper text view, a LinearLayout and two RadioButtons. inflate creates the
 * tree and calls bind, which looks up the seven children in a set order. bind builds the holder
 * only when none is missing, otherwise throwing NullPointerException with the first missing id's
 * name. The two radio buttons are separate fields, and nothing here links them or sets which one
 * is checked.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class RadioFormBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final MaterialTextView helperText;

    /**
     * Found under idFirstOption, while secondOption is found under idSecondOption. This class
     * binds no RadioGroup for them.
     */
    @NonNull
    public final RadioButton firstOption;

    /**
     * Holds the view with id idPrimaryButton.
     */
    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final RadioButton secondOption;

    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * bind passes values in this parameter order, which is the lookup order rather than the field
     * order.
     */
    private RadioFormBinding(@NonNull NestedScrollView rootView,
            @NonNull MaterialButton submitButton, @NonNull TextInputEditText inputField,
            @NonNull LinearLayout optionsLayout, @NonNull RadioButton firstOption,
            @NonNull RadioButton secondOption, @NonNull TextInputLayout inputLayout,
            @NonNull MaterialTextView helperText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.optionsLayout = optionsLayout;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.inputLayout = inputLayout;
        this.helperText = helperText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. When attachToParent is true the parent must
        // be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.layout_radio_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioFormBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // The id is written before each lookup, so a break leaves the id that failed. The order is
        // button, edit text, options layout, first and second radio button, input layout, helper
        // text. With idFirstOption and idHelperText both missing, the message names idFirstOption.
        missingId: {
            id = R.id.idPrimaryButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.idInputEditText;
            // The edit text (idInputEditText) and its TextInputLayout (idInputLayout) are found
            // independently by their own ids, not one through the other.
            TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.idOptionsLayout;
            LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }

            id = R.id.idFirstOption;
            RadioButton firstOption = ViewBindings.findChildViewById(rootView, id);
            if (firstOption == null) {
                break missingId;
            }

            id = R.id.idSecondOption;
            RadioButton secondOption = ViewBindings.findChildViewById(rootView, id);
            if (secondOption == null) {
                break missingId;
            }

            id = R.id.idInputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.idHelperText;
            MaterialTextView helperText = ViewBindings.findChildViewById(rootView, id);
            if (helperText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a NestedScrollView.
            return new RadioFormBinding((NestedScrollView) rootView, submitButton, inputField,
                    optionsLayout, firstOption, secondOption, inputLayout, helperText);
        }
        // getResourceName yields a package:id/entry name for the message, for example one ending
        // in id/idHelperText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
