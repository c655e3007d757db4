/*
 * Gives typed access to the seventeen views of R.layout.item_summary2: an avatar image, two
 * divider views, a linear content container and twelve numbered text views under a
 * ConstraintLayout root. inflate builds the layout detached, optionally attaches it to a parent,
 * and delegates to bind. bind resolves each child by ID, throwing on the first one missing, and
 * fills the private constructor. getRoot returns the root as a ConstraintLayout.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSummaryBinding2 implements ViewBinding {
    public final ImageView avatarImage;
    /**
     * Plain View found under R.id.bottomDivider; bind does not cast it, so its type is not
     * checked.
     */
    public final View bottomDivider;
    /**
     * Found under R.id.summaryContent and cast to LinearLayout, so a container of another type
     * throws ClassCastException during bind.
     */
    public final LinearLayout contentLayout;
    private final ConstraintLayout rootLayout;
    /**
     * Plain View found under R.id.topDivider, uncast like bottomDivider.
     */
    public final View topDivider;
    public final MaterialTextView text1;
    /**
     * The text fields are declared in string order (text1, text10, text11, text12, text2 and so
     * on), but bind fills textN from R.id.summaryTextN. The number, not the declaration position,
     * links each field to its ID.
     */
    public final MaterialTextView text10;
    public final MaterialTextView text11;
    public final MaterialTextView text12;
    public final MaterialTextView text2;
    public final MaterialTextView text3;
    public final MaterialTextView text4;
    public final MaterialTextView text5;
    public final MaterialTextView text6;
    public final MaterialTextView text7;
    public final MaterialTextView text8;
    public final MaterialTextView text9;

    /**
     * Parameter order is the lookup order in bind: view is the top divider and view2 the bottom
     * divider. materialTextView through materialTextView12 map to text1 through text12.
     */
    private ItemSummaryBinding2(ConstraintLayout constraintLayout, ImageView imageView, View view, View view2, LinearLayout linearLayout, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialTextView materialTextView6, MaterialTextView materialTextView7, MaterialTextView materialTextView8, MaterialTextView materialTextView9, MaterialTextView materialTextView10, MaterialTextView materialTextView11, MaterialTextView materialTextView12) {
        this.rootLayout = constraintLayout;
        this.avatarImage = imageView;
        this.topDivider = view;
        this.bottomDivider = view2;
        this.contentLayout = linearLayout;
        this.text1 = materialTextView;
        this.text2 = materialTextView2;
        this.text3 = materialTextView3;
        this.text4 = materialTextView4;
        this.text5 = materialTextView5;
        this.text6 = materialTextView6;
        this.text7 = materialTextView7;
        this.text8 = materialTextView8;
        this.text9 = materialTextView9;
        this.text10 = materialTextView10;
        this.text11 = materialTextView11;
        this.text12 = materialTextView12;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static ItemSummaryBinding2 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null because the view is added to it directly.
     */
    public static ItemSummaryBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only; since attachToRoot is false, the view is added
        // to the parent solely by the addView call below.
        View inflate = layoutInflater.inflate(R.layout.item_summary2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    // Looks up every child view; the first one missing is reported by its resource name.
    public static ItemSummaryBinding2 bind(View view) {
        View findChildViewById;
        View findChildViewById2;
        // The avatar is looked up first, so its absence is reported before any divider or text
        // view is examined.
        int i14 = R.id.summaryAvatar;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i14);
        // One condition chains three lookups, and i14 is reassigned inside it just before each of
        // the second and third. With the avatar present but topDivider missing, evaluation stops
        // at that check with i14 equal to R.id.topDivider, and bottomDivider is never searched.
        if (imageView != null && (findChildViewById = ViewBindings.findChildViewById(view, (i14 = R.id.topDivider))) != null && (findChildViewById2 = ViewBindings.findChildViewById(view, (i14 = R.id.bottomDivider))) != null) {
            // The container is checked before the text views, so a missing summaryContent is
            // reported even if all twelve texts exist.
            i14 = R.id.summaryContent;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i14);
            if (linearLayout != null) {
                // The twelve text views are checked in ascending number, each reassigning i14
                // first. For example, a missing summaryText7 stops the chain after six successful
                // lookups and leaves i14 at R.id.summaryText7.
                i14 = R.id.summaryText1;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, i14);
                if (materialTextView != null) {
                    i14 = R.id.summaryText2;
                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, i14);
                    if (materialTextView2 != null) {
                        i14 = R.id.summaryText3;
                        MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, i14);
                        if (materialTextView3 != null) {
                            i14 = R.id.summaryText4;
                            MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(view, i14);
                            if (materialTextView4 != null) {
                                i14 = R.id.summaryText5;
                                MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(view, i14);
                                if (materialTextView5 != null) {
                                    i14 = R.id.summaryText6;
                                    MaterialTextView materialTextView6 = (MaterialTextView) ViewBindings.findChildViewById(view, i14);
                                    if (materialTextView6 != null) {
                                        i14 = R.id.summaryText7;
                                        MaterialTextView materialTextView7 = (MaterialTextView) ViewBindings.findChildViewById(view, i14);
                                        if (materialTextView7 != null) {
                                            i14 = R.id.summaryText8;
                                            MaterialTextView materialTextView8 = (MaterialTextView) ViewBindings.findChildViewById(view, i14);
                                            if (materialTextView8 != null) {
                                                i14 = R.id.summaryText9;
                                                MaterialTextView materialTextView9 = (MaterialTextView) ViewBindings.findChildViewById(view, i14);
                                                if (materialTextView9 != null) {
                                                    i14 = R.id.summaryText10;
                                                    MaterialTextView materialTextView10 = (MaterialTextView) ViewBindings.findChildViewById(view, i14);
                                                    if (materialTextView10 != null) {
                                                        i14 = R.id.summaryText11;
                                                        MaterialTextView materialTextView11 = (MaterialTextView) ViewBindings.findChildViewById(view, i14);
                                                        if (materialTextView11 != null) {
                                                            i14 = R.id.summaryText12;
                                                            MaterialTextView materialTextView12 = (MaterialTextView) ViewBindings.findChildViewById(view, i14);
                                                            if (materialTextView12 != null) {
                                                                // The root is cast rather than looked up, so a root
                                                                // that is not a ConstraintLayout throws
                                                                // ClassCastException here after all sixteen children
                                                                // were found.
                                                                return new ItemSummaryBinding2((ConstraintLayout) view, imageView, findChildViewById, findChildViewById2, linearLayout, materialTextView, materialTextView2, materialTextView3, materialTextView4, materialTextView5, materialTextView6, materialTextView7, materialTextView8, materialTextView9, materialTextView10, materialTextView11, materialTextView12);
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
        // i14 always holds the ID of the lookup that returned null, because every branch that can
        // fall through sets it before searching. getResourceName then converts it into a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i14)));
    }
}
