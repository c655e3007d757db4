/*
 * Binds R.layout.scroll_input_form: a NestedScrollView root with an avatar, a submit button, two
 * TextInputLayout and TextInputEditText pairs, two labels and a helper text. The inflate overloads
 * inflate the layout, optionally attach it, and call bind. bind resolves the children in order and
 * builds the binding if all nine are present. Otherwise it throws a NullPointerException naming
 * the first missing id. Unlike the other bindings here, it exposes the root twice, once as root
 * and once as the public scrollContent field.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;


public final class ScrollInputFormBinding2 implements ViewBinding {
    private final NestedScrollView root;

    public final AppCompatImageView avatar;

    public final MaterialButton submitButton;

    public final TextInputEditText firstInput;

    public final MaterialTextView firstLabel;

    public final TextInputLayout firstLayout;

    public final MaterialTextView helperText;

    public final MaterialTextView secondLabel;

    public final TextInputEditText secondInput;

    public final TextInputLayout secondLayout;

    /**
     * Holds the same object as root, since bind passes the cast rootView for both; scrolling or
     * changing one affects the other.
     */
    public final NestedScrollView scrollContent;

    /**
     * firstInput is followed by scrollContent, not by its own layout, so argument order in bind
     * must keep to this sequence. firstLabel and secondLabel are both MaterialTextView, and a swap
     * between them compiles.
     */
    private ScrollInputFormBinding2(@NonNull NestedScrollView root, @NonNull AppCompatImageView avatar,
            @NonNull MaterialButton submitButton, @NonNull TextInputEditText firstInput,
            @NonNull NestedScrollView scrollContent, @NonNull TextInputLayout firstLayout,
            @NonNull TextInputLayout secondLayout, @NonNull MaterialTextView firstLabel,
            @NonNull MaterialTextView secondLabel, @NonNull TextInputEditText secondInput,
            @NonNull MaterialTextView helperText) {
        this.root = root;
        this.avatar = avatar;
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.scrollContent = scrollContent;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.secondInput = secondInput;
        this.helperText = helperText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.root;
    }

    @NonNull
    public static ScrollInputFormBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollInputFormBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; attaching is left to addView.
        View root = inflater.inflate(R.layout.scroll_input_form, parent, false);
        // With attachToParent true a null parent fails here, so the one-argument overload always
        // passes false.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ScrollInputFormBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.avatar;
            AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.submit_button;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.first_input;
            TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            // The root is cast here instead of looked up, since it is rootView itself; this runs
            // only after avatar, submit_button and first_input are found. A wrong root type throws
            // ClassCastException before the remaining lookups.
            NestedScrollView scrollContent = (NestedScrollView) rootView;

            // The lookups resume with the same pattern, updating id before each so a later miss is
            // reported correctly.
            id = R.id.first_input_layout;
            TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.second_input_layout;
            TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.first_label;
            MaterialTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.second_label;
            MaterialTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.second_input;
            TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = R.id.helper_text;
            MaterialTextView helperText = ViewBindings.findChildViewById(rootView, id);
            if (helperText == null) {
                break missingId;
            }

            // The single cast root fills both the root and scrollContent parameters, so the two
            // fields refer to one view.
            return new ScrollInputFormBinding2(scrollContent, avatar, submitButton, firstInput, scrollContent, firstLayout, secondLayout, firstLabel, secondLabel, secondInput, helperText);
        }
        // Example: if the avatar, submit button and first input exist but R.id.first_input_layout
        // does not, the cast has already succeeded. id is first_input_layout, and that name is the
        // one reported.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
