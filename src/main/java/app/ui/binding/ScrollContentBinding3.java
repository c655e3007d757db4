/*
 * Binds the credit_score_pre_pay layout into twenty-five typed view fields under a
 * NestedScrollView root: a header, a button, three dividers, two ConstraintLayout Groups, five
 * image views, twelve text views and a footer. inflate inflates that layout and passes the tree to
 * bind. bind checks the children one at a time in a fixed order and builds the binding only when
 * every one is found; the first missing id ends the chain with a NullPointerException naming it.
 * The root cast happens only in the final constructor call.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ScrollContentBinding3 implements ViewBinding {
    /**
     * Not public; callers reach the root through getRoot, which returns this NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * A plain View resolved by header_view. It is the first lookup in bind, so a layout without it
     * fails before anything else is checked.
     */
    @NonNull
    public final View headerView;

    @NonNull
    public final MaterialButton primaryButton;

    /**
     * dividerOne, dividerTwo and dividerThree are plain Views, resolved by divider_one,
     * divider_two and divider_three in that order.
     */
    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    /**
     * contentGroup and detailsGroup are ConstraintLayout Group helpers. Setting a Group's
     * visibility applies it to the views the Group references in the layout.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final Group detailsGroup;

    /**
     * There are five AppCompatImageView fields, resolved by icon_first through icon_fifth. All
     * five are required for bind to succeed.
     */
    @NonNull
    public final AppCompatImageView iconFirst;

    @NonNull
    public final AppCompatImageView iconSecond;

    @NonNull
    public final AppCompatImageView iconThird;

    @NonNull
    public final AppCompatImageView iconFourth;

    @NonNull
    public final AppCompatImageView iconFifth;

    /**
     * There are twelve MaterialTextView fields from here to balanceText, each resolved by its own
     * id. All are required, so dropping any of these ids from the layout makes bind throw.
     */
    @NonNull
    public final MaterialTextView valueText;

    @NonNull
    public final MaterialTextView amountText;

    @NonNull
    public final MaterialTextView dateText;

    @NonNull
    public final MaterialTextView statusText;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView hintText;

    @NonNull
    public final MaterialTextView errorText;

    @NonNull
    public final MaterialTextView noteText;

    @NonNull
    public final MaterialTextView labelText;

    @NonNull
    public final MaterialTextView detailText;

    @NonNull
    public final MaterialTextView countText;

    /**
     * Resolved by R.id.info_text, not by an id matching the field name. A rename on either side
     * must keep this pairing in bind.
     */
    @NonNull
    public final MaterialTextView balanceText;

    /**
     * A plain View resolved by footer_view. It is the last lookup, so it is only checked after all
     * twenty-four earlier views are found.
     */
    @NonNull
    public final View footerView;

    /**
     * There are twenty-six positional parameters: twelve are MaterialTextView, five
     * AppCompatImageView, five plain View and two Group. The argument order in the call from bind
     * is the only thing tying each view to its field, and a swapped pair of the same type compiles
     * silently.
     */
    private ScrollContentBinding3(
            @NonNull NestedScrollView rootView,
            @NonNull View headerView,
            @NonNull MaterialButton primaryButton,
            @NonNull View dividerOne,
            @NonNull View dividerTwo,
            @NonNull View dividerThree,
            @NonNull Group contentGroup,
            @NonNull Group detailsGroup,
            @NonNull AppCompatImageView iconFirst,
            @NonNull AppCompatImageView iconSecond,
            @NonNull AppCompatImageView iconThird,
            @NonNull AppCompatImageView iconFourth,
            @NonNull AppCompatImageView iconFifth,
            @NonNull MaterialTextView valueText,
            @NonNull MaterialTextView amountText,
            @NonNull MaterialTextView dateText,
            @NonNull MaterialTextView statusText,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView hintText,
            @NonNull MaterialTextView errorText,
            @NonNull MaterialTextView noteText,
            @NonNull MaterialTextView labelText,
            @NonNull MaterialTextView detailText,
            @NonNull MaterialTextView countText,
            @NonNull MaterialTextView balanceText,
            @NonNull View footerView) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.primaryButton = primaryButton;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.contentGroup = contentGroup;
        this.detailsGroup = detailsGroup;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.valueText = valueText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.titleText = titleText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.noteText = noteText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.countText = countText;
        this.balanceText = balanceText;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Narrows ViewBinding's View return type to NestedScrollView, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static ScrollContentBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollContentBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout inflated is credit_score_pre_pay, and bind expects that layout's ids. The
        // inflater never attaches, and attachToParent true with a null parent makes addView throw
        // a NullPointerException.
        View root = inflater.inflate(R.layout.credit_score_pre_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollContentBinding3 bind(@NonNull View rootView) {
        // Twenty-five lookups run in this order: header_view, primary_button, the three dividers,
        // the two groups, the five icons, the twelve text ids from value_text to info_text, then
        // footer_view. id is set before each lookup so the fall-through reports the one that
        // failed.
        int id = R.id.header_view;
        View headerView = ViewBindings.findChildViewById(rootView, id);
        if (headerView != null) {
            id = R.id.primary_button;
            MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton != null) {
                id = R.id.divider_one;
                View dividerOne = ViewBindings.findChildViewById(rootView, id);
                if (dividerOne != null) {
                    id = R.id.divider_two;
                    View dividerTwo = ViewBindings.findChildViewById(rootView, id);
                    if (dividerTwo != null) {
                        id = R.id.divider_three;
                        View dividerThree = ViewBindings.findChildViewById(rootView, id);
                        if (dividerThree != null) {
                            id = R.id.content_group;
                            // Casting a null result is legal in Java, so the null check after the
                            // cast still detects a missing Group. A view of another type under
                            // this id throws ClassCastException instead.
                            Group contentGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                            if (contentGroup != null) {
                                id = R.id.details_group;
                                Group detailsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                                if (detailsGroup != null) {
                                    id = R.id.icon_first;
                                    AppCompatImageView iconFirst = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (iconFirst != null) {
                                        id = R.id.icon_second;
                                        AppCompatImageView iconSecond = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (iconSecond != null) {
                                            id = R.id.icon_third;
                                            AppCompatImageView iconThird = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (iconThird != null) {
                                                id = R.id.icon_fourth;
                                                AppCompatImageView iconFourth = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (iconFourth != null) {
                                                    id = R.id.icon_fifth;
                                                    AppCompatImageView iconFifth = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (iconFifth != null) {
                                                        // The twelve text view lookups start here and
                                                        // continue in field order through info_text.
                                                        id = R.id.value_text;
                                                        MaterialTextView valueText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (valueText != null) {
                                                            id = R.id.amount_text;
                                                            MaterialTextView amountText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (amountText != null) {
                                                                id = R.id.date_text;
                                                                MaterialTextView dateText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (dateText != null) {
                                                                    id = R.id.status_text;
                                                                    MaterialTextView statusText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (statusText != null) {
                                                                        id = R.id.title_text;
                                                                        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (titleText != null) {
                                                                            id = R.id.hint_text;
                                                                            MaterialTextView hintText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (hintText != null) {
                                                                                id = R.id.error_text;
                                                                                MaterialTextView errorText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (errorText != null) {
                                                                                    id = R.id.note_text;
                                                                                    MaterialTextView noteText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (noteText != null) {
                                                                                        id = R.id.label_text;
                                                                                        MaterialTextView labelText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (labelText != null) {
                                                                                            id = R.id.detail_text;
                                                                                            MaterialTextView detailText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (detailText != null) {
                                                                                                id = R.id.count_text;
                                                                                                MaterialTextView countText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (countText != null) {
                                                                                                    // balanceText is looked up with info_text; this is
                                                                                                    // the only id here that does not match its field
                                                                                                    // name.
                                                                                                    id = R.id.info_text;
                                                                                                    MaterialTextView balanceText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (balanceText != null) {
                                                                                                        id = R.id.footer_view;
                                                                                                        View footerView = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (footerView != null) {
                                                                                                            // The root is cast only now, after all twenty-five
                                                                                                            // lookups, so a root that is not a NestedScrollView
                                                                                                            // surfaces as ClassCastException rather than the
                                                                                                            // missing-view error.
                                                                                                            return new ScrollContentBinding3(
                                                                                                                    (NestedScrollView) rootView, headerView, primaryButton, dividerOne, dividerTwo,
                                                                                                                    dividerThree, contentGroup, detailsGroup, iconFirst, iconSecond,
                                                                                                                    iconThird, iconFourth, iconFifth, valueText, amountText,
                                                                                                                    dateText, statusText, titleText, hintText, errorText,
                                                                                                                    noteText, labelText, detailText, countText, balanceText,
                                                                                                                    footerView);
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
                }
            }
        }
        // Example: the first twenty lookups succeed and label_text, the twenty-first, is missing.
        // id is then R.id.label_text, and the message ends in its resource name, with detail_text
        // and the later ids never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
