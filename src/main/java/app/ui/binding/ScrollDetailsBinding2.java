/*
 * Binds the scroll_details layout, a NestedScrollView holding eighteen required children: a
 * divider, three icons, thirteen text views and a footer view. bind walks them in the
 * constructor's parameter order with one nested null check per lookup, so the first absent child
 * ends the search and is named in a NullPointerException. On success each looked-up field is
 * non-null, and because the fields are final, a binding keeps referring to the views found at bind
 * time. The inflate overloads are the entry points when no view exists yet.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class ScrollDetailsBinding2 implements ViewBinding {
    private final androidx.core.widget.NestedScrollView root;

    /**
     * Found by R.id.idDivider, the same id SelectionListBinding uses for separatorOne; each lookup
     * searches only under the root given to bind, so the two layouts do not interfere.
     */
    public final android.view.View divider;

    public final androidx.appcompat.widget.AppCompatImageView firstIcon;

    public final androidx.appcompat.widget.AppCompatImageView secondIcon;

    public final androidx.appcompat.widget.AppCompatImageView thirdIcon;

    public final com.google.android.material.textview.MaterialTextView titleText;

    public final com.google.android.material.textview.MaterialTextView subtitleText;

    public final com.google.android.material.textview.MaterialTextView amountText;

    public final com.google.android.material.textview.MaterialTextView dateText;

    public final com.google.android.material.textview.MaterialTextView statusText;

    public final com.google.android.material.textview.MaterialTextView referenceText;

    public final com.google.android.material.textview.MaterialTextView typeText;

    public final com.google.android.material.textview.MaterialTextView feeText;

    public final com.google.android.material.textview.MaterialTextView totalText;

    public final com.google.android.material.textview.MaterialTextView balanceText;

    public final com.google.android.material.textview.MaterialTextView noteText;

    public final com.google.android.material.textview.MaterialTextView payerText;

    public final com.google.android.material.textview.MaterialTextView payeeText;

    public final android.view.View footer;

    /**
     * Parameter order must match the argument list in bind exactly. Many parameters share the type
     * MaterialTextView, so a swap there would still compile but would put text views in the wrong
     * fields.
     */
    private ScrollDetailsBinding2(androidx.core.widget.NestedScrollView root,
            android.view.View divider,
            androidx.appcompat.widget.AppCompatImageView firstIcon,
            androidx.appcompat.widget.AppCompatImageView secondIcon,
            androidx.appcompat.widget.AppCompatImageView thirdIcon,
            com.google.android.material.textview.MaterialTextView titleText,
            com.google.android.material.textview.MaterialTextView subtitleText,
            com.google.android.material.textview.MaterialTextView amountText,
            com.google.android.material.textview.MaterialTextView dateText,
            com.google.android.material.textview.MaterialTextView statusText,
            com.google.android.material.textview.MaterialTextView referenceText,
            com.google.android.material.textview.MaterialTextView typeText,
            com.google.android.material.textview.MaterialTextView feeText,
            com.google.android.material.textview.MaterialTextView totalText,
            com.google.android.material.textview.MaterialTextView balanceText,
            com.google.android.material.textview.MaterialTextView noteText,
            com.google.android.material.textview.MaterialTextView payerText,
            com.google.android.material.textview.MaterialTextView payeeText,
            android.view.View footer) {
        this.root = root;
        this.divider = divider;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.referenceText = referenceText;
        this.typeText = typeText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.balanceText = balanceText;
        this.noteText = noteText;
        this.payerText = payerText;
        this.payeeText = payeeText;
        this.footer = footer;
    }

    @Override
    public androidx.core.widget.NestedScrollView getRoot() {
        // Returns the same NestedScrollView that was passed to bind, narrowed from the interface's
        // View type.
        return root;
    }

    public static ScrollDetailsBinding2 bind(View rootView) {
        int id;
        // Searches only under rootView; because of the eighteen levels of nesting, a missing
        // divider means none of the other seventeen lookups run.
        id = R.id.idDivider; View divider = ViewBindings.findChildViewById(rootView, id); if (divider != null) {
        id = R.id.idFirstIcon; AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id); if (firstIcon != null) {
        id = R.id.idSecondIcon; AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id); if (secondIcon != null) {
        id = R.id.idThirdIcon; AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id); if (thirdIcon != null) {
        // Thirteen MaterialTextView lookups start here. findChildViewById is generic, so the
        // declared type fixes the cast, and a view of another class under one of these ids fails
        // with ClassCastException at the assignment.
        id = R.id.idTitleText; MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id); if (titleText != null) {
        id = R.id.idSubtitleText; MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id); if (subtitleText != null) {
        id = R.id.idAmountText; MaterialTextView amountText = ViewBindings.findChildViewById(rootView, id); if (amountText != null) {
        id = R.id.idDateText; MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id); if (dateText != null) {
        id = R.id.idStatusText; MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id); if (statusText != null) {
        id = R.id.idReferenceText; MaterialTextView referenceText = ViewBindings.findChildViewById(rootView, id); if (referenceText != null) {
        id = R.id.idTypeText; MaterialTextView typeText = ViewBindings.findChildViewById(rootView, id); if (typeText != null) {
        id = R.id.idFeeText; MaterialTextView feeText = ViewBindings.findChildViewById(rootView, id); if (feeText != null) {
        id = R.id.idTotalText; MaterialTextView totalText = ViewBindings.findChildViewById(rootView, id); if (totalText != null) {
        id = R.id.idBalanceText; MaterialTextView balanceText = ViewBindings.findChildViewById(rootView, id); if (balanceText != null) {
        id = R.id.idNoteText; MaterialTextView noteText = ViewBindings.findChildViewById(rootView, id); if (noteText != null) {
        id = R.id.idPayerText; MaterialTextView payerText = ViewBindings.findChildViewById(rootView, id); if (payerText != null) {
        id = R.id.idPayeeText; MaterialTextView payeeText = ViewBindings.findChildViewById(rootView, id); if (payeeText != null) {
        // Last lookup; reaching the return below means all eighteen children were found.
        id = R.id.idFooter; View footer = ViewBindings.findChildViewById(rootView, id); if (footer != null) {
                    // The cast comes last, after all lookups, so a wrong root type shows up as
                    // ClassCastException only when every child exists.
                    return new ScrollDetailsBinding2((androidx.core.widget.NestedScrollView) rootView, divider, firstIcon, secondIcon, thirdIcon, titleText, subtitleText, amountText, dateText, statusText, referenceText, typeText, feeText, totalText, balanceText, noteText, payerText, payeeText, footer); }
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

        // Example: with every view present except idNoteText, the lookups through idBalanceText
        // pass, id is set to R.id.idNoteText, and the check fails. Control then drops through all
        // the closing braces to here, so the message names idNoteText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ScrollDetailsBinding2 inflate(LayoutInflater inflater) {
        // No parent and no attaching: the caller must add getRoot to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static ScrollDetailsBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout's root rather than parent.
        View view = inflater.inflate(R.layout.scroll_details, parent, false);
        if (attachToParent) {
            // Adding after inflating keeps the layout params that were generated from parent.
            parent.addView(view);
        }
        return bind(view);
    }
}
