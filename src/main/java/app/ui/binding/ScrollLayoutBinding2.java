/*
 * Inflates a scrolling layout and binds twenty-two views inside its NestedScrollView root to typed
 * fields: four image views, a button, eight text views and nine plain views. inflate and
 * inflateAttached only create the tree; bind does every lookup, with one nested null check per
 * view in a fixed order. bind builds the instance only when all twenty-two are found; any missing
 * view sends control to a single throw naming the id set last. The root is cast to
 * NestedScrollView only at the very end.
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

public final class ScrollLayoutBinding2 implements ViewBinding {
    private final NestedScrollView root;
    public final AppCompatImageView icon;
    public final MaterialButton actionButton;
    /**
     * The six row fields and the three divider fields are plain View, so bind accepts any view
     * type under their ids without a cast.
     */
    public final View row1;
    public final View row2;
    public final View row3;
    public final View row4;
    public final View row5;
    public final View row6;
    public final AppCompatImageView icon2;
    public final AppCompatImageView icon3;
    public final AppCompatImageView icon4;
    public final MaterialTextView title1;
    public final MaterialTextView title2;
    public final MaterialTextView title3;
    public final MaterialTextView title4;
    public final MaterialTextView title5;
    public final MaterialTextView title6;
    public final MaterialTextView title7;
    public final MaterialTextView title8;
    public final View divider1;
    public final View divider2;
    public final View divider3;

    /**
     * The constructor takes twenty-three positional parameters, many of the same type. The call at
     * the end of bind must list them in exactly this order, because a swapped pair of Views or
     * text views would compile and bind the wrong views.
     */
    private ScrollLayoutBinding2(NestedScrollView root, AppCompatImageView icon, MaterialButton actionButton, View row1, View row2, View row3, View row4, View row5, View row6, AppCompatImageView icon2, AppCompatImageView icon3, AppCompatImageView icon4, MaterialTextView title1, MaterialTextView title2, MaterialTextView title3, MaterialTextView title4, MaterialTextView title5, MaterialTextView title6, MaterialTextView title7, MaterialTextView title8, View divider1, View divider2, View divider3) {
        this.root = root;
        this.icon = icon;
        this.actionButton = actionButton;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.title4 = title4;
        this.title5 = title5;
        this.title6 = title6;
        this.title7 = title7;
        this.title8 = title8;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
    }

    @Override
    public NestedScrollView getRoot() {
        return this.root;
    }

    /**
     * Without a parent, the root gets no layout params from a container until it is added
     * somewhere.
     */
    public static ScrollLayoutBinding2 inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * parent is handed to the inflater only for layout params, with attachToRoot false. The view
     * is added by hand when attachToParent is true, which requires a non-null parent.
     */
    public static ScrollLayoutBinding2 inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.jc, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run from the outermost if inward. For example, if fp0 is missing, the icon, button,
     * rows and three images before it were already found, id was just set to fp0, and the text
     * views and dividers after it are never searched.
     */
    public static ScrollLayoutBinding2 bind(View view) {
        // id always holds the view id looked up last, so the error names the missing one
        int id = R.id.On;
        // A view found under this id but of another type throws ClassCastException here instead of
        // reaching the missing-view error.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = R.id.gr;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (materialButton != null) {
                id = R.id.JE;
                // Row lookups have no cast, so their only possible failure is absence, which leads
                // to the throw at the end.
                View row1 = ViewBindings.findChildViewById(view, id);
                if (row1 != null) {
                    id = R.id.TE;
                    View row2 = ViewBindings.findChildViewById(view, id);
                    if (row2 != null) {
                        id = R.id.UE;
                        View row3 = ViewBindings.findChildViewById(view, id);
                        if (row3 != null) {
                            id = R.id.XE;
                            View row4 = ViewBindings.findChildViewById(view, id);
                            if (row4 != null) {
                                id = R.id.ZE;
                                View row5 = ViewBindings.findChildViewById(view, id);
                                if (row5 != null) {
                                    id = R.id.bF;
                                    View row6 = ViewBindings.findChildViewById(view, id);
                                    if (row6 != null) {
                                        id = R.id.KO;
                                        // icon2 to icon4 come from KO, OS and BT in that order,
                                        // matching the constructor slots after row6.
                                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                        if (appCompatImageView2 != null) {
                                            id = R.id.OS;
                                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                            if (appCompatImageView3 != null) {
                                                id = R.id.BT;
                                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                if (appCompatImageView4 != null) {
                                                    id = R.id.fp0;
                                                    // The eight title lookups fill title1 through title8
                                                    // in this order, so reordering them here also
                                                    // changes which field each text view lands in.
                                                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                    if (materialTextView != null) {
                                                        id = R.id.Zp0;
                                                        MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                        if (materialTextView2 != null) {
                                                            id = R.id.bt0;
                                                            MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                            if (materialTextView3 != null) {
                                                                id = R.id.DE0;
                                                                MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                                if (materialTextView4 != null) {
                                                                    id = R.id.UE0;
                                                                    MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (materialTextView5 != null) {
                                                                        id = R.id.wK0;
                                                                        MaterialTextView materialTextView6 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (materialTextView6 != null) {
                                                                            id = R.id.oM0;
                                                                            MaterialTextView materialTextView7 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (materialTextView7 != null) {
                                                                                id = R.id.fP0;
                                                                                MaterialTextView materialTextView8 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                                                if (materialTextView8 != null) {
                                                                                    id = R.id.VR0;
                                                                                    // The three divider lookups are the last checks, so
                                                                                    // they run only after all nineteen other views were
                                                                                    // found.
                                                                                    View divider1 = ViewBindings.findChildViewById(view, id);
                                                                                    if (divider1 != null) {
                                                                                        id = R.id.WR0;
                                                                                        View divider2 = ViewBindings.findChildViewById(view, id);
                                                                                        if (divider2 != null) {
                                                                                            id = R.id.rS0;
                                                                                            View divider3 = ViewBindings.findChildViewById(view, id);
                                                                                            if (divider3 != null) {
                                                                                                // The root is cast after every child was found, so a
                                                                                                // root that is not a NestedScrollView throws
                                                                                                // ClassCastException here, not the missing-view
                                                                                                // message.
                                                                                                return new ScrollLayoutBinding2((NestedScrollView) view, appCompatImageView, materialButton, row1, row2, row3, row4, row5, row6, appCompatImageView2, appCompatImageView3, appCompatImageView4, materialTextView, materialTextView2, materialTextView3, materialTextView4, materialTextView5, materialTextView6, materialTextView7, materialTextView8, divider1, divider2, divider3);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the numeric id into its package:type/entry name. For example, a
        // missing rS0 yields a message ending with that entry, after all nineteen earlier views
        // and the first two dividers were found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
