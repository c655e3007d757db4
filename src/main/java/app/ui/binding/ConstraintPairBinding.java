package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import n0.a_2;
import n0.b_2;
import app.ui.binding.Id;
import app.ui.binding.Layout;

/**
 * Binding for constraint_pair. It holds exactly two required TextViews under a ConstraintLayout
 * root.
 */
public final class ConstraintPairBinding implements a_2 {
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
    public ConstraintLayout b() {
        return root;
    }

    /**
     * Standalone inflation with no parent and no attachment.
     */
    public static ConstraintPairBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true with a null parent throws from addView.
     */
    public static ConstraintPairBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(Layout.constraint_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: both ids must be present under rootView. The first missing one is reported.
     */
    public static ConstraintPairBinding bind(View rootView) {
        int viewId;

        viewId = Id.first_text;
        TextView firstText = (TextView) b_2.a(rootView, viewId);
        if (firstText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        // second_text is also bound by CardActionBinding and CardItemBinding3. The lookup is
        // scoped to this rootView, so the reuse does not conflict.
        viewId = Id.second_text;
        TextView secondText = (TextView) b_2.a(rootView, viewId);
        if (secondText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        // A root that is not a ConstraintLayout throws ClassCastException only at this point,
        // after both lookups succeed.
        return new ConstraintPairBinding(
                (ConstraintLayout) rootView,
                firstText,
                secondText
        );
    }
}
