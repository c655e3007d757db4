/*
 * Gives typed access to an info row: a ConstraintLayout root with nine required children (three
 * icons, a divider and five text views). inflate builds R.layout.info_row_layout and passes the
 * root to bind; bind can also wrap a tree that was inflated elsewhere. bind checks the children in
 * the order the fields are declared and builds the object only when all are found. The first
 * missing child stops the search, and its resource name goes into the exception.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoRowBinding5 implements ViewBinding {
    /**
     * The bound root, returned by getRoot after bind casts it to ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    /**
     * Held as a plain View, so any view class under R.id.infoDivider is accepted as long as it is
     * present.
     */
    public final View divider;

    public final TextView primaryText;

    public final AppCompatImageView actionIcon;

    public final TextView secondaryText;

    public final TextView tertiaryText;

    public final TextView valueText;

    public final TextView unitText;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private InfoRowBinding5(
            ConstraintLayout rootLayout,
            AppCompatImageView leftIcon,
            AppCompatImageView rightIcon,
            View divider,
            TextView primaryText,
            AppCompatImageView actionIcon,
            TextView secondaryText,
            TextView tertiaryText,
            TextView valueText,
            TextView unitText
    ) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.divider = divider;
        this.primaryText = primaryText;
        this.actionIcon = actionIcon;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.valueText = valueText;
        this.unitText = unitText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent, the root receives no layout parameters from a container and is left
     * unattached.
     */
    public static InfoRowBinding5 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InfoRowBinding5 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so the returned view is the row root. Attachment, when
        // requested, happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.info_row_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InfoRowBinding5 bind(View rootView) {
        int id;
        // Each null result breaks to the throw with id left at the failed lookup. For example,
        // with both side icons present but no divider, the message names R.id.infoDivider.
        missingId: {
            id = R.id.infoLeftIcon;
            // The type is inferred from the generic return of findChildViewById, so a view of
            // another class here throws ClassCastException at this assignment.
            AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.infoRightIcon;
            AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.infoDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.infoPrimaryText;
            // The explicit casts on the text lookups are checked at run time, just like the
            // inferred ones.
            TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.infoActionIcon;
            AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }

            id = R.id.infoSecondaryText;
            TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.infoTertiaryText;
            TextView tertiaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tertiaryText == null) {
                break missingId;
            }

            id = R.id.infoValueText;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.infoUnitText;
            TextView unitText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            // Reached only when all nine lookups were non-null. The root cast happens here, after
            // the children are checked.
            return new InfoRowBinding5(
                    (ConstraintLayout) rootView, leftIcon,
                    rightIcon, divider, primaryText, actionIcon, secondaryText, tertiaryText, valueText,
                    unitText);
        }
        // The message carries the full resource name of the failed id rather than its integer
        // value.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
