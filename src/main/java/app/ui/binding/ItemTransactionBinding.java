/*
 * Holds typed references to the views of a transaction list item: two icons, a divider and six
 * text views inside a ConstraintLayout. inflate creates the tree from R.layout.item_transaction
 * and calls bind. bind casts the root first and then resolves nine children one after another.
 * Either every child is found and a binding is returned, or a NullPointerException names the first
 * id that had no match. The root appears twice in the result: as the private root behind getRoot
 * and as the public contentLayout.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTransactionBinding implements ViewBinding {

    /**
     * Same instance as contentLayout; bind passes the cast root for both.
     */
    private final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView iconStart;

    public final AppCompatImageView iconEnd;

    /**
     * Typed as a plain View, so a view of any type with the transactionDivider id satisfies the
     * lookup.
     */
    public final View divider;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView amountText;

    public final MaterialTextView dateText;

    public final MaterialTextView statusText;

    public final MaterialTextView labelText;

    public final MaterialTextView valueText;

    private ItemTransactionBinding(
        final ConstraintLayout layout,
        final ConstraintLayout contentLayout,
        final AppCompatImageView iconStart,
        final AppCompatImageView iconEnd,
        final View divider,
        final MaterialTextView titleText,
        final MaterialTextView subtitleText,
        final MaterialTextView amountText,
        final MaterialTextView dateText,
        final MaterialTextView statusText,
        final MaterialTextView labelText,
        final MaterialTextView valueText
    ) {

        this.rootLayout = layout;
        this.contentLayout = contentLayout;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.labelText = labelText;
        this.valueText = valueText;

    }

    /**
     * Example: if transactionDate is missing, id holds R.id.transactionDate when dateText comes
     * back null, the nested ifs fall through, and the message names that id. The later lookups for
     * status, label and value are skipped.
     */
    public static ItemTransactionBinding bind(final View view) {

        // The root is cast before any lookup, so a root of another type fails with
        // ClassCastException before a missing child could be reported.
        final ConstraintLayout layout = (ConstraintLayout) view;

        int id = R.id.iconStart;
        final AppCompatImageView iconStart = ViewBindings.findChildViewById(view, id);
        if (iconStart != null) {

            id = R.id.iconEnd;
            final AppCompatImageView iconEnd = ViewBindings.findChildViewById(view, id);
            if (iconEnd != null) {

                id = R.id.transactionDivider;
                final View divider = ViewBindings.findChildViewById(view, id);
                if (divider != null) {

                    id = R.id.titleText;
                    final MaterialTextView titleText = ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {

                        id = R.id.transactionSubtitle;
                        final MaterialTextView subtitleText = ViewBindings.findChildViewById(view, id);
                        if (subtitleText != null) {

                            id = R.id.transactionAmount;
                            final MaterialTextView amountText = ViewBindings.findChildViewById(view, id);
                            if (amountText != null) {

                                id = R.id.transactionDate;
                                final MaterialTextView dateText = ViewBindings.findChildViewById(view, id);
                                if (dateText != null) {

                                    id = R.id.transactionStatus;
                                    final MaterialTextView statusText = ViewBindings.findChildViewById(view, id);
                                    if (statusText != null) {

                                        id = R.id.transactionLabel;
                                        final MaterialTextView labelText = ViewBindings.findChildViewById(view, id);
                                        if (labelText != null) {

                                            id = R.id.transactionValue;
                                            final MaterialTextView valueText = ViewBindings.findChildViewById(view, id);
                                            if (valueText != null) {

                                                // layout is passed twice, filling both the private
                                                // root and contentLayout.
                                                return new ItemTransactionBinding(layout, layout, iconStart, iconEnd, divider, titleText, subtitleText, amountText, dateText, statusText, labelText, valueText);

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

        // Only reached after a null lookup; id still holds the last id searched.
        final String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));

    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ItemTransactionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it
     * otherwise.
     */
    public static ItemTransactionBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {

        // attachToParent is not forwarded to the inflater, so the call returns the item root
        // rather than the parent, and bind can search and cast that root. Attaching is done by
        // hand below.
        final View root = inflater.inflate(R.layout.item_transaction, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);

    }

}
