/*
 * Binds a ConstraintLayout layout holding two ConstraintLayout Groups, an empty-state image, three
 * divider views, a RecyclerView and seven text views. inflate builds the tree from
 * R.layout.car_service_paid_bill_row and passes the root to bind, which looks up all fourteen
 * children in a fixed order. A binding exists only when every lookup succeeded; otherwise bind
 * throws with the id it was looking for when the first lookup failed.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.textview.MaterialTextView;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group, which applies visibility changes to the views it references.
     * emptyGroup and listGroup are separate Group instances found under different ids.
     */
    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final ImageView emptyImage;

    /**
     * dividerOne, dividerTwo and dividerThree are bound from the ids dividerUpper, dividerMiddle
     * and dividerBottom, so field and id names differ here.
     */
    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final Group listGroup;

    /**
     * Only the view reference is held; no adapter or layout manager is set in this class.
     */
    @NonNull
    public final RecyclerView itemList;

    /**
     * labelOne to labelSeven map to listLabelOne to listLabelSeven in the same order.
     */
    @NonNull
    public final MaterialTextView labelOne;

    @NonNull
    public final MaterialTextView labelTwo;

    @NonNull
    public final MaterialTextView labelThree;

    @NonNull
    public final MaterialTextView labelFour;

    @NonNull
    public final MaterialTextView labelFive;

    @NonNull
    public final MaterialTextView labelSix;

    @NonNull
    public final MaterialTextView labelSeven;

    /**
     * Private, called only from bind with fifteen checked references. The parameter order must
     * match the call at the end of bind, because several parameters share a type and a swapped
     * pair would still compile.
     */
    private RecyclerListBinding(@NonNull ConstraintLayout rootView, @NonNull Group emptyGroup,
                                @NonNull ImageView emptyImage, @NonNull View dividerOne, @NonNull View dividerTwo,
                                @NonNull View dividerThree, @NonNull Group listGroup,
                                @NonNull RecyclerView itemList, @NonNull MaterialTextView labelOne,
                                @NonNull MaterialTextView labelTwo, @NonNull MaterialTextView labelThree,
                                @NonNull MaterialTextView labelFour, @NonNull MaterialTextView labelFive,
                                @NonNull MaterialTextView labelSix, @NonNull MaterialTextView labelSeven) {
        this.rootView = rootView;
        this.emptyGroup = emptyGroup;
        this.emptyImage = emptyImage;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.listGroup = listGroup;
        this.itemList = itemList;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The inflater is given the parent only to build layout params, and attachToRoot false
        // keeps the returned view the layout root. When attachToParent is true, that root is then
        // added to the parent by hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.car_service_paid_bill_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each of the fourteen lookups, so a break carries the first missing
        // id to the throw. For instance, with emptyGroup and emptyImage present and dividerUpper
        // absent, the message names dividerUpper.
        missingId: {
            id = R.id.emptyGroup;
            Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
            if (emptyGroup == null) {
                break missingId;
            }

            id = R.id.emptyImage;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.dividerUpper;
            View dividerOne = ViewBindings.findChildViewById(rootView, id);
            if (dividerOne == null) {
                break missingId;
            }

            id = R.id.dividerMiddle;
            View dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }

            // The same R.id.dividerBottom is looked up by the image_grid binding too. Each search
            // covers only the given root's subtree, so the two lookups do not see each other's
            // views.
            id = R.id.dividerBottom;
            View dividerThree = ViewBindings.findChildViewById(rootView, id);
            if (dividerThree == null) {
                break missingId;
            }

            id = R.id.listGroup;
            Group listGroup = ViewBindings.findChildViewById(rootView, id);
            if (listGroup == null) {
                break missingId;
            }

            id = R.id.itemList;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.listLabelOne;
            MaterialTextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.listLabelTwo;
            MaterialTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.listLabelThree;
            MaterialTextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.listLabelFour;
            MaterialTextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.listLabelFive;
            MaterialTextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = R.id.listLabelSix;
            MaterialTextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = R.id.listLabelSeven;
            MaterialTextView labelSeven = ViewBindings.findChildViewById(rootView, id);
            if (labelSeven == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups; the root cast requires a ConstraintLayout
            // root element.
            return new RecyclerListBinding((ConstraintLayout) rootView, emptyGroup, emptyImage, dividerOne,
                    dividerTwo, dividerThree, listGroup, itemList, labelOne, labelTwo, labelThree,
                    labelFour, labelFive, labelSix, labelSeven);
        }
        // getResourceName converts the numeric id into its resource name so the message identifies
        // the absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
