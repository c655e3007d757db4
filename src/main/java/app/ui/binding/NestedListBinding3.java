/*
 * Binds the nested_list3 layout, whose NestedScrollView root holds two buttons, an icon, an
 * animation view, two RecyclerViews, seven text views, a constraint Group and two plain views.
 * inflate reads the layout and passes its root to bind. bind looks up the sixteen children in
 * order, each one only after the one before it was found, and returns a binding that holds them
 * all. A failed lookup ends the whole bind with an exception naming that id, so a caller never
 * gets a partly filled binding.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class NestedListBinding3 implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the same object bind received, cast to
     * NestedScrollView.
     */
    private final NestedScrollView root;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final AppCompatImageView iconView;

    public final LottieAnimationView animationView;

    /**
     * bind only finds the two RecyclerViews. It sets no adapter or layout manager on either.
     */
    public final RecyclerView firstList;

    public final RecyclerView secondList;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView valueText;

    public final MaterialTextView amountText;

    public final MaterialTextView dateText;

    public final MaterialTextView statusText;

    public final MaterialTextView footerText;

    /**
     * A ConstraintLayout Group draws nothing of its own. It refers to other views by id, and its
     * visibility is applied to those members together; which views it covers is set in the layout.
     */
    public final Group contentGroup;

    public final View dividerTop;

    public final View dividerBottom;

    private NestedListBinding3(NestedScrollView root, MaterialButton primaryButton,
                                MaterialButton secondaryButton, AppCompatImageView iconView,
                                LottieAnimationView animationView, RecyclerView firstList,
                                RecyclerView secondList, MaterialTextView titleText,
                                MaterialTextView subtitleText, MaterialTextView valueText,
                                MaterialTextView amountText, MaterialTextView dateText,
                                MaterialTextView statusText, MaterialTextView footerText,
                                Group contentGroup, View dividerTop, View dividerBottom) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
        this.animationView = animationView;
        this.firstList = firstList;
        this.secondList = secondList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.footerText = footerText;
        this.contentGroup = contentGroup;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    public static NestedListBinding3 bind(View view) {
        int id;
        // Any missing view leaves the block; id then holds the id that was not found.
        bindViews:
        {
            MaterialButton primaryButton;
            // The buttons are looked up first, so when several views are missing the message names
            // the earliest in this order. For example, a layout lacking both
            // nestedListSecondaryButton and nestedListFooterText reports only the secondary
            // button.
            primaryButton = (MaterialButton) ViewBindings.findChildViewById(view, (id = R.id.nestedListPrimaryButton));
            if (primaryButton == null) {
                break bindViews;
            }

            MaterialButton secondaryButton;
            secondaryButton = (MaterialButton) ViewBindings.findChildViewById(view, (id = R.id.nestedListSecondaryButton));
            if (secondaryButton == null) {
                break bindViews;
            }

            AppCompatImageView iconView;
            iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, (id = R.id.nestedListIconView));
            if (iconView == null) {
                break bindViews;
            }

            LottieAnimationView animationView;
            // The cast assumes the layout declares an animation view of this class at this id. A
            // different type throws ClassCastException rather than taking the null branch.
            animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, (id = R.id.nestedListAnimationView));
            if (animationView == null) {
                break bindViews;
            }

            RecyclerView firstList;
            firstList = (RecyclerView) ViewBindings.findChildViewById(view, (id = R.id.nestedListFirstList));
            if (firstList == null) {
                break bindViews;
            }

            RecyclerView secondList;
            secondList = (RecyclerView) ViewBindings.findChildViewById(view, (id = R.id.nestedListSecondList));
            if (secondList == null) {
                break bindViews;
            }

            MaterialTextView titleText;
            titleText = (MaterialTextView) ViewBindings.findChildViewById(view, (id = R.id.nestedListTitleText));
            if (titleText == null) {
                break bindViews;
            }

            MaterialTextView subtitleText;
            subtitleText = (MaterialTextView) ViewBindings.findChildViewById(view, (id = R.id.nestedListSubtitleText));
            if (subtitleText == null) {
                break bindViews;
            }

            MaterialTextView valueText;
            valueText = (MaterialTextView) ViewBindings.findChildViewById(view, (id = R.id.nestedListValueText));
            if (valueText == null) {
                break bindViews;
            }

            MaterialTextView amountText;
            amountText = (MaterialTextView) ViewBindings.findChildViewById(view, (id = R.id.nestedListAmountText));
            if (amountText == null) {
                break bindViews;
            }

            MaterialTextView dateText;
            dateText = (MaterialTextView) ViewBindings.findChildViewById(view, (id = R.id.nestedListDateText));
            if (dateText == null) {
                break bindViews;
            }

            MaterialTextView statusText;
            statusText = (MaterialTextView) ViewBindings.findChildViewById(view, (id = R.id.nestedListStatusText));
            if (statusText == null) {
                break bindViews;
            }

            MaterialTextView footerText;
            footerText = (MaterialTextView) ViewBindings.findChildViewById(view, (id = R.id.nestedListFooterText));
            if (footerText == null) {
                break bindViews;
            }

            Group contentGroup;
            contentGroup = (Group) ViewBindings.findChildViewById(view, (id = R.id.nestedListContentGroup));
            if (contentGroup == null) {
                break bindViews;
            }

            View dividerTop;
            // The two dividers are typed as plain View, so any view class at these ids satisfies
            // the lookup.
            dividerTop = ViewBindings.findChildViewById(view, (id = R.id.nestedListDividerTop));
            if (dividerTop == null) {
                break bindViews;
            }

            View dividerBottom;
            dividerBottom = ViewBindings.findChildViewById(view, (id = R.id.nestedListDividerBottom));
            if (dividerBottom == null) {
                break bindViews;
            }

            // Argument order must match the constructor's parameter list. Seven parameters share
            // the MaterialTextView type, so swapping two of them compiles but wires the wrong text
            // views.
            return new NestedListBinding3((NestedScrollView) view, primaryButton,
                    secondaryButton, iconView, animationView,
                    firstList, secondList, titleText,
                    subtitleText, valueText, amountText,
                    dateText, statusText, footerText,
                    contentGroup, dividerTop, dividerBottom);
        }

        // Reached only through a break. The id is turned into its full resource name for the
        // message, so the missing view is named rather than shown as a number.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static NestedListBinding3 inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NestedListBinding3 inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so bind always receives the layout's own NestedScrollView
        // root, not the parent that the inflater returns when attaching.
        View view = inflater.inflate(R.layout.nested_list3, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
