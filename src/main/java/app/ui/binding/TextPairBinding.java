package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.resources2.Layouts;
import app.resources2.ViewIds;

/**
 * View binding for the two-column text layout: holds the root LinearLayout and the left and right
 * containers with their texts.
 */
public final class TextPairBinding implements n0.a_2 {
    private final LinearLayout root;

    public final ConstraintLayout leftLayout;

    public final ConstraintLayout rightLayout;

    public final MaterialTextView leftText;

    public final MaterialTextView rightText;

    private TextPairBinding(LinearLayout root, ConstraintLayout leftLayout, ConstraintLayout rightLayout,
            MaterialTextView leftText, MaterialTextView rightText) {
        this.root = root;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    public LinearLayout b() {
        return root;
    }

    // Looks up every child view; the first missing one is reported by its resource name.
    public static TextPairBinding bind(View view) {
        // Children are looked up in declaration order. The id of the failed lookup is what ends up
        // in the exception message.
        int id = ViewIds.textPairLeftLayout;
        ConstraintLayout leftLayout = (ConstraintLayout) n0.b_2.a(view, id);
        if (leftLayout != null) {
            id = ViewIds.textPairRightLayout;
            ConstraintLayout rightLayout = (ConstraintLayout) n0.b_2.a(view, id);
            if (rightLayout != null) {
                id = ViewIds.textPairLeftText;
                MaterialTextView leftText = (MaterialTextView) n0.b_2.a(view, id);
                if (leftText != null) {
                    id = ViewIds.textPairRightText;
                    MaterialTextView rightText = (MaterialTextView) n0.b_2.a(view, id);
                    if (rightText != null) {
                        // The root cast requires the bound view to be a LinearLayout.
                        return new TextPairBinding((LinearLayout) view, leftLayout, rightLayout, leftText, rightText);
                    }
                }
            }
        }
        // This point is reached only when a child lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static TextPairBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added below only when asked, so bind always
        // receives the layout root.
        View root = inflater.inflate(Layouts.textPair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
