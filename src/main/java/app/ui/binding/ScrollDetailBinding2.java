/*
 * Binds the scroll_detail layout to typed fields: one action button, one ConstraintLayout, four
 * divider views and fifteen text views. inflate builds the tree from R.layout.scroll_detail,
 * optionally adds it to a parent and passes the root to bind. bind looks up twenty-one children in
 * a fixed sequence and stops at the first one it cannot find, throwing an error that names it.
 * Otherwise it passes all of them with the root to the private constructor. The result holds only
 * these references, fixed at construction.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


/**
 * Instances exist only through bind, since the constructor is private, so a binding never carries
 * a null child reference.
 */
public final class ScrollDetailBinding2 implements ViewBinding {
    /**
     * The scroll container at the top of the tree; it is what getRoot returns and what callers
     * attach to a parent.
     */
    private final NestedScrollView rootView;
    public final MaterialButton actionButton;
    public final ConstraintLayout layout;
    /**
     * The dividers are plain View references; bind checks them only for presence and applies no
     * cast, so any view class under those ids is accepted.
     */
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;
    public final View fourthDivider;
    /**
     * label1 to label15 map one-to-one to scrollDetailLabel1 to scrollDetailLabel15 through their
     * position in the constructor call, not through their names.
     */
    public final MaterialTextView label1;
    public final MaterialTextView label2;
    public final MaterialTextView label3;
    public final MaterialTextView label4;
    public final MaterialTextView label5;
    public final MaterialTextView label6;
    public final MaterialTextView label7;
    public final MaterialTextView label8;
    public final MaterialTextView label9;
    public final MaterialTextView label10;
    public final MaterialTextView label11;
    public final MaterialTextView label12;
    public final MaterialTextView label13;
    public final MaterialTextView label14;
    public final MaterialTextView label15;

    /**
     * Parameter order must match both the field assignments below and the argument list in bind;
     * the four View parameters and fifteen MaterialTextView parameters have identical types, so a
     * reordering would compile and bind the wrong views.
     */
    private ScrollDetailBinding2(NestedScrollView nestedScrollView, MaterialButton materialButton, ConstraintLayout constraintLayout,
            View view, View view2, View view3, View view4, MaterialTextView materialTextView, MaterialTextView materialTextView2,
            MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5,
            MaterialTextView materialTextView6, MaterialTextView materialTextView7, MaterialTextView materialTextView8,
            MaterialTextView materialTextView9, MaterialTextView materialTextView10, MaterialTextView materialTextView11,
            MaterialTextView materialTextView12, MaterialTextView materialTextView13, MaterialTextView materialTextView14,
            MaterialTextView materialTextView15) {
        this.rootView = nestedScrollView;
        this.actionButton = materialButton;
        this.layout = constraintLayout;
        this.firstDivider = view;
        this.secondDivider = view2;
        this.thirdDivider = view3;
        this.fourthDivider = view4;
        this.label1 = materialTextView;
        this.label2 = materialTextView2;
        this.label3 = materialTextView3;
        this.label4 = materialTextView4;
        this.label5 = materialTextView5;
        this.label6 = materialTextView6;
        this.label7 = materialTextView7;
        this.label8 = materialTextView8;
        this.label9 = materialTextView9;
        this.label10 = materialTextView10;
        this.label11 = materialTextView11;
        this.label12 = materialTextView12;
        this.label13 = materialTextView13;
        this.label14 = materialTextView14;
        this.label15 = materialTextView15;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching; the root then gets no layout params from a
     * container until it is added somewhere.
     */
    public static ScrollDetailBinding2 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true with a null viewGroup ends in a NullPointerException from addView, after
     * inflation has already run.
     */
    public static ScrollDetailBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the inflater take layout params from the
        // parent while still returning the layout's own root, which bind expects; with true it
        // would return the parent instead.
        View inflate = layoutInflater.inflate(R.layout.scroll_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach, so when attachToParent was true a failed lookup throws with
        // the tree already added to viewGroup.
        return bind(inflate);
    }

    /**
     * Walks the required ids in declaration order, each lookup nested inside the previous non-null
     * check, so a later id is searched only once every earlier one was found.
     */
    public static ScrollDetailBinding2 bind(View view) {
        // id is overwritten before each lookup and read only by the throw, so it names the first
        // missing view; for example, with scrollDetailThirdDivider absent, the chain stops at the
        // fifth lookup and the message names that divider, whatever the state of the labels after
        // it.
        int id = R.id.scrollDetailActionButton;
        // The cast happens before the null check; a view of another class under this id raises
        // ClassCastException instead of the missing-view error.
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (materialButton != null) {
            id = R.id.scrollDetailLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout != null) {
                id = R.id.scrollDetailFirstDivider;
                View findViewById = ViewBindings.findChildViewById(view, id);
                if (findViewById != null) {
                    id = R.id.scrollDetailSecondDivider;
                    View findViewById2 = ViewBindings.findChildViewById(view, id);
                    if (findViewById2 != null) {
                        id = R.id.scrollDetailThirdDivider;
                        View findViewById3 = ViewBindings.findChildViewById(view, id);
                        if (findViewById3 != null) {
                            id = R.id.scrollDetailFourthDivider;
                            View findViewById4 = ViewBindings.findChildViewById(view, id);
                            if (findViewById4 != null) {
                                // The fifteen label lookups run in numeric order, so with several
                                // labels missing the lowest-numbered one is reported.
                                id = R.id.scrollDetailLabel1;
                                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                if (materialTextView != null) {
                                    id = R.id.scrollDetailLabel2;
                                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                    if (materialTextView2 != null) {
                                        id = R.id.scrollDetailLabel3;
                                        MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                        if (materialTextView3 != null) {
                                            id = R.id.scrollDetailLabel4;
                                            MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                            if (materialTextView4 != null) {
                                                id = R.id.scrollDetailLabel5;
                                                MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                if (materialTextView5 != null) {
                                                    id = R.id.scrollDetailLabel6;
                                                    MaterialTextView materialTextView6 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                    if (materialTextView6 != null) {
                                                        id = R.id.scrollDetailLabel7;
                                                        MaterialTextView materialTextView7 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                        if (materialTextView7 != null) {
                                                            id = R.id.scrollDetailLabel8;
                                                            MaterialTextView materialTextView8 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                            if (materialTextView8 != null) {
                                                                id = R.id.scrollDetailLabel9;
                                                                MaterialTextView materialTextView9 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                                if (materialTextView9 != null) {
                                                                    id = R.id.scrollDetailLabel10;
                                                                    MaterialTextView materialTextView10 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (materialTextView10 != null) {
                                                                        id = R.id.scrollDetailLabel11;
                                                                        MaterialTextView materialTextView11 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (materialTextView11 != null) {
                                                                            id = R.id.scrollDetailLabel12;
                                                                            MaterialTextView materialTextView12 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (materialTextView12 != null) {
                                                                                id = R.id.scrollDetailLabel13;
                                                                                MaterialTextView materialTextView13 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                                                if (materialTextView13 != null) {
                                                                                    id = R.id.scrollDetailLabel14;
                                                                                    MaterialTextView materialTextView14 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (materialTextView14 != null) {
                                                                                        id = R.id.scrollDetailLabel15;
                                                                                        MaterialTextView materialTextView15 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (materialTextView15 != null) {
                                                                                            // Reached only when all twenty-one lookups
                                                                                            // succeeded; casting view to NestedScrollView here
                                                                                            // means a root of another type fails only after
                                                                                            // every child was found.
                                                                                            return new ScrollDetailBinding2((NestedScrollView) view,
                                                                                                    materialButton,
                                                                                                    constraintLayout,
                                                                                                    findViewById,
                                                                                                    findViewById2,
                                                                                                    findViewById3,
                                                                                                    findViewById4,
                                                                                                    materialTextView,
                                                                                                    materialTextView2,
                                                                                                    materialTextView3,
                                                                                                    materialTextView4,
                                                                                                    materialTextView5,
                                                                                                    materialTextView6,
                                                                                                    materialTextView7,
                                                                                                    materialTextView8,
                                                                                                    materialTextView9,
                                                                                                    materialTextView10,
                                                                                                    materialTextView11,
                                                                                                    materialTextView12,
                                                                                                    materialTextView13,
                                                                                                    materialTextView14,
                                                                                                    materialTextView15);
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
        // A layout that lacks a required id ends here; getResourceName converts id through the
        // root's Resources so the message shows the resource name instead of the number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
