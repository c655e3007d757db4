/*
 * Binds the info_row layout: given its root view, it finds the nine required children, an icon,
 * two dividers, a Space and five text views, and keeps them as final public fields. inflate
 * creates the tree from R.layout.info_row and passes it to bind, and bind can also be called
 * directly on a tree inflated elsewhere. Lookups run in declaration order and the first absent id
 * aborts with an exception, so a constructed binding never has a null field.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * View binding for the info row layout.
 */
public final class InfoRowBinding4 implements ViewBinding {
    /**
     * Root of the layout, cast from the bound view; getRoot returns it typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView icon;

    public final View firstDivider;

    public final View secondDivider;

    /**
     * Typed as Space, so the generic lookup result is cast to that type at assignment, and a
     * different widget under this id fails with a ClassCastException.
     */
    public final Space spacer;

    public final TextView text1;

    public final TextView text2;

    public final TextView text3;

    public final TextView text4;

    public final TextView text5;

    private InfoRowBinding4(ConstraintLayout rootView, AppCompatImageView icon, View firstDivider,
            View secondDivider, Space spacer, TextView text1, TextView text2, TextView text3,
            TextView text4, TextView text5) {
        this.rootView = rootView;
        this.icon = icon;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.spacer = spacer;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static InfoRowBinding4 inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static InfoRowBinding4 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches by itself; when attachToParent is true the view is added
        // afterwards, and parent must then be non-null.
        View view = inflater.inflate(R.layout.info_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static InfoRowBinding4 bind(View rootView) {
        int id;
        // Control leaves this block only by returning a binding or by a break after a failed
        // lookup, and every break lands on the throw below.
        missingId: {
            id = R.id.infoRowIcon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.infoRowFirstDivider;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = R.id.infoRowSecondDivider;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = R.id.infoRowSpacer;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.infoRowText1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.infoRowText2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.infoRowText3;
            TextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.infoRowText4;
            TextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.infoRowText5;
            TextView text5 = ViewBindings.findChildViewById(rootView, id);
            if (text5 == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the root must really be a
            // ConstraintLayout for this cast to hold.
            return new InfoRowBinding4((ConstraintLayout) rootView, icon, firstDivider, secondDivider,
                    spacer, text1, text2, text3, text4, text5);
        }
        // id still holds the failed lookup's value, for example R.id.infoRowSpacer when the spacer
        // is the first absent child, and getResourceName turns it into a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
