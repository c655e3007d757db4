/*
 * Binds the list_item layout to typed references: a ConstraintLayout root, two ImageViews, two
 * plain Views and ten MaterialTextViews. The inflate overloads create the tree and pass its root
 * to bind. bind resolves each id in turn and throws through missingId at the first one it does not
 * find, so a returned instance has every field set. The divider field is looked up under the
 * unprefixed id divider, while all the other children use listItem-prefixed ids.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


/**
 * Typed view binding for the list item layout.
 */
public final class ListItemBinding3 implements ViewBinding {
    /**
     * Private and reached only through getRoot; it is the same view that was passed to bind, cast
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView leadingImage;
    @NonNull
    public final ImageView trailingImage;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialTextView labelText;
    @NonNull
    public final MaterialTextView valueText;
    @NonNull
    public final MaterialTextView amountText;
    @NonNull
    public final MaterialTextView dateText;
    @NonNull
    public final MaterialTextView statusText;
    @NonNull
    public final MaterialTextView noteText;
    @NonNull
    public final MaterialTextView detailText;
    @NonNull
    public final MaterialTextView footerText;
    /**
     * Resolved through R.id.divider; resource ids are app-wide, so this is the same id value other
     * bindings use, and within this tree the lookup returns the first matching view it meets.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View separator;

    /**
     * Parameter order differs from field declaration order, since divider and separator come right
     * after the images. The call at the end of bind must follow this list, not the field list. Ten
     * MaterialTextView parameters sit side by side, so swapping two of them still compiles but
     * binds the wrong widget.
     */
    private ListItemBinding3(@NonNull ConstraintLayout rootView,
            @NonNull ImageView leadingImage,
            @NonNull ImageView trailingImage,
            @NonNull View divider,
            @NonNull View separator,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView labelText,
            @NonNull MaterialTextView valueText,
            @NonNull MaterialTextView amountText,
            @NonNull MaterialTextView dateText,
            @NonNull MaterialTextView statusText,
            @NonNull MaterialTextView noteText,
            @NonNull MaterialTextView detailText,
            @NonNull MaterialTextView footerText) {
        this.rootView = rootView;
        this.leadingImage = leadingImage;
        this.trailingImage = trailingImage;
        this.divider = divider;
        this.separator = separator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the returned root has no layout params from a parent and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the item root itself; attaching is done
        // separately just below.
        View root = inflater.inflate(R.layout.list_item, parent, false);
        // The caller must pass a non-null parent whenever attachToParent is true, because addView
        // is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding3 bind(@NonNull View rootView) {
        // Every lookup follows the same pattern: read the id, search the root's descendants, and
        // on null jump to missingId, which throws. The first absent id in this order is the one
        // reported.
        int idLeadingImage = R.id.listItemLeadingImage;
        ImageView leadingImage = ViewBindings.findChildViewById(rootView, idLeadingImage);
        if (leadingImage == null) {
            return missingId(rootView, idLeadingImage);
        }

        int idTrailingImage = R.id.listItemTrailingImage;
        ImageView trailingImage = ViewBindings.findChildViewById(rootView, idTrailingImage);
        if (trailingImage == null) {
            return missingId(rootView, idTrailingImage);
        }

        // Unlike its neighbours, this id has no listItem prefix.
        int idDivider = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, idDivider);
        if (divider == null) {
            return missingId(rootView, idDivider);
        }
        int idSeparator = R.id.listItemSeparator;
        View separator = ViewBindings.findChildViewById(rootView, idSeparator);
        if (separator == null) {
            return missingId(rootView, idSeparator);
        }

        int idTitleText = R.id.listItemTitle;
        MaterialTextView titleText = ViewBindings.findChildViewById(rootView, idTitleText);
        if (titleText == null) {
            return missingId(rootView, idTitleText);
        }

        int idSubtitleText = R.id.listItemSubtitle;
        MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, idSubtitleText);
        if (subtitleText == null) {
            return missingId(rootView, idSubtitleText);
        }
        int idLabelText = R.id.listItemLabel;
        MaterialTextView labelText = ViewBindings.findChildViewById(rootView, idLabelText);
        if (labelText == null) {
            return missingId(rootView, idLabelText);
        }
        int idValueText = R.id.listItemValue;
        MaterialTextView valueText = ViewBindings.findChildViewById(rootView, idValueText);
        if (valueText == null) {
            return missingId(rootView, idValueText);
        }
        int idAmountText = R.id.listItemAmount;
        MaterialTextView amountText = ViewBindings.findChildViewById(rootView, idAmountText);
        if (amountText == null) {
            return missingId(rootView, idAmountText);
        }
        int idDateText = R.id.listItemDate;
        MaterialTextView dateText = ViewBindings.findChildViewById(rootView, idDateText);
        if (dateText == null) {
            return missingId(rootView, idDateText);
        }
        int idStatusText = R.id.listItemStatus;
        MaterialTextView statusText = ViewBindings.findChildViewById(rootView, idStatusText);
        if (statusText == null) {
            return missingId(rootView, idStatusText);
        }
        int idNoteText = R.id.listItemNote;
        MaterialTextView noteText = ViewBindings.findChildViewById(rootView, idNoteText);
        if (noteText == null) {
            return missingId(rootView, idNoteText);
        }
        int idDetailText = R.id.listItemDetail;
        MaterialTextView detailText = ViewBindings.findChildViewById(rootView, idDetailText);
        if (detailText == null) {
            return missingId(rootView, idDetailText);
        }

        int idFooterText = R.id.listItemFooter;
        MaterialTextView footerText = ViewBindings.findChildViewById(rootView, idFooterText);
        if (footerText == null) {
            return missingId(rootView, idFooterText);
        }

        // The cast requires the layout root to be a ConstraintLayout, or it throws
        // ClassCastException. The arguments must stay in the constructor's parameter order.
        return new ListItemBinding3((ConstraintLayout) rootView, leadingImage, trailingImage, divider, separator,
                titleText, subtitleText,
                labelText, valueText, amountText, dateText, statusText, noteText, detailText, footerText);
    }

    /**
     * It always throws, carrying the full resource name of the missing id; the return type only
     * lets bind use it in a return statement.
     */
    @NonNull
    private static ListItemBinding3 missingId(@NonNull View rootView, int idId) {
        String missingId = rootView.getResources().getResourceName(idId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
