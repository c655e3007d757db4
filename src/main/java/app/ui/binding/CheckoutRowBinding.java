/*
 * Binds the checkout_row layout: a ConstraintLayout root with twenty-one required children, namely
 * a Material button, a check box, three plain views, two guidelines, four image views and ten text
 * views. inflate creates the tree from the layout resource, optionally attaches it to a parent,
 * and passes the root to bind. bind resolves every child id in a fixed sequence, keeping the id
 * under test in a local so that a missing view can be reported by resource name through a
 * NullPointerException, and builds the holder only when every lookup succeeded.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;


public final class CheckoutRowBinding implements ViewBinding {
    /**
     * Private so the root is reached only through getRoot, typed as ConstraintLayout.
     */
    private final ConstraintLayout root;
    public final MaterialButton primaryButton;
    public final AppCompatCheckBox optionCheckBox;
    public final View rowOne;
    public final View rowTwo;
    public final View rowThree;
    /**
     * Guidelines are invisible positioning helpers in ConstraintLayout; they are still bound as
     * required views, so removing one from the layout makes bind fail.
     */
    public final Guideline guideStart;
    public final Guideline guideEnd;
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageTwo;
    public final AppCompatImageView imageThree;
    public final AppCompatImageView imageFour;
    public final AppCompatTextView textOne;
    public final AppCompatTextView textTwo;
    public final AppCompatTextView textThree;
    public final AppCompatTextView textFour;
    public final AppCompatTextView textFive;
    public final AppCompatTextView textSix;
    public final AppCompatTextView textSeven;
    public final AppCompatTextView textEight;
    public final AppCompatTextView textNine;
    public final AppCompatTextView textTen;
    /**
     * Only bind calls this constructor, after proving each argument non-null; the parameter order
     * mirrors the lookup order in bind.
     */
    private CheckoutRowBinding(
        ConstraintLayout root,
        MaterialButton primaryButton,
        AppCompatCheckBox optionCheckBox,
        View rowOne,
        View rowTwo,
        View rowThree,
        Guideline guideStart,
        Guideline guideEnd,
        AppCompatImageView imageOne,
        AppCompatImageView imageTwo,
        AppCompatImageView imageThree,
        AppCompatImageView imageFour,
        AppCompatTextView textOne,
        AppCompatTextView textTwo,
        AppCompatTextView textThree,
        AppCompatTextView textFour,
        AppCompatTextView textFive,
        AppCompatTextView textSix,
        AppCompatTextView textSeven,
        AppCompatTextView textEight,
        AppCompatTextView textNine,
        AppCompatTextView textTen
    ) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.optionCheckBox = optionCheckBox;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.guideStart = guideStart;
        this.guideEnd = guideEnd;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
    }
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
    public static CheckoutRowBinding inflate(LayoutInflater inflater) {
        // Shortcut with no parent and no attachment, leaving the root detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }
    public static CheckoutRowBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false so that inflate returns the layout root itself, which bind
        // needs; the parent, if given, still supplies layout params for the root.
        View root = inflater.inflate(R.layout.checkout_row, parent, false);
        // Attachment happens only after inflation; a true flag with a null parent throws at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    public static CheckoutRowBinding bind(View view) {
        
        // Tracks the id most recently looked up, so the shared failure path below knows which view
        // was absent.
        int id;
        // Leaving this block early keeps the id of the first view that was not found.
        missingId: {
            // The first failing lookup wins: with only idTextFour and idTextNine missing, control
            // breaks at the fifteenth lookup and the message names idTextFour.
            id = R.id.idPrimaryButton;
            MaterialButton primaryButton = ViewBindings.findChildViewById(view, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.idOptionCheckBox;
            AppCompatCheckBox optionCheckBox = ViewBindings.findChildViewById(view, id);
            if (optionCheckBox == null) {
                break missingId;
            }
            // rowOne through rowThree are typed as plain View, so a widget of any class with these
            // ids satisfies the lookup.
            id = R.id.idRowOne;
            View rowOne = ViewBindings.findChildViewById(view, id);
            if (rowOne == null) {
                break missingId;
            }
            id = R.id.idRowTwo;
            View rowTwo = ViewBindings.findChildViewById(view, id);
            if (rowTwo == null) {
                break missingId;
            }
            id = R.id.idRowThree;
            View rowThree = ViewBindings.findChildViewById(view, id);
            if (rowThree == null) {
                break missingId;
            }
            id = R.id.idGuideStart;
            Guideline guideStart = ViewBindings.findChildViewById(view, id);
            if (guideStart == null) {
                break missingId;
            }
            id = R.id.idGuideEnd;
            Guideline guideEnd = ViewBindings.findChildViewById(view, id);
            if (guideEnd == null) {
                break missingId;
            }
            id = R.id.idImageOne;
            // Typed lookups cast the found view on assignment; a view with this id but an
            // incompatible class throws ClassCastException here instead of the missing-view
            // exception.
            AppCompatImageView imageOne = ViewBindings.findChildViewById(view, id);
            if (imageOne == null) {
                break missingId;
            }
            id = R.id.idImageTwo;
            AppCompatImageView imageTwo = ViewBindings.findChildViewById(view, id);
            if (imageTwo == null) {
                break missingId;
            }
            id = R.id.idImageThree;
            AppCompatImageView imageThree = ViewBindings.findChildViewById(view, id);
            if (imageThree == null) {
                break missingId;
            }
            id = R.id.idImageFour;
            AppCompatImageView imageFour = ViewBindings.findChildViewById(view, id);
            if (imageFour == null) {
                break missingId;
            }
            id = R.id.idTextOne;
            AppCompatTextView textOne = ViewBindings.findChildViewById(view, id);
            if (textOne == null) {
                break missingId;
            }
            id = R.id.idTextTwo;
            AppCompatTextView textTwo = ViewBindings.findChildViewById(view, id);
            if (textTwo == null) {
                break missingId;
            }
            id = R.id.idTextThree;
            AppCompatTextView textThree = ViewBindings.findChildViewById(view, id);
            if (textThree == null) {
                break missingId;
            }
            id = R.id.idTextFour;
            AppCompatTextView textFour = ViewBindings.findChildViewById(view, id);
            if (textFour == null) {
                break missingId;
            }
            id = R.id.idTextFive;
            AppCompatTextView textFive = ViewBindings.findChildViewById(view, id);
            if (textFive == null) {
                break missingId;
            }
            id = R.id.idTextSix;
            AppCompatTextView textSix = ViewBindings.findChildViewById(view, id);
            if (textSix == null) {
                break missingId;
            }
            id = R.id.idTextSeven;
            AppCompatTextView textSeven = ViewBindings.findChildViewById(view, id);
            if (textSeven == null) {
                break missingId;
            }
            id = R.id.idTextEight;
            AppCompatTextView textEight = ViewBindings.findChildViewById(view, id);
            if (textEight == null) {
                break missingId;
            }
            id = R.id.idTextNine;
            AppCompatTextView textNine = ViewBindings.findChildViewById(view, id);
            if (textNine == null) {
                break missingId;
            }
            id = R.id.idTextTen;
            AppCompatTextView textTen = ViewBindings.findChildViewById(view, id);
            if (textTen == null) {
                break missingId;
            }
            // Runs only when all twenty-one lookups returned non-null; the root cast requires the
            // view passed to bind to be a ConstraintLayout.
            return new CheckoutRowBinding((ConstraintLayout) view, primaryButton, optionCheckBox, rowOne, rowTwo, rowThree, guideStart, guideEnd, imageOne, imageTwo, imageThree, imageFour, textOne, textTwo, textThree, textFour, textFive, textSix, textSeven, textEight, textNine, textTen);
        }
        // Resolved only on failure; the name comes back as package:type/entry, which identifies
        // the view in the layout.
        String missingId = view.getResources().getResourceName(id);
        // Throwing here means a CheckoutRowBinding never exists with a null child field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
