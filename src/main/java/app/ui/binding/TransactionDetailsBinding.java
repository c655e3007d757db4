/*
 * Binds a layout rooted at a NestedScrollView holding a divider view, two images and seventeen
 * text views. bind runs twenty lookups in field order, each guarded by a null check, and
 * constructs the binding only when every one succeeds. The first failure ends the chain, and the
 * thrown NullPointerException names that id's resource. The inflate methods build the tree from
 * the layout resource and then call bind, so every path goes through the same checks. All fields
 * are final and assigned once by the private constructor.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class TransactionDetailsBinding implements ViewBinding {
    private final NestedScrollView rootView;
    /**
     * Declared as a plain View, so the lookup accepts whatever view class carries
     * idDetailsDivider.
     */
    public final View detailsDivider;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TextView summaryTitle;
    public final TextView summaryValue;
    public final TextView balanceText;
    public final TextView balanceValue;
    public final TextView sourceText;
    public final TextView sourceValue;
    public final TextView destinationText;
    public final TextView destinationValue;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView referenceText;
    public final TextView referenceValue;
    public final TextView statusText;
    public final TextView statusValue;
    public final TextView noteText;
    public final TextView noteValue;
    public final TextView footerText;
    /**
     * Arguments are stored in the order received, and the single call in bind passes them in field
     * order. Adding a field therefore means updating the parameter list, the assignments and that
     * call together.
     */
    private TransactionDetailsBinding(NestedScrollView rootView, View detailsDivider, ImageView firstImage,
            ImageView secondImage, TextView summaryTitle, TextView summaryValue, TextView balanceText,
            TextView balanceValue, TextView sourceText, TextView sourceValue, TextView destinationText,
            TextView destinationValue, TextView dateText, TextView timeText, TextView referenceText,
            TextView referenceValue, TextView statusText, TextView statusValue, TextView noteText,
            TextView noteValue, TextView footerText) {
        this.rootView = rootView;
        this.detailsDivider = detailsDivider;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.summaryTitle = summaryTitle;
        this.summaryValue = summaryValue;
        this.balanceText = balanceText;
        this.balanceValue = balanceValue;
        this.sourceText = sourceText;
        this.sourceValue = sourceValue;
        this.destinationText = destinationText;
        this.destinationValue = destinationValue;
        this.dateText = dateText;
        this.timeText = timeText;
        this.referenceText = referenceText;
        this.referenceValue = referenceValue;
        this.statusText = statusText;
        this.statusValue = statusValue;
        this.noteText = noteText;
        this.noteValue = noteValue;
        this.footerText = footerText;
    }
    /**
     * Returns the root typed as NestedScrollView, narrowing ViewBinding's View return type.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
    /**
     * Delegates with a null parent and no attaching, so the root carries no parent layout params.
     */
    @NonNull
    public static TransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
    @NonNull
    public static TransactionDetailsBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            ViewGroup viewGroup,
            boolean attachToParent) {
        // The parent, if given, only shapes layout params because attachToRoot is false. The
        // following line attaches on request and then requires viewGroup to be non-null.
        View rootView = inflater.inflate(R.layout.layout_transaction_details, viewGroup, false);
        if (attachToParent) viewGroup.addView(rootView);
        return bind(rootView);
    }
    @NonNull
    public static TransactionDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned before its lookup, so a break leaves id on the failed view. For
        // example, with the first ten views found but idDestinationValue missing, the eleventh
        // check breaks with id = R.id.idDestinationValue and the message names that resource.
        missingId: {
            id = R.id.idDetailsDivider;
            View detailsDivider = ViewBindings.findChildViewById(rootView, id);
            if(detailsDivider == null) break missingId;
            id = R.id.idFirstImage;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if(firstImage == null) break missingId;
            id = R.id.idSecondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if(secondImage == null) break missingId;
            id = R.id.idSummaryTitle;
            TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
            if(summaryTitle == null) break missingId;
            id = R.id.idSummaryValue;
            TextView summaryValue = ViewBindings.findChildViewById(rootView, id);
            if(summaryValue == null) break missingId;
            id = R.id.idBalanceText;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if(balanceText == null) break missingId;
            id = R.id.idBalanceValue;
            TextView balanceValue = ViewBindings.findChildViewById(rootView, id);
            if(balanceValue == null) break missingId;
            id = R.id.idSourceText;
            TextView sourceText = ViewBindings.findChildViewById(rootView, id);
            if(sourceText == null) break missingId;
            id = R.id.idSourceValue;
            TextView sourceValue = ViewBindings.findChildViewById(rootView, id);
            if(sourceValue == null) break missingId;
            id = R.id.idDestinationText;
            TextView destinationText = ViewBindings.findChildViewById(rootView, id);
            if(destinationText == null) break missingId;
            id = R.id.idDestinationValue;
            TextView destinationValue = ViewBindings.findChildViewById(rootView, id);
            if(destinationValue == null) break missingId;
            id = R.id.idDateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if(dateText == null) break missingId;
            id = R.id.idTimeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if(timeText == null) break missingId;
            id = R.id.idReferenceText;
            TextView referenceText = ViewBindings.findChildViewById(rootView, id);
            if(referenceText == null) break missingId;
            id = R.id.idReferenceValue;
            TextView referenceValue = ViewBindings.findChildViewById(rootView, id);
            if(referenceValue == null) break missingId;
            id = R.id.idStatusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if(statusText == null) break missingId;
            id = R.id.idStatusValue;
            TextView statusValue = ViewBindings.findChildViewById(rootView, id);
            if(statusValue == null) break missingId;
            id = R.id.idNoteText;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if(noteText == null) break missingId;
            id = R.id.idNoteValue;
            TextView noteValue = ViewBindings.findChildViewById(rootView, id);
            if(noteValue == null) break missingId;
            id = R.id.idFooterText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            // The last check is inverted: a present footerText builds the binding, while a null
            // one drops out with id = R.id.idFooterText.
            if(footerText != null) {
                // The cast runs only after all twenty lookups pass, so a root that is not a
                // NestedScrollView yields ClassCastException rather than the missing-view
                // exception.
                return new TransactionDetailsBinding((NestedScrollView)rootView, detailsDivider, firstImage,
                        secondImage, summaryTitle, summaryValue, balanceText, balanceValue, sourceText,
                        sourceValue, destinationText, destinationValue, dateText, timeText, referenceText,
                        referenceValue, statusText, statusValue, noteText, noteValue, footerText);
            }
        }
        // id holds the first required view that was not found
        String resourceName = rootView.getResources().getResourceName(id);
        // Reached only by a break or by a null footerText; the message joins the fixed prefix with
        // the resource name returned by getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
