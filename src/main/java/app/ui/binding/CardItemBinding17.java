/*
 * Binds the card_item layout, a ConstraintLayout root holding twenty-one required children: two
 * Group helpers, six image views (two icons and four badges), a LinearLayout row, four plain views
 * and eight text views. inflate builds the tree from the layout resource, optionally adds it to a
 * parent, then defers to bind. bind resolves every child by id in declaration order and either
 * returns a fully populated instance or throws a NullPointerException carrying the resource name
 * of the first missing id. The fields are final and set only in the private constructor, so an
 * instance does not change once bound.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class CardItemBinding17 implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout so callers need no cast.
     */
    private final ConstraintLayout root;
    /**
     * Setting visibility on a ConstraintLayout Group applies it to every view the group
     * references.
     */
    public final Group headerGroup;
    public final ImageView iconPrimary;
    public final ImageView iconSecondary;
    public final LinearLayout actionRow;
    public final ImageView badgeOne;
    public final ImageView badgeTwo;
    public final ImageView badgeThree;
    public final ImageView badgeFour;
    public final View dividerOne;
    public final View dividerTwo;
    public final Group footerGroup;
    public final View overlayOne;
    public final View overlayTwo;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;
    public final TextView labelEight;
    /**
     * Private: instances come only from bind, which has checked every argument for null.
     */
    private CardItemBinding17(
        ConstraintLayout root,
        Group headerGroup,
        ImageView iconPrimary,
        ImageView iconSecondary,
        LinearLayout actionRow,
        ImageView badgeOne,
        ImageView badgeTwo,
        ImageView badgeThree,
        ImageView badgeFour,
        View dividerOne,
        View dividerTwo,
        Group footerGroup,
        View overlayOne,
        View overlayTwo,
        TextView labelOne,
        TextView labelTwo,
        TextView labelThree,
        TextView labelFour,
        TextView labelFive,
        TextView labelSix,
        TextView labelSeven,
        TextView labelEight
    ) {
        this.root = root;
        this.headerGroup = headerGroup;
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.actionRow = actionRow;
        this.badgeOne = badgeOne;
        this.badgeTwo = badgeTwo;
        this.badgeThree = badgeThree;
        this.badgeFour = badgeFour;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.footerGroup = footerGroup;
        this.overlayOne = overlayOne;
        this.overlayTwo = overlayTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
    }
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
    public static CardItemBinding17 inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attachment; the returned root has no layout params
        // derived from a parent and must be added by the caller.
        return inflate(inflater, null, false);
    }
    public static CardItemBinding17 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent lets the inflater build layout params matching that parent even though
        // attachToRoot is false; false also makes inflate return the layout root rather than
        // parent, which bind requires.
        View root = inflater.inflate(R.layout.card_item, parent, false);
        // Attaching is done after inflation. With attachToParent true, parent must be non-null or
        // addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    public static CardItemBinding17 bind(View view) {
        
        // Holds the id currently being looked up; it feeds getResourceName on the failure path
        // below.
        int id;
        // Leaving this block early keeps the id of the first view that was not found.
        missingId: {
            // Lookups run in this order, which decides the reported id when several are missing:
            // if both idBadgeTwo and idLabelOne are absent, the search stops at idBadgeTwo, the
            // sixth lookup, and only that name appears in the exception.
            id = R.id.idHeaderGroup;
            Group headerGroup = ViewBindings.findChildViewById(view, id);
            if (headerGroup == null) {
                break missingId;
            }
            id = R.id.idIconPrimary;
            ImageView iconPrimary = ViewBindings.findChildViewById(view, id);
            if (iconPrimary == null) {
                break missingId;
            }
            id = R.id.idIconSecondary;
            ImageView iconSecondary = ViewBindings.findChildViewById(view, id);
            if (iconSecondary == null) {
                break missingId;
            }
            id = R.id.idActionRow;
            LinearLayout actionRow = ViewBindings.findChildViewById(view, id);
            if (actionRow == null) {
                break missingId;
            }
            id = R.id.idBadgeOne;
            ImageView badgeOne = ViewBindings.findChildViewById(view, id);
            if (badgeOne == null) {
                break missingId;
            }
            id = R.id.idBadgeTwo;
            ImageView badgeTwo = ViewBindings.findChildViewById(view, id);
            if (badgeTwo == null) {
                break missingId;
            }
            id = R.id.idBadgeThree;
            ImageView badgeThree = ViewBindings.findChildViewById(view, id);
            if (badgeThree == null) {
                break missingId;
            }
            id = R.id.idBadgeFour;
            ImageView badgeFour = ViewBindings.findChildViewById(view, id);
            if (badgeFour == null) {
                break missingId;
            }
            id = R.id.idDividerOne;
            View dividerOne = ViewBindings.findChildViewById(view, id);
            if (dividerOne == null) {
                break missingId;
            }
            id = R.id.idDividerTwo;
            View dividerTwo = ViewBindings.findChildViewById(view, id);
            if (dividerTwo == null) {
                break missingId;
            }
            id = R.id.idFooterGroup;
            Group footerGroup = ViewBindings.findChildViewById(view, id);
            if (footerGroup == null) {
                break missingId;
            }
            id = R.id.idOverlayOne;
            View overlayOne = ViewBindings.findChildViewById(view, id);
            if (overlayOne == null) {
                break missingId;
            }
            id = R.id.idOverlayTwo;
            View overlayTwo = ViewBindings.findChildViewById(view, id);
            if (overlayTwo == null) {
                break missingId;
            }
            id = R.id.idLabelOne;
            TextView labelOne = ViewBindings.findChildViewById(view, id);
            if (labelOne == null) {
                break missingId;
            }
            id = R.id.idLabelTwo;
            TextView labelTwo = ViewBindings.findChildViewById(view, id);
            if (labelTwo == null) {
                break missingId;
            }
            id = R.id.idLabelThree;
            TextView labelThree = ViewBindings.findChildViewById(view, id);
            if (labelThree == null) {
                break missingId;
            }
            id = R.id.idLabelFour;
            TextView labelFour = ViewBindings.findChildViewById(view, id);
            if (labelFour == null) {
                break missingId;
            }
            id = R.id.idLabelFive;
            TextView labelFive = ViewBindings.findChildViewById(view, id);
            if (labelFive == null) {
                break missingId;
            }
            id = R.id.idLabelSix;
            TextView labelSix = ViewBindings.findChildViewById(view, id);
            if (labelSix == null) {
                break missingId;
            }
            id = R.id.idLabelSeven;
            TextView labelSeven = ViewBindings.findChildViewById(view, id);
            if (labelSeven == null) {
                break missingId;
            }
            id = R.id.idLabelEight;
            TextView labelEight = ViewBindings.findChildViewById(view, id);
            if (labelEight == null) {
                break missingId;
            }
            // Reached only after all twenty-one lookups succeed. The cast assumes the bound view
            // is the layout's ConstraintLayout root and throws ClassCastException otherwise.
            return new CardItemBinding17((ConstraintLayout) view, headerGroup, iconPrimary, iconSecondary, actionRow, badgeOne, badgeTwo, badgeThree, badgeFour, dividerOne, dividerTwo, footerGroup, overlayOne, overlayTwo, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven, labelEight);
        }
        // getResourceName returns the package:type/entry form of the id; it is resolved only on
        // failure, so the success path does no name lookups.
        String missingId = view.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a partially bound
        // instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
