/*
 * Binds the cards layout, whose root is a ScrollView, to twenty typed view fields and to two
 * nested bindings for included rows. Callers either inflate the layout through inflate or
 * inflateWithParent, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up each id in a fixed order and calls the private constructor only after every lookup
 * has succeeded. The first id it cannot find stops the whole bind with a NullPointerException
 * naming that id's resource entry.
 */
package app.ui.binding;

import digital.neobank.databinding.IncludedLayout2Binding;
import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implementing ViewBinding lets generic code reach the inflated root through getRoot. Every field
 * is public and final, so each is assigned exactly once by the constructor and cannot be replaced
 * later.
 */
public final class CardsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same object that was passed to
     * bind, cast to ScrollView without any other check.
     */
    private final ScrollView rootView;

    /**
     * Each public view reference holds the view that was present when bind ran. Because the fields
     * are final, they are never refreshed if the hierarchy changes after binding.
     */
    public final ConstraintLayout topLayout;
    public final AppCompatImageView iconView;
    public final ConstraintLayout cardLayout;
    public final RelativeLayout badgeLayout;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final MaterialButton actionButton;
    public final MaterialCheckBox checkBox;
    public final LinearLayout listLayout;
    public final MaterialTextView titleText;
    public final CardView firstCard;
    public final CardView secondCard;
    public final MaterialTextView descriptionText;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconFour;
    public final AppCompatImageView iconFive;
    /**
     * These are nested bindings, not views, built from the views found under cards_first_row and
     * cards_second_row. Callers reach each row's own children through these objects rather than
     * through ids on this root.
     */
    public final IncludedLayout2Binding firstRow;
    public final IncludedLayout2Binding secondRow;
    public final MaterialTextView labelText;
    public final MaterialTextView valueText;

    /**
     * Private, so instances come only from bind, which passes arguments only after all its lookups
     * have succeeded. The constructor itself does no checking and just stores each reference.
     */
    private CardsBinding(
            ScrollView rootView,
            ConstraintLayout topLayout,
            AppCompatImageView iconView,
            ConstraintLayout cardLayout,
            RelativeLayout badgeLayout,
            ConstraintLayout firstLayout,
            ConstraintLayout secondLayout,
            MaterialButton actionButton,
            MaterialCheckBox checkBox,
            LinearLayout listLayout,
            MaterialTextView titleText,
            CardView firstCard,
            CardView secondCard,
            MaterialTextView descriptionText,
            AppCompatImageView iconOne,
            AppCompatImageView iconTwo,
            AppCompatImageView iconThree,
            AppCompatImageView iconFour,
            AppCompatImageView iconFive,
            IncludedLayout2Binding firstRow,
            IncludedLayout2Binding secondRow,
            MaterialTextView labelText,
            MaterialTextView valueText) {
        this.rootView = rootView;
        this.topLayout = topLayout;
        this.iconView = iconView;
        this.cardLayout = cardLayout;
        this.badgeLayout = badgeLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.actionButton = actionButton;
        this.checkBox = checkBox;
        this.listLayout = listLayout;
        this.titleText = titleText;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.descriptionText = descriptionText;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    /**
     * Each lookup is nested under the previous null check, so control reaches the constructor only
     * when every required id resolved. viewId is reassigned before every lookup. When a lookup
     * returns null and execution drops out of the nesting, viewId therefore still holds the id
     * that failed, and the final throw reports it. A view found under an id but of a different
     * class fails at its cast with a ClassCastException instead, before any null check.
     */
    public static CardsBinding bind(View rootView) {
        int viewId = R.id.cards_top_layout;
        // The cast is applied directly to the lookup result. A null result stays null through the
        // cast, so a missing view reaches the check below instead of throwing here.
        ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (topLayout != null) {
            viewId = R.id.cards_icon;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (iconView != null) {
                viewId = R.id.cards_card_layout;
                ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
                if (cardLayout != null) {
                    viewId = R.id.cards_badge_layout;
                    RelativeLayout badgeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                    if (badgeLayout != null) {
                        viewId = R.id.cards_first_layout;
                        ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
                        if (firstLayout != null) {
                            viewId = R.id.cards_second_layout;
                            ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
                            if (secondLayout != null) {
                                viewId = R.id.cards_action_button;
                                MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
                                if (actionButton != null) {
                                    viewId = R.id.cards_check_box;
                                    MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, viewId);
                                    if (checkBox != null) {
                                        viewId = R.id.cards_list_layout;
                                        LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                                        if (listLayout != null) {
                                            viewId = R.id.cards_title_text;
                                            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
                                            if (titleText != null) {
                                                viewId = R.id.cards_first_card;
                                                CardView firstCard = (CardView) ViewBindings.findChildViewById(rootView, viewId);
                                                if (firstCard != null) {
                                                    viewId = R.id.cards_second_card;
                                                    CardView secondCard = (CardView) ViewBindings.findChildViewById(rootView, viewId);
                                                    if (secondCard != null) {
                                                        viewId = R.id.cards_description_text;
                                                        MaterialTextView descriptionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                        if (descriptionText != null) {
                                                            viewId = R.id.cards_icon_one;
                                                            AppCompatImageView iconOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                            if (iconOne != null) {
                                                                viewId = R.id.cards_icon_two;
                                                                AppCompatImageView iconTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                                if (iconTwo != null) {
                                                                    viewId = R.id.cards_icon_three;
                                                                    AppCompatImageView iconThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (iconThree != null) {
                                                                        viewId = R.id.cards_icon_four;
                                                                        AppCompatImageView iconFour = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (iconFour != null) {
                                                                            viewId = R.id.cards_icon_five;
                                                                            AppCompatImageView iconFive = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                                            if (iconFive != null) {
                                                                                viewId = R.id.cards_first_row;
                                                                                // The two rows are included layouts bound by
                                                                                // IncludedLayout2Binding, which runs its own checks
                                                                                // and can throw on its own missing children.
                                                                                View firstRowView = ViewBindings.findChildViewById(rootView, viewId);
                                                                                // Only the presence of the row's root view is
                                                                                // checked here. The nested bind is then called at
                                                                                // once, so any exception it throws escapes this
                                                                                // method before the second row and the label and
                                                                                // value texts are looked up.
                                                                                if (firstRowView != null) {
                                                                                    IncludedLayout2Binding firstRow = IncludedLayout2Binding.bind(firstRowView);
                                                                                    viewId = R.id.cards_second_row;
                                                                                    View secondRowView = ViewBindings.findChildViewById(rootView, viewId);
                                                                                    if (secondRowView != null) {
                                                                                        // The second row gets its own nested binding,
                                                                                        // created from a separately found view under a
                                                                                        // different id from the first row.
                                                                                        IncludedLayout2Binding secondRow = IncludedLayout2Binding.bind(secondRowView);
                                                                                        viewId = R.id.cards_label_text;
                                                                                        MaterialTextView labelText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                        if (labelText != null) {
                                                                                            viewId = R.id.cards_value_text;
                                                                                            MaterialTextView valueText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                            if (valueText != null) {
                                                                                                // The root is cast to ScrollView only at this point,
                                                                                                // after every child lookup. A root of some other
                                                                                                // type therefore shows up as a ClassCastException
                                                                                                // only once all children have been found.
                                                                                                return new CardsBinding(
                                                                                                        (ScrollView) rootView,
                                                                                                        topLayout,
                                                                                                        iconView,
                                                                                                        cardLayout,
                                                                                                        badgeLayout,
                                                                                                        firstLayout,
                                                                                                        secondLayout,
                                                                                                        actionButton,
                                                                                                        checkBox,
                                                                                                        listLayout,
                                                                                                        titleText,
                                                                                                        firstCard,
                                                                                                        secondCard,
                                                                                                        descriptionText,
                                                                                                        iconOne,
                                                                                                        iconTwo,
                                                                                                        iconThree,
                                                                                                        iconFour,
                                                                                                        iconFive,
                                                                                                        firstRow,
                                                                                                        secondRow,
                                                                                                        labelText,
                                                                                                        valueText);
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
        // Reached only by falling out of the nesting after a null lookup. getResourceName turns
        // the numeric id into its package:type/entry resource name. For example, if valueText is
        // missing, viewId is left at R.id.cards_value_text and the message names that entry.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }

    /**
     * Inflates with no parent: it passes null and false, so the root receives no layout params
     * from a parent and stays detached for the caller to place.
     */
    public static CardsBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Inflation always passes false for attaching, so parent is used only to build the root's
     * layout params; the root is then added by hand when requested. parent must be non-null
     * whenever attachToParent is true, because addView is called on it directly. bind runs after
     * addView, so a failed bind throws with the root already attached to the parent.
     */
    public static CardsBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs against the freshly inflated root, so the cards layout must declare every id
        // that bind requires.
        return bind(root);
    }

    @Override
    public ScrollView getRoot() {
        // Returns the stored ScrollView typed narrowly, so callers can use scroll methods without
        // casting.
        return rootView;
    }
}
