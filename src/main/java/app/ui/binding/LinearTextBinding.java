/*
 * Binds the linear_text layout, a LinearLayout root holding a title text and a value text. inflate
 * turns the layout into views and calls bind. bind finds both text views among the root's children
 * and returns them with the root, or throws naming the first one missing.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class LinearTextBinding implements ViewBinding {
    private final LinearLayout root;

    public final MaterialTextView titleText;

    public final MaterialTextView valueText;

    private LinearTextBinding(LinearLayout root, MaterialTextView titleText,
                               MaterialTextView valueText) {
        this.root = root;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public static LinearTextBinding bind(View view) {
        int id;
        // Any missing view leaves the block; id then holds the id that was not found.
        bindViews:
        {
            MaterialTextView titleText;
            // The title is checked first, so if both text views are absent the exception names
            // only linearTextTitleText.
            titleText = (MaterialTextView) ViewBindings.findChildViewById(view, (id = R.id.linearTextTitleText));
            if (titleText == null) {
                break bindViews;
            }

            MaterialTextView valueText;
            valueText = (MaterialTextView) ViewBindings.findChildViewById(view, (id = R.id.linearTextValueText));
            if (valueText == null) {
                break bindViews;
            }

            return new LinearTextBinding((LinearLayout) view, titleText, valueText);
        }

        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LinearTextBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LinearTextBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout params for that
        // parent. The root joins the parent only when attachToParent is true.
        View view = inflater.inflate(R.layout.linear_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
