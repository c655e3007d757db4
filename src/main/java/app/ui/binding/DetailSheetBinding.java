/*
 * Wraps an inflated detail sheet view tree in an object that holds typed, final references to its
 * text rows, image, separator and two buttons, so callers use fields instead of repeated id
 * searches. Both inflate overloads load R.layout.detail_sheet and pass the result to bind. bind
 * looks up every child by id, fails on the first one absent, and hands all references to the
 * private constructor. Code that already holds an inflated view can call bind directly. getRoot
 * then returns the same scroll view that is also exposed as contentScroll.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * ViewBinding for the detail sheet layout.
 */
public final class DetailSheetBinding implements ViewBinding {
    /**
     * Same instance as contentScroll, because bind passes the cast root for both constructor
     * arguments. Kept private so the ViewBinding contract is served only through getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Not found by id like the other fields. It is the root view itself, cast in bind, so it is
     * never a descendant of the root.
     */
    @NonNull
    public final NestedScrollView contentScroll;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialTextView labelOne;
    @NonNull
    public final MaterialTextView valueOne;
    @NonNull
    public final MaterialTextView labelTwo;
    @NonNull
    public final MaterialTextView valueTwo;
    @NonNull
    public final MaterialTextView labelThree;
    @NonNull
    public final MaterialTextView valueThree;
    @NonNull
    public final MaterialTextView labelFour;
    @NonNull
    public final MaterialTextView valueFour;
    @NonNull
    public final View separatorView;
    @NonNull
    public final MaterialTextView noteOne;
    @NonNull
    public final MaterialTextView noteTwo;
    @NonNull
    public final MaterialTextView footerText;
    @NonNull
    public final MaterialButton positiveButton;
    @NonNull
    public final MaterialButton negativeButton;

    /**
     * Only bind calls this. The arguments are positional and many share the type MaterialTextView,
     * so swapping two in bind's call still compiles but silently wires the wrong views to the
     * wrong fields.
     */
    private DetailSheetBinding(@NonNull NestedScrollView rootView, @NonNull NestedScrollView contentScroll,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView badgeImage, @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView labelOne, @NonNull MaterialTextView valueOne,
            @NonNull MaterialTextView labelTwo, @NonNull MaterialTextView valueTwo, @NonNull MaterialTextView labelThree,
            @NonNull MaterialTextView valueThree, @NonNull MaterialTextView labelFour, @NonNull MaterialTextView valueFour,
            @NonNull View separatorView, @NonNull MaterialTextView noteOne, @NonNull MaterialTextView noteTwo,
            @NonNull MaterialTextView footerText, @NonNull MaterialButton positiveButton,
            @NonNull MaterialButton negativeButton) {
        this.rootView = rootView;
        this.contentScroll = contentScroll;
        this.contentLayout = contentLayout;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelOne = labelOne;
        this.valueOne = valueOne;
        this.labelTwo = labelTwo;
        this.valueTwo = valueTwo;
        this.labelThree = labelThree;
        this.valueThree = valueThree;
        this.labelFour = labelFour;
        this.valueFour = valueFour;
        this.separatorView = separatorView;
        this.noteOne = noteOne;
        this.noteTwo = noteTwo;
        this.footerText = footerText;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    /**
     * Passes a null parent, so the layout root's layout_ attributes have no parent to build
     * LayoutParams from. The caller must supply parameters when adding the root later.
     */
    @NonNull
    public static DetailSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, lets the inflater build LayoutParams for the layout root. Attaching
     * is done here by hand rather than by the inflater.
     */
    @NonNull
    public static DetailSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root itself rather
        // than the parent, and bind receives the view it expects.
        View view = inflater.inflate(R.layout.detail_sheet, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException. A view that already has a parent would also be rejected by
        // addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The root must be a NestedScrollView and must contain every id below. Each lookup assigns to
     * a declared type through an implicit cast. A view that exists but has another type therefore
     * throws ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static DetailSheetBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a failing check always reports the id that was
        // just searched.
        id = R.id.detailPositiveButton;
        // findChildViewById searches the root's descendants, not the root, so an id placed on the
        // root itself would count as missing.
        MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
        if (positiveButton == null) throw missing(rootView, id);
        id = R.id.detailNegativeButton;
        MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
        if (negativeButton == null) throw missing(rootView, id);
        id = R.id.detailContentLayout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) throw missing(rootView, id);
        id = R.id.detailSeparator;
        View separatorView = ViewBindings.findChildViewById(rootView, id);
        if (separatorView == null) throw missing(rootView, id);
        // The same id name is bound in the summary sheet binding as its logo image. Renaming it in
        // one layout affects both bindings.
        id = R.id.sheetImage;
        ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
        if (badgeImage == null) throw missing(rootView, id);
        // The root itself doubles as the content scroll view.
        NestedScrollView contentScroll = (NestedScrollView) rootView;
        id = R.id.detailTitleText;
        MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) throw missing(rootView, id);
        id = R.id.detailSubtitleText;
        MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) throw missing(rootView, id);
        id = R.id.detailLabelOne;
        MaterialTextView labelOne = ViewBindings.findChildViewById(rootView, id);
        if (labelOne == null) throw missing(rootView, id);
        id = R.id.detailValueOne;
        MaterialTextView valueOne = ViewBindings.findChildViewById(rootView, id);
        if (valueOne == null) throw missing(rootView, id);
        id = R.id.detailLabelTwo;
        MaterialTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
        if (labelTwo == null) throw missing(rootView, id);
        id = R.id.detailValueTwo;
        MaterialTextView valueTwo = ViewBindings.findChildViewById(rootView, id);
        if (valueTwo == null) throw missing(rootView, id);
        id = R.id.detailLabelThree;
        MaterialTextView labelThree = ViewBindings.findChildViewById(rootView, id);
        if (labelThree == null) throw missing(rootView, id);
        id = R.id.detailValueThree;
        MaterialTextView valueThree = ViewBindings.findChildViewById(rootView, id);
        if (valueThree == null) throw missing(rootView, id);
        id = R.id.detailLabelFour;
        MaterialTextView labelFour = ViewBindings.findChildViewById(rootView, id);
        if (labelFour == null) throw missing(rootView, id);
        id = R.id.detailValueFour;
        MaterialTextView valueFour = ViewBindings.findChildViewById(rootView, id);
        if (valueFour == null) throw missing(rootView, id);
        id = R.id.detailNoteOne;
        MaterialTextView noteOne = ViewBindings.findChildViewById(rootView, id);
        if (noteOne == null) throw missing(rootView, id);
        id = R.id.detailNoteTwo;
        MaterialTextView noteTwo = ViewBindings.findChildViewById(rootView, id);
        if (noteTwo == null) throw missing(rootView, id);
        id = R.id.detailFooterText;
        MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) throw missing(rootView, id);

        // The root cast happens after only five lookups. So a wrong root type throws
        // ClassCastException before the remaining ids are checked, but after those five.
        return new DetailSheetBinding(contentScroll, contentScroll,
                contentLayout, badgeImage, titleText, subtitleText, labelOne, valueOne, labelTwo, valueTwo, labelThree,
                valueThree, labelFour, valueFour, separatorView, noteOne, noteTwo, footerText, positiveButton,
                negativeButton);
    }

    /**
     * Returns rather than throws, so each call site writes throw itself. The message carries the
     * full resource name, of the form package:id/detailTitleText, not the raw integer.
     */
    @NonNull
    private static NullPointerException missing(@NonNull View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }

    /**
     * Narrows the ViewBinding return type so callers get the NestedScrollView without casting.
     */
    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
