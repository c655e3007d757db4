/*
 * Binds the scroll_info layout: a NestedScrollView root containing three dividers, two icons, a
 * ConstraintLayout Group and nine text views. inflate creates the tree from R.layout.scroll_info
 * and hands it to bind, which can also wrap a tree inflated elsewhere. bind resolves the fifteen
 * children in a fixed order, starting with the top and bottom dividers and ending with the footer
 * divider, and throws on the first one absent, so every field of a returned binding is non-null.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


/**
 * View binding for the scroll info layout.
 */
public final class ScrollInfoBinding implements ViewBinding {
    /**
     * The layout's top view, cast in bind and returned by getRoot as a NestedScrollView.
     */
    private final NestedScrollView rootView;

    public final View topDivider;

    public final View bottomDivider;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    /**
     * A ConstraintLayout helper view, looked up by id like any other child, so the layout must
     * give it the infoGroup id inside this tree.
     */
    public final Group group;

    public final MaterialTextView text1;

    public final MaterialTextView text2;

    public final MaterialTextView text3;

    public final MaterialTextView text4;

    public final MaterialTextView text5;

    public final MaterialTextView text6;

    public final MaterialTextView text7;

    public final MaterialTextView text8;

    public final MaterialTextView text9;

    /**
     * Declared after the text views and looked up last, so it is reported only when all fourteen
     * earlier children were found.
     */
    public final View footerDivider;

    /**
     * Private so that only bind creates instances, after checking every argument is non-null.
     */
    private ScrollInfoBinding(NestedScrollView rootView, View topDivider, View bottomDivider,
            AppCompatImageView leftIcon, AppCompatImageView rightIcon, Group group,
            MaterialTextView text1, MaterialTextView text2, MaterialTextView text3,
            MaterialTextView text4, MaterialTextView text5, MaterialTextView text6,
            MaterialTextView text7, MaterialTextView text8, MaterialTextView text9,
            View footerDivider) {
        this.rootView = rootView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.group = group;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.footerDivider = footerDivider;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static ScrollInfoBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static ScrollInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's own root, which bind must
        // receive for its cast to succeed.
        View view = inflater.inflate(R.layout.scroll_info, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    public static ScrollInfoBinding bind(View rootView) {
        // Set before each lookup so that, after a break, it holds the id that failed.
        int id;
        // Each null lookup breaks out of this labeled block to the throw below; success ends in
        // the return inside it.
        missingId: {
            id = R.id.infoTopDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.infoBottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.infoLeftIcon;
            AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.infoRightIcon;
            AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.infoGroup;
            // The generic lookup result is cast to Group at assignment, so a different widget
            // under infoGroup fails with a ClassCastException rather than a break.
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.infoText1;
            MaterialTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.infoText2;
            MaterialTextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.infoText3;
            MaterialTextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.infoText4;
            MaterialTextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.infoText5;
            MaterialTextView text5 = ViewBindings.findChildViewById(rootView, id);
            if (text5 == null) {
                break missingId;
            }

            id = R.id.infoText6;
            MaterialTextView text6 = ViewBindings.findChildViewById(rootView, id);
            if (text6 == null) {
                break missingId;
            }

            id = R.id.infoText7;
            MaterialTextView text7 = ViewBindings.findChildViewById(rootView, id);
            if (text7 == null) {
                break missingId;
            }

            id = R.id.infoText8;
            MaterialTextView text8 = ViewBindings.findChildViewById(rootView, id);
            if (text8 == null) {
                break missingId;
            }

            id = R.id.infoText9;
            MaterialTextView text9 = ViewBindings.findChildViewById(rootView, id);
            if (text9 == null) {
                break missingId;
            }

            id = R.id.infoFooterDivider;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a top view other than a NestedScrollView fails
            // here even after all fifteen children were found.
            return new ScrollInfoBinding((NestedScrollView) rootView, topDivider, bottomDivider,
                    leftIcon, rightIcon, group, text1, text2, text3, text4, text5, text6, text7,
                    text8, text9, footerDivider);
        }
        // For example, if infoText4 is the first absent child, id is R.id.infoText4 and the
        // message carries its resource name instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
