/*
 * Binds the radio_item layout, whose root is a RelativeLayout, to a radio button, a content
 * ConstraintLayout, an icon and three TextViews. inflate creates the tree and calls bind. bind
 * checks the six ids in order and throws a NullPointerException naming the first absent one, so
 * every field of a returned binding is non-null.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class RadioItemBinding3 implements ViewBinding {
    /**
     * Private and exposed through getRoot, whose return type is narrowed to RelativeLayout.
     */
    private final RelativeLayout root;

    /**
     * Only a reference: the binding attaches no listener and stores no checked state, which stays
     * on the button itself.
     */
    public final AppCompatRadioButton radioButton;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView iconView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView valueView;

    /**
     * Private so instances exist only after bind's checks; the three TextView parameters share a
     * type, so their order in the call from bind is what keeps title, subtitle and value apart.
     */
    private RadioItemBinding3(RelativeLayout root, AppCompatRadioButton radioButton,
            ConstraintLayout contentLayout, AppCompatImageView iconView, TextView titleView,
            TextView subtitleView, TextView valueView) {
        this.root = root;
        this.radioButton = radioButton;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root carries no container layout params.
     */
    public static RadioItemBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RadioItemBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attachToRoot false returns the RelativeLayout root with
        // layout params from parent; attaching is left to the check below.
        View root = inflater.inflate(R.layout.radio_item, parent, false);
        // attachToParent true requires a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RadioItemBinding3 bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // If radioButton is found but radioContent is missing, id holds R.id.radioContent at the
        // break and the exception names it; later ids are never checked.
        missingId: {
            id = R.id.radioButton;
            AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.radioContent;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.radioIcon;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.radioTitle;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.radioSubtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.radioValue;
            TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException.
            return new RadioItemBinding3((RelativeLayout) rootView, radioButton, contentLayout,
                    iconView, titleView, subtitleView, valueView);
        }
        // Reached only through a break above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
