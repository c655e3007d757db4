/*
 * Binds the four text inputs and two images of a form layout whose root is a ConstraintLayout. It
 * exposes that root twice: through getRoot and as the public contentLayout field. inflate creates
 * the tree and passes it to bind. bind finds the six child views by id in order, throws a
 * NullPointerException naming the first one missing, and only then builds the immutable instance.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FormBinding12 implements ViewBinding {
    /**
     * Returned by getRoot; it holds the same object as contentLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText noteInput;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final ImageView clearIcon;

    /**
     * bind supplies one cast reference for both this and root, so there is no separate id or
     * lookup for it.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Private, so instances come only from bind after all six lookups succeed.
     */
    private FormBinding12(@NonNull ConstraintLayout root, @NonNull EditText nameInput, @NonNull EditText emailInput,
            @NonNull EditText phoneInput, @NonNull EditText noteInput, @NonNull ImageView avatarView,
            @NonNull ImageView clearIcon, @NonNull ConstraintLayout contentLayout) {
        this.root = root;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.noteInput = noteInput;
        this.avatarView = avatarView;
        this.clearIcon = clearIcon;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FormBinding12 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned unattached and its layout params are not built from
        // any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding12 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching is done by addView,
        // so bind always gets the form's own root.
        View root = inflater.inflate(R.layout.form, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, because addView is
            // called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormBinding12 bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it names the view that was missing.
        int id;
        missingId:
        {
            // Lookups stop at the first miss; if both the phone input and the avatar are absent,
            // only the phone input's id is reported.
            id = R.id.formNameInput;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.formEmailInput;
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.formPhoneInput;
            EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.formNoteInput;
            EditText noteInput = ViewBindings.findChildViewById(rootView, id);
            if (noteInput == null) {
                break missingId;
            }

            id = R.id.formAvatar;
            ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.formClearIcon;
            ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }

            // The root layout doubles as the content layout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            // The cast above throws ClassCastException for a non-ConstraintLayout root, but it is
            // reached only after all six lookups have passed.
            return new FormBinding12(contentLayout, nameInput, emailInput, phoneInput, noteInput,
                    avatarView, clearIcon, contentLayout);
        }
        // Reached only through a break; the failing id is turned into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
