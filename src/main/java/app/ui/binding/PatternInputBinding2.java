/*
 * Inflates or adopts a ConstraintLayout input form and resolves its submit button,
 * PatternedEditText, TextInputLayout and hint text into final fields. Each inflate overload hands
 * the new view to bind. bind finds the four children by id in order and returns a binding only if
 * all exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import digital.neobank.core.components.patternEditText.PatternedEditText;


public final class PatternInputBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton submitButton;

    /**
     * Typed as PatternedEditText, so a plain EditText with this id fails the cast in bind.
     */
    @NonNull
    public final PatternedEditText patternInput;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final AppCompatTextView hintText;

    /**
     * Private, so only bind creates instances, and only after all four children are found.
     */
    private PatternInputBinding2(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialButton submitButton,
            @NonNull PatternedEditText patternInput,
            @NonNull TextInputLayout inputLayout,
            @NonNull AppCompatTextView hintText) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.patternInput = patternInput;
        this.inputLayout = inputLayout;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PatternInputBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root stays detached and without parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PatternInputBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent shapes the root's layout parameters; attaching happens only through the addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_pattern_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PatternInputBinding2 bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Each null result breaks to the throw with id left on the failed lookup. For example, if
        // only the hint view is missing, three lookups succeed and id ends as R.id.resPatternHint.
        missingId: {
            id = R.id.resPatternSubmit;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.resPatternInput;
            PatternedEditText patternInput = ViewBindings.findChildViewById(rootView, id);
            if (patternInput == null) {
                break missingId;
            }

            id = R.id.resPatternInputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.resPatternHint;
            AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a ConstraintLayout throws
            // ClassCastException only after all children resolve.
            return new PatternInputBinding2(
                (ConstraintLayout) rootView,
                submitButton,
                patternInput,
                inputLayout,
                hintText
            );
        }
        // Converts the failed id into its full resource name so the exception message identifies
        // the missing view by name, not by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
