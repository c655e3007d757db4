/*
 * Binds the text_pair5 layout: a ConstraintLayout root that holds a second ConstraintLayout and a
 * title text view. inflate reads the layout and passes its root to bind. bind finds both children
 * and returns them with the root, or throws naming the first one not found.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class TextPairBinding5 implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * This ConstraintLayout is distinct from the root: it is found among the root's children,
     * while root is the view passed to bind.
     */
    public final ConstraintLayout contentLayout;

    public final MaterialTextView titleText;

    private TextPairBinding5(ConstraintLayout root, ConstraintLayout contentLayout,
                              MaterialTextView titleText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    public static TextPairBinding5 bind(View view) {
        int id;
        // Any missing view leaves the block; id then holds the id that was not found.
        bindViews:
        {
            ConstraintLayout contentLayout;
            // The content container is looked up before the title, so when both are missing the
            // message names textPairContentLayout.
            contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, (id = R.id.textPairContentLayout));
            if (contentLayout == null) {
                break bindViews;
            }

            MaterialTextView titleText;
            titleText = (MaterialTextView) ViewBindings.findChildViewById(view, (id = R.id.textPairTitleText));
            if (titleText == null) {
                break bindViews;
            }

            return new TextPairBinding5((ConstraintLayout) view, contentLayout, titleText);
        }

        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static TextPairBinding5 inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextPairBinding5 inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the layout's own root, which bind needs for
        // its cast. Adding to the parent happens afterward, only when requested.
        View view = inflater.inflate(R.layout.text_pair5, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
