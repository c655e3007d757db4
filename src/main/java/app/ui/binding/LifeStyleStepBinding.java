/*
 * Binds R.layout.life_style_step: a ConstraintLayout root with a title text, a divider and a
 * LifeStyleStepView. The inflate overloads inflate the layout and route it through bind. bind
 * checks the three ids in the order title, divider, step view, and stops at the first one not
 * found. Callers get either a fully populated binding or a NullPointerException naming that id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import digital.neobank.features.lifeStyle.LifeStyleStepView;


public final class LifeStyleStepBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final View divider;

    public final LifeStyleStepView stepView;

    public final MaterialTextView titleText;

    /**
     * Parameter order here is title, divider, step view, matching the lookups in bind rather than
     * the field declarations.
     */
    private LifeStyleStepBinding(@NonNull ConstraintLayout root, @NonNull MaterialTextView titleText,
            @NonNull View divider, @NonNull LifeStyleStepView stepView) {
        this.root = root;
        this.titleText = titleText;
        this.divider = divider;
        this.stepView = stepView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static LifeStyleStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LifeStyleStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With the one-argument overload, parent is null and attachToParent false, so the root has
        // no parent layout params and addView is skipped.
        View root = inflater.inflate(R.layout.life_style_step, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static LifeStyleStepBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.step_title_text;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.step_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.step_view;
            LifeStyleStepView stepView = ViewBindings.findChildViewById(rootView, id);
            if (stepView == null) {
                break missingId;
            }

            // Reached only if all three views exist; the root must also be a ConstraintLayout or
            // the cast throws.
            return new LifeStyleStepBinding((ConstraintLayout) rootView, titleText, divider, stepView);
        }
        // Example: if step_title_text and step_divider resolve but step_view does not, id is
        // R.id.step_view and the exception names that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
