/*
 * Binds the views of the detail_scroll2 layout to typed final fields so callers can reach each
 * child without repeated lookups. A caller either inflates the layout through an inflate overload,
 * which hands the new root to bind, or passes a root inflated elsewhere straight to bind. bind
 * looks up every required child in a fixed order and stops at the first one absent, throwing with
 * that view's resource name. Only when all children are found does it call the private
 * constructor, so a finished binding never holds a null child.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.checkbox.IndeterminateCheckBox;


/**
 * Holds one reference per required child plus the root, each set once in the constructor and never
 * changed.
 */
public final class DetailScrollBinding2 implements ViewBinding {
    /**
     * The layout root is kept private and exposed through getRoot; it is the same object as the
     * public scrollView field.
     */
    private final ScrollView root;

    public final MaterialButton button;
    public final IndeterminateCheckBox firstCheckBox;
    public final IndeterminateCheckBox secondCheckBox;
    public final View firstDivider;
    public final LinearLayout contentLayout;
    public final View headerView;
    public final View bodyView;
    public final View footerView;
    public final AppCompatImageView iconView;
    public final AppCompatImageView logoView;
    public final MaterialTextView titleText;
    public final AppCompatImageView arrowIcon;
    /**
     * Not looked up by id: bind casts the root itself into this field, so scrollView and getRoot
     * return the same ScrollView.
     */
    public final ScrollView scrollView;
    public final AppCompatTextView subtitleText;
    public final MaterialTextView valueText;
    public final MaterialTextView labelText;
    public final AppCompatTextView captionText;
    public final AppCompatTextView hintText;
    public final AppCompatTextView errorText;
    public final MaterialTextView rowText1;
    public final MaterialTextView rowText2;
    public final MaterialTextView rowText3;
    public final MaterialTextView rowText4;
    public final MaterialTextView rowText5;
    public final MaterialTextView rowText6;
    public final MaterialTextView rowText7;
    public final MaterialTextView rowText8;
    public final MaterialTextView rowText9;
    public final MaterialTextView rowText10;

    /**
     * Private so that bind is the only way to build an instance, which keeps every child non-null;
     * the arguments are stored as given, with no checks here.
     */
    private DetailScrollBinding2(ScrollView root, MaterialButton button, IndeterminateCheckBox firstCheckBox, IndeterminateCheckBox secondCheckBox, View firstDivider, LinearLayout contentLayout, View headerView, View bodyView, View footerView, AppCompatImageView iconView, AppCompatImageView logoView, MaterialTextView titleText, AppCompatImageView arrowIcon, ScrollView scrollView, AppCompatTextView subtitleText, MaterialTextView valueText, MaterialTextView labelText, AppCompatTextView captionText, AppCompatTextView hintText, AppCompatTextView errorText, MaterialTextView rowText1, MaterialTextView rowText2, MaterialTextView rowText3, MaterialTextView rowText4, MaterialTextView rowText5, MaterialTextView rowText6, MaterialTextView rowText7, MaterialTextView rowText8, MaterialTextView rowText9, MaterialTextView rowText10) {
        this.root = root;
        this.button = button;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.firstDivider = firstDivider;
        this.contentLayout = contentLayout;
        this.headerView = headerView;
        this.bodyView = bodyView;
        this.footerView = footerView;
        this.iconView = iconView;
        this.logoView = logoView;
        this.titleText = titleText;
        this.arrowIcon = arrowIcon;
        this.scrollView = scrollView;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.captionText = captionText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.rowText1 = rowText1;
        this.rowText2 = rowText2;
        this.rowText3 = rowText3;
        this.rowText4 = rowText4;
        this.rowText5 = rowText5;
        this.rowText6 = rowText6;
        this.rowText7 = rowText7;
        this.rowText8 = rowText8;
        this.rowText9 = rowText9;
        this.rowText10 = rowText10;
    }

    /**
     * Narrows the ViewBinding return type to ScrollView so callers need no cast.
     */
    @Override
    public ScrollView getRoot() { return root; }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * detached.
     */
    public static DetailScrollBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false so the inflater returns the layout's own root, not parent, which is
     * the view bind expects; parent, when given, only supplies layout params. Because the view is
     * added by hand afterwards, passing true for attachToParent with a null parent fails with a
     * NullPointerException at addView.
     */
    public static DetailScrollBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.detail_scroll2, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * rootView must be the detail_scroll2 root, a ScrollView, or the casts below throw
     * ClassCastException.
     */
    public static DetailScrollBinding2 bind(View rootView) {
        // Declared outside the loop so that after a break it still holds the id that failed, which
        // the error path turns into a readable name.
        int id;
        // A single-pass loop used only so that each failed check can break to the shared error
        // path below; it never repeats.
        do {
        id = R.id.detailButton;
        // Each lookup is cast to its field's widget type, so a view with the right id but a
        // different class throws ClassCastException here instead of being reported as missing.
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (button == null) break;

        id = R.id.detailFirstCheckBox;
        IndeterminateCheckBox firstCheckBox = (IndeterminateCheckBox) ViewBindings.findChildViewById(rootView, id);
        if (firstCheckBox == null) break;

        id = R.id.detailSecondCheckBox;
        IndeterminateCheckBox secondCheckBox = (IndeterminateCheckBox) ViewBindings.findChildViewById(rootView, id);
        if (secondCheckBox == null) break;

        id = R.id.detailFirstDivider;
        View firstDivider = ViewBindings.findChildViewById(rootView, id);
        if (firstDivider == null) break;

        id = R.id.detailContentLayout;
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) break;

        id = R.id.detailHeaderView;
        View headerView = ViewBindings.findChildViewById(rootView, id);
        if (headerView == null) break;

        id = R.id.detailBodyView;
        View bodyView = ViewBindings.findChildViewById(rootView, id);
        if (bodyView == null) break;

        id = R.id.detailFooterView;
        View footerView = ViewBindings.findChildViewById(rootView, id);
        if (footerView == null) break;

        id = R.id.detailIconView;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) break;

        id = R.id.detailLogoView;
        AppCompatImageView logoView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (logoView == null) break;

        id = R.id.detailTitleText;
        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) break;

        id = R.id.detailArrowIcon;
        AppCompatImageView arrowIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (arrowIcon == null) break;

        // Taken from the root rather than looked up; if rootView is not a ScrollView, this cast
        // throws before the remaining children are checked.
        ScrollView scrollView = (ScrollView) rootView;

        id = R.id.detailSubtitleText;
        AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) break;

        id = R.id.detailValueText;
        MaterialTextView valueText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) break;

        id = R.id.detailLabelText;
        MaterialTextView labelText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) break;

        id = R.id.detailCaptionText;
        AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (captionText == null) break;

        id = R.id.detailHintText;
        AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) break;

        id = R.id.detailErrorText;
        AppCompatTextView errorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (errorText == null) break;

        // The ten row texts are checked in order 1 to 10; if, for example, rows 1 to 4 exist and
        // row 5 does not, id is left at detailRowText5, that is the name reported, and rows 6 to
        // 10 are never looked up.
        id = R.id.detailRowText1;
        MaterialTextView rowText1 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (rowText1 == null) break;

        id = R.id.detailRowText2;
        MaterialTextView rowText2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (rowText2 == null) break;

        id = R.id.detailRowText3;
        MaterialTextView rowText3 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (rowText3 == null) break;

        id = R.id.detailRowText4;
        MaterialTextView rowText4 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (rowText4 == null) break;

        id = R.id.detailRowText5;
        MaterialTextView rowText5 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (rowText5 == null) break;

        id = R.id.detailRowText6;
        MaterialTextView rowText6 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (rowText6 == null) break;

        id = R.id.detailRowText7;
        MaterialTextView rowText7 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (rowText7 == null) break;

        id = R.id.detailRowText8;
        MaterialTextView rowText8 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (rowText8 == null) break;

        id = R.id.detailRowText9;
        MaterialTextView rowText9 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (rowText9 == null) break;

        id = R.id.detailRowText10;
        MaterialTextView rowText10 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (rowText10 == null) break;

        // Reached only when every lookup succeeded; the root is cast again and passed both as root
        // and, through scrollView, as a public field.
        return new DetailScrollBinding2((ScrollView) rootView, button, firstCheckBox, secondCheckBox, firstDivider, contentLayout, headerView, bodyView, footerView, iconView, logoView, titleText, arrowIcon, scrollView, subtitleText, valueText, labelText, captionText, hintText, errorText, rowText1, rowText2, rowText3, rowText4, rowText5, rowText6, rowText7, rowText8, rowText9, rowText10);
        } while (false);
        // Reached only through a break; getResourceName turns the int id into its full resource
        // name so the message shows which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a layout that lacks a required view fails at bind time rather than
        // later, at the first use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
