/*
 * Binds the button_pair layout, a scroll-view root holding one button, two icons and two labels,
 * to typed fields. inflate builds the view tree without attaching it, optionally adds it to the
 * parent, and passes it to bind. bind finds the five children in declaration order and builds the
 * instance only when every lookup succeeds. Otherwise it throws with the resource name of the
 * first missing id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonPairBinding implements ViewBinding {
    private final NestedScrollView root;

    public final MaterialButton button;

    public final AppCompatImageView iconLeft;

    public final AppCompatImageView iconRight;

    public final MaterialTextView labelPrimary;

    public final MaterialTextView labelSecondary;

    private ButtonPairBinding(NestedScrollView root, MaterialButton button,
            AppCompatImageView iconLeft, AppCompatImageView iconRight,
            MaterialTextView labelPrimary, MaterialTextView labelSecondary) {
        this.root = root;
        this.button = button;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.labelPrimary = labelPrimary;
        this.labelSecondary = labelSecondary;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    public static ButtonPairBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ButtonPairBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, so the addView below is the only
        // attach. With true here as well, the inflater would return the parent, and bind would
        // then search and cast the wrong root.
        View root = inflater.inflate(R.layout.button_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ButtonPairBinding bind(View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        // The labeled block lets every failed lookup jump to one shared error path. Because id is
        // reassigned just before each lookup, it still holds the failing id when control reaches
        // the throw. Example: if button and iconLeft are found but iconRight is not, the break
        // leaves id equal to R.id.iconRight.
        missingId: {
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.iconLeft;
            AppCompatImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
            if (iconLeft == null) {
                break missingId;
            }

            id = R.id.iconRight;
            AppCompatImageView iconRight = ViewBindings.findChildViewById(rootView, id);
            if (iconRight == null) {
                break missingId;
            }

            id = R.id.labelPrimary;
            MaterialTextView labelPrimary = ViewBindings.findChildViewById(rootView, id);
            if (labelPrimary == null) {
                break missingId;
            }

            id = R.id.labelSecondary;
            MaterialTextView labelSecondary = ViewBindings.findChildViewById(rootView, id);
            if (labelSecondary == null) {
                break missingId;
            }

            // The root cast happens only after all five children are found. A layout with a
            // different root type therefore fails here with ClassCastException rather than with
            // the NullPointerException below.
            return new ButtonPairBinding((NestedScrollView) rootView, button, iconLeft, iconRight,
                    labelPrimary, labelSecondary);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the view rather than showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
