/*
 * Holds typed references to the form_edit layout's scroll root, its title, four text inputs with
 * their enclosing layouts, and one button. Both inflate overloads create the layout and pass its
 * root to bind. Bind looks up ten child views by id in a fixed order and builds the instance only
 * if all are present. If any is absent, bind throws a NullPointerException naming the first
 * missing id, so a caller never receives a partly filled binding.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding class for form_edit.xml
 */
public final class EditFormBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextInputEditText inputFour;

    @NonNull
    public final TextInputEditText inputOne;

    @NonNull
    public final TextInputEditText inputThree;

    @NonNull
    public final TextInputEditText inputTwo;

    @NonNull
    public final MaterialTextView titleView;

    @NonNull
    public final TextInputLayout inputLayoutFour;

    @NonNull
    public final TextInputLayout inputLayoutOne;

    @NonNull
    public final TextInputLayout inputLayoutThree;

    @NonNull
    public final TextInputLayout inputLayoutTwo;

    private EditFormBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton actionButton,
            @NonNull TextInputEditText inputOne, @NonNull TextInputEditText inputTwo,
            @NonNull TextInputEditText inputThree, @NonNull TextInputEditText inputFour,
            @NonNull MaterialTextView titleView, @NonNull TextInputLayout inputLayoutOne,
            @NonNull TextInputLayout inputLayoutTwo, @NonNull TextInputLayout inputLayoutThree,
            @NonNull TextInputLayout inputLayoutFour) {
        // Only assigns. Every argument was null-checked by bind before this private constructor
        // runs.
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.titleView = titleView;
        this.inputLayoutOne = inputLayoutOne;
        this.inputLayoutTwo = inputLayoutTwo;
        this.inputLayoutThree = inputLayoutThree;
        this.inputLayoutFour = inputLayoutFour;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach, which leaves the root unattached and
        // its layout params unresolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching, so the call returns the layout root
        // itself for bind instead of the parent. The parent still supplies layout params.
        View root = inflater.inflate(R.layout.form_edit, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditFormBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. On a break it names the view that was not found.
        int id;
        missingId:
        {
            id = R.id.submit;
            // Lookups search below rootView and return null when nothing matches. Their order
            // decides which id is reported when several are missing.
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.et_one;
            TextInputEditText inputOne = ViewBindings.findChildViewById(rootView, id);
            if (inputOne == null) {
                break missingId;
            }

            id = R.id.et_two;
            TextInputEditText inputTwo = ViewBindings.findChildViewById(rootView, id);
            if (inputTwo == null) {
                break missingId;
            }

            id = R.id.et_three;
            TextInputEditText inputThree = ViewBindings.findChildViewById(rootView, id);
            if (inputThree == null) {
                break missingId;
            }

            id = R.id.input;
            TextInputEditText inputFour = ViewBindings.findChildViewById(rootView, id);
            if (inputFour == null) {
                break missingId;
            }

            id = R.id.tv_input;
            MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.input_layout_one;
            TextInputLayout inputLayoutOne = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutOne == null) {
                break missingId;
            }

            id = R.id.input_layout_two;
            TextInputLayout inputLayoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutTwo == null) {
                break missingId;
            }

            id = R.id.input_layout_three;
            TextInputLayout inputLayoutThree = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutThree == null) {
                break missingId;
            }

            id = R.id.input_layout;
            TextInputLayout inputLayoutFour = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutFour == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The cast fails with ClassCastException
            // if rootView is not a NestedScrollView.
            return new EditFormBinding((NestedScrollView) rootView, actionButton, inputOne, inputTwo,
                    inputThree, inputFour, titleView, inputLayoutOne, inputLayoutTwo, inputLayoutThree,
                    inputLayoutFour);
        }
        // Turns the numeric id into its resource name. For example, a missing et_two yields a
        // message ending in id/et_two.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
