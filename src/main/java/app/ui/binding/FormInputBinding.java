/*
 * Holds typed references to the views of the form_input layout: a submit button, four text inputs,
 * an icon and a message text. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up the seven children in a fixed order and builds the binding only if every one
 * is found; otherwise it throws with the first missing id. Nothing changes after construction.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FormInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final AppCompatEditText inputOne;

    @NonNull
    public final AppCompatEditText inputTwo;

    @NonNull
    public final AppCompatEditText inputThree;

    @NonNull
    public final AppCompatEditText inputFour;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final MaterialTextView messageText;

    /**
     * Private, so bind is the only source of instances. Since bind passes only null-checked
     * lookups, every field of a built binding is non-null.
     */
    private FormInputBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton submitButton,
                             @NonNull AppCompatEditText inputOne, @NonNull AppCompatEditText inputTwo,
                             @NonNull AppCompatEditText inputThree, @NonNull AppCompatEditText inputFour,
                             @NonNull AppCompatImageView iconView, @NonNull MaterialTextView messageText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.iconView = iconView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater has nothing to create layout params from, so the layout_*
     * attributes on the root element are ignored.
     */
    @NonNull
    public static FormInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflating with attachToRoot true would return the parent instead of the layout's root,
        // so the root is always inflated detached and added by hand. The parent is still passed so
        // the root gets layout params that suit it.
        View root = inflater.inflate(R.layout.form_input, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormInputBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the first id not found. If
        // inputOne was found but inputTwo was not, the message names inputTwo and the later
        // lookups never run.
        missingId: {
            id = R.id.submitButton;
            // The lookup is generic, so a view with this id but another class fails here with
            // ClassCastException instead of the missing-view error.
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.inputOne;
            AppCompatEditText inputOne = ViewBindings.findChildViewById(rootView, id);
            if (inputOne == null) {
                break missingId;
            }

            id = R.id.inputTwo;
            AppCompatEditText inputTwo = ViewBindings.findChildViewById(rootView, id);
            if (inputTwo == null) {
                break missingId;
            }

            id = R.id.inputThree;
            AppCompatEditText inputThree = ViewBindings.findChildViewById(rootView, id);
            if (inputThree == null) {
                break missingId;
            }

            id = R.id.inputFour;
            AppCompatEditText inputFour = ViewBindings.findChildViewById(rootView, id);
            if (inputFour == null) {
                break missingId;
            }

            id = R.id.formIcon;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.formMessageText;
            MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // This cast requires the inflated layout's root to be a ConstraintLayout.
            return new FormInputBinding((ConstraintLayout) rootView, submitButton, inputOne, inputTwo,
                    inputThree, inputFour, iconView, messageText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
