/*
 * Gives typed access to the fourteen views of R.layout.item_profile: two plain views, an icon and
 * ten text views under a ConstraintLayout root. inflate builds the layout detached and hands it to
 * bind, attaching it to the parent only when asked. bind finds each child by ID in the order the
 * constructor takes them and throws NullPointerException naming the first absent ID. getRoot
 * returns the cast root.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProfileBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    /**
     * Plain View found under R.id.topDivider; bind applies no cast, so a child of any type
     * satisfies this lookup.
     */
    public final View headerView;
    public final ImageView iconImage;
    /**
     * Plain View found under R.id.profileFooter, likewise left uncast, so its type is not checked
     * when binding.
     */
    public final View footerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView statusText;
    public final TextView dateText;
    public final TextView amountText;
    public final TextView priceText;
    public final TextView countText;
    public final TextView labelText;
    public final TextView noteText;

    /**
     * Parameters match the fields one to one, in the same order that bind looks the views up.
     */
    private ItemProfileBinding(ConstraintLayout rootLayout, View headerView, ImageView iconImage, View footerView, TextView titleText, TextView subtitleText, TextView detailText, TextView statusText, TextView dateText, TextView amountText, TextView priceText, TextView countText, TextView labelText, TextView noteText) {
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.iconImage = iconImage;
        this.footerView = footerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.priceText = priceText;
        this.countText = countText;
        this.labelText = labelText;
        this.noteText = noteText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static ItemProfileBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must not be null, since the inflated view is added to it.
     */
    public static ItemProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false the parent only supplies layout params; addView below is the
        // sole place the view is attached, so a null parent is fine unless attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_profile, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    // Looks up every child view; the first one missing is reported by its resource name.
    public static ItemProfileBinding bind(View view) {
        View findChildViewById;
        // The divider is looked up first, so a layout missing it fails with R.id.topDivider before
        // any profile view is checked.
        int i14 = R.id.topDivider;
        View findChildViewById2 = ViewBindings.findChildViewById(view, i14);
        if (findChildViewById2 != null) {
            i14 = R.id.profileIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i14);
            // If imageView is null the assignment on the right is skipped and i14 still names
            // R.id.profileIcon; otherwise i14 becomes R.id.profileFooter before that lookup, so
            // either miss is reported under its own ID.
            if (imageView != null && (findChildViewById = ViewBindings.findChildViewById(view, (i14 = R.id.profileFooter))) != null) {
                // From here each text view follows the same pattern: set i14, look up, and
                // continue only on non-null, ending with profileNote.
                i14 = R.id.profileTitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i14);
                if (textView != null) {
                    i14 = R.id.profileSubtitle;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i14);
                    if (textView2 != null) {
                        i14 = R.id.profileDetail;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i14);
                        if (textView3 != null) {
                            i14 = R.id.profileStatus;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i14);
                            if (textView4 != null) {
                                i14 = R.id.profileDate;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i14);
                                if (textView5 != null) {
                                    i14 = R.id.profileAmount;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i14);
                                    if (textView6 != null) {
                                        i14 = R.id.profilePrice;
                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i14);
                                        if (textView7 != null) {
                                            i14 = R.id.profileCount;
                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i14);
                                            if (textView8 != null) {
                                                i14 = R.id.profileLabel;
                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i14);
                                                if (textView9 != null) {
                                                    i14 = R.id.profileNote;
                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i14);
                                                    if (textView10 != null) {
                                                        // The root is cast to ConstraintLayout; a different
                                                        // root type throws ClassCastException here even when
                                                        // all thirteen children exist.
                                                        return new ItemProfileBinding((ConstraintLayout) view, findChildViewById2, imageView, findChildViewById, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10);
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
        // For example, a layout missing only profileDate passes the first six checks and reaches
        // here with i14 equal to R.id.profileDate, so the message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i14)));
    }
}
