/*
 * Binds the nested_scroll layout, a NestedScrollView root holding a header, an action button, an
 * icon, four dividers, three spacers and fourteen row texts, to typed final fields. inflate builds
 * the layout and hands its root to bind, which can also take a root inflated elsewhere. bind looks
 * up each child in declaration order, and the first one missing stops the lookup with an exception
 * naming that view's resource. Only a complete set reaches the private constructor, so callers can
 * use every field without null checks.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class NestedScrollBinding2 implements ViewBinding {
    /**
     * Kept private and returned as a NestedScrollView by getRoot; unlike DetailScrollBinding2, no
     * public field also holds the root.
     */
    private final NestedScrollView root;

    public final View headerView;
    public final MaterialButton actionButton;
    /**
     * Dividers and spacers are typed as plain View, so bind applies no cast to them and accepts a
     * view of any class with the matching id.
     */
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final AppCompatImageView iconImage;
    public final View spacer1;
    public final View spacer2;
    public final View spacer3;
    /**
     * All fourteen row texts are required; bind looks them up and passes them to the constructor
     * in the same numbered order.
     */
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
    public final MaterialTextView rowText11;
    public final MaterialTextView rowText12;
    public final MaterialTextView rowText13;
    public final MaterialTextView rowText14;

    /**
     * Private so that bind, which has already checked every argument, is the only caller.
     */
    private NestedScrollBinding2(NestedScrollView root, View headerView, MaterialButton actionButton, View divider1, View divider2, View divider3, View divider4, AppCompatImageView iconImage, View spacer1, View spacer2, View spacer3, MaterialTextView rowText1, MaterialTextView rowText2, MaterialTextView rowText3, MaterialTextView rowText4, MaterialTextView rowText5, MaterialTextView rowText6, MaterialTextView rowText7, MaterialTextView rowText8, MaterialTextView rowText9, MaterialTextView rowText10, MaterialTextView rowText11, MaterialTextView rowText12, MaterialTextView rowText13, MaterialTextView rowText14) {
        this.root = root;
        this.headerView = headerView;
        this.actionButton = actionButton;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.iconImage = iconImage;
        this.spacer1 = spacer1;
        this.spacer2 = spacer2;
        this.spacer3 = spacer3;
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
        this.rowText11 = rowText11;
        this.rowText12 = rowText12;
        this.rowText13 = rowText13;
        this.rowText14 = rowText14;
    }

    /**
     * Narrows the ViewBinding return type so callers get the NestedScrollView without a cast.
     */
    @Override
    public NestedScrollView getRoot() { return root; }

    /**
     * Inflates with no parent, so the root is detached and has no layout params from a container.
     */
    public static NestedScrollBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false so the inflater returns the layout root for bind rather than parent;
     * when attachToParent is true, parent must be non-null or addView throws a
     * NullPointerException.
     */
    public static NestedScrollBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.nested_scroll, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * rootView must be the nested_scroll root; the casts fail with ClassCastException if it or a
     * typed child is of another class.
     */
    public static NestedScrollBinding2 bind(View rootView) {
        // Held outside the loop so that after a break it still names the lookup that failed.
        int id;
        // A single-pass loop whose only role is to let each failed check break to the shared error
        // path below.
        do {
        id = R.id.nestedHeaderView;
        View headerView = ViewBindings.findChildViewById(rootView, id);
        if (headerView == null) break;

        id = R.id.nestedActionButton;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) break;

        id = R.id.nestedDivider1;
        View divider1 = ViewBindings.findChildViewById(rootView, id);
        if (divider1 == null) break;

        id = R.id.nestedDivider2;
        View divider2 = ViewBindings.findChildViewById(rootView, id);
        if (divider2 == null) break;

        id = R.id.nestedDivider3;
        View divider3 = ViewBindings.findChildViewById(rootView, id);
        if (divider3 == null) break;

        id = R.id.nestedDivider4;
        View divider4 = ViewBindings.findChildViewById(rootView, id);
        if (divider4 == null) break;

        id = R.id.nestedIconImage;
        // Cast to AppCompatImageView, so a view of a different class with this id throws
        // ClassCastException here instead of giving the missing-view message.
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) break;

        id = R.id.nestedSpacer1;
        View spacer1 = ViewBindings.findChildViewById(rootView, id);
        if (spacer1 == null) break;

        id = R.id.nestedSpacer2;
        View spacer2 = ViewBindings.findChildViewById(rootView, id);
        if (spacer2 == null) break;

        id = R.id.nestedSpacer3;
        View spacer3 = ViewBindings.findChildViewById(rootView, id);
        if (spacer3 == null) break;

        // Rows are checked 1 through 14 after the ten views above; if all of those exist but
        // nestedRowText12 is missing, the loop breaks with id at nestedRowText12, and rows 13 and
        // 14 are never looked up.
        id = R.id.nestedRowText1;
        MaterialTextView rowText1 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (rowText1 == null) break;

        id = R.id.nestedRowText2;
        MaterialTextView rowText2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (rowText2 == null) break;

        id = R.id.nestedRowText3;
        MaterialTextView rowText3 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (rowText3 == null) break;

        id = R.id.nestedRowText4;
        MaterialTextView rowText4 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (rowText4 == null) break;

        id = R.id.nestedRowText5;
        MaterialTextView rowText5 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (rowText5 == null) break;

        id = R.id.nestedRowText6;
        MaterialTextView rowText6 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (rowText6 == null) break;

        id = R.id.nestedRowText7;
        MaterialTextView rowText7 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (rowText7 == null) break;

        id = R.id.nestedRowText8;
        MaterialTextView rowText8 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (rowText8 == null) break;

        id = R.id.nestedRowText9;
        MaterialTextView rowText9 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (rowText9 == null) break;

        id = R.id.nestedRowText10;
        MaterialTextView rowText10 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (rowText10 == null) break;

        id = R.id.nestedRowText11;
        MaterialTextView rowText11 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (rowText11 == null) break;

        id = R.id.nestedRowText12;
        MaterialTextView rowText12 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (rowText12 == null) break;

        id = R.id.nestedRowText13;
        MaterialTextView rowText13 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (rowText13 == null) break;

        id = R.id.nestedRowText14;
        MaterialTextView rowText14 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (rowText14 == null) break;

        // Reached only when all twenty-four children were found; the root is cast to
        // NestedScrollView here.
        return new NestedScrollBinding2((NestedScrollView) rootView, headerView, actionButton, divider1, divider2, divider3, divider4, iconImage, spacer1, spacer2, spacer3, rowText1, rowText2, rowText3, rowText4, rowText5, rowText6, rowText7, rowText8, rowText9, rowText10, rowText11, rowText12, rowText13, rowText14);
        } while (false);
        // Reached only through a break; getResourceName turns the int id into its full resource
        // name so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a layout that lacks a required view fail at bind time rather than at
        // the first use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
