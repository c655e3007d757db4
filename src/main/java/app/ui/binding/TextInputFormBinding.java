/*
 * Binds layout_text_input_form: a ConstraintLayout root with a submit button, a text input and its
 * TextInputLayout, an image, three text views and an included section wrapped in its own
 * FormBinding12. bind looks up the ids one by one and throws a NullPointerException naming the
 * first missing one. The included view is handed to FormBinding12.bind before the remaining
 * lookups run. Field names here drop the id prefix, so submitButton comes from R.id.idSubmitButton
 * and inputLayout from R.id.idFormInputLayout; the error message shows the id names.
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


public final class TextInputFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final ImageView imageView;

    /**
     * A nested binding, not a View, built by FormBinding12.bind on the child with id
     * idIncludedLayout.
     */
    @NonNull
    public final FormBinding12 formSection;

    /**
     * Taken from R.id.idFormInputLayout, not from an id matching the field name.
     */
    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView idTextThird;

    private TextInputFormBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final MaterialButton submitButton, @NonNull final TextInputEditText inputField,
            @NonNull final ImageView imageView, @NonNull final FormBinding12 formSection,
            @NonNull final TextInputLayout inputLayout, @NonNull final TextView labelOne,
            @NonNull final TextView labelTwo, @NonNull final TextView idTextThird) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.imageView = imageView;
        this.formSection = formSection;
        this.inputLayout = inputLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.idTextThird = idTextThird;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextInputFormBinding inflate(@NonNull final LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextInputFormBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates detached so bind receives this layout's root. Attaching to parent happens next,
        // only when asked.
        final View root = inflater.inflate(R.layout.layout_text_input_form, parent, false);
        // A null parent with attachToParent true throws a NullPointerException on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextInputFormBinding bind(@NonNull final View rootView) {
        // A missing child view breaks out to the error below, which names its id.
        int id;
        // The message reports resource ids, not field names, so a missing submit button shows up
        // as idSubmitButton.
        missingId: {
            id = R.id.idSubmitButton;
            final MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.idInputField;
            final TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.idImageView;
            final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.idIncludedLayout;
            // The local formSection is the raw included View. The field of the same name ends up
            // holding the FormBinding12 built from it.
            final View formSection = ViewBindings.findChildViewById(rootView, id);
            if (formSection == null) {
                break missingId;
            }
            // Runs before the lookups after it, so an exception thrown by FormBinding12.bind
            // propagates out of this bind and the later ids are never checked.
            final FormBinding12 binding___layout_input_form = FormBinding12.bind(formSection);

            // Searches from the outer root, so a view with this id inside the included section
            // would also match.
            id = R.id.idFormInputLayout;
            final TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.idLabelOne;
            final TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.idLabelTwo;
            final TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.idTextThird;
            final TextView idTextThird = ViewBindings.findChildViewById(rootView, id);
            if (idTextThird == null) {
                break missingId;
            }

            // Passes the nested binding, not the raw view, as formSection. A root that is not a
            // ConstraintLayout throws a ClassCastException here.
            return new TextInputFormBinding((ConstraintLayout) rootView, submitButton, inputField, imageView,
                    binding___layout_input_form, inputLayout, labelOne, labelTwo, idTextThird);
        }
        // Only reached by a break, so id is one of the eight ids checked with findChildViewById.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
