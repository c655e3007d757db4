/*
 * Binds the info_row3 layout: an icon, a divider and a title and value text pair inside a
 * ConstraintLayout root. The inflate overloads create the row and pass it to bind. bind resolves
 * the four children in declaration order and stops at the first missing one with a
 * NullPointerException carrying its resource name, so a returned binding has every field set.
 */
package app.ui.binding;

import digital.neobank.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class InfoRowBinding3 implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * Typed as AppCompatImageView, so a view under R.id.infoIcon that is not that class fails the
     * cast in bind.
     */
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    /**
     * Any View subclass satisfies this field.
     */
    public final android.view.View divider;
    public final android.widget.TextView titleText;
    public final android.widget.TextView valueText;

    private InfoRowBinding3(androidx.constraintlayout.widget.ConstraintLayout root, androidx.appcompat.widget.AppCompatImageView iconView, android.view.View divider, android.widget.TextView titleText, android.widget.TextView valueText) {
        this.root = root;
        this.iconView = iconView;
        this.divider = divider;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public static InfoRowBinding3 bind(android.view.View view) {
        int id = R.id.infoIcon;
        androidx.appcompat.widget.AppCompatImageView iconView = ViewBindings.findChildViewById(view, id);
        if (iconView != null) {
            id = R.id.infoDivider;
            android.view.View divider = ViewBindings.findChildViewById(view, id);
            if (divider != null) {
                id = R.id.infoTitleText;
                android.widget.TextView titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = R.id.infoValueText;
                    android.widget.TextView valueText = ViewBindings.findChildViewById(view, id);
                    if (valueText != null) {
                        // The root is cast to ConstraintLayout here, after the four children are
                        // confirmed present.
                        return new InfoRowBinding3((androidx.constraintlayout.widget.ConstraintLayout) view, iconView, divider, titleText, valueText);
                    }
                }
            }
        }
        // For example, with infoTitleText missing, the icon and divider lookups succeed and id is
        // left at infoTitleText for this message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static InfoRowBinding3 inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InfoRowBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the row's own root; attaching then requires a
        // non-null parent.
        android.view.View view = inflater.inflate(R.layout.info_row3, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
