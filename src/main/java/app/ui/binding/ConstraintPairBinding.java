/*
 * Wraps the constraint_pair layout, a ConstraintLayout root holding two TextViews found by
 * first_text and second_text, and exposes them as final fields. inflate creates the tree,
 * optionally attaches it, and passes it to bind, which checks both IDs before casting the root.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintPairBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final TextView firstText;
    public final TextView secondText;

    private ConstraintPairBinding(
            ConstraintLayout root,
            TextView firstText,
            TextView secondText
    ) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Detached inflation with a null parent; attachToParent is false so addView is never called on
     * null.
     */
    public static ConstraintPairBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConstraintPairBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the ConstraintLayout itself comes back, and parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.constraint_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * first_text is checked before second_text, so when both are missing the exception names
     * first_text.
     */
    public static ConstraintPairBinding bind(View rootView) {
        int viewId;

        viewId = R.id.first_text;
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (firstText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.second_text;
        TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (secondText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        // The root is cast only after both texts are found, so a root that is not a
        // ConstraintLayout throws ClassCastException even when the children are present.
        return new ConstraintPairBinding(
                (ConstraintLayout) rootView,
                firstText,
                secondText
        );
    }
}
