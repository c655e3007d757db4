/*
 * Binds a card summary layout whose root is a MaterialCardView holding an image and four text
 * views. The inflate methods build the view tree from the layout resource and pass its root to
 * bind, which looks up each child by id in a fixed order and either returns a binding with all the
 * references or throws, naming the first id it could not find. bind casts the root first, so a
 * layout whose root is not a MaterialCardView fails with ClassCastException before any lookup
 * runs.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;


public final class CardSummaryBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final MaterialCardView card;
    public final AppCompatImageView image;
    public final MaterialTextView label;
    public final MaterialTextView amount;
    public final MaterialTextView date;
    public final MaterialTextView status;
    private CardSummaryBinding(MaterialCardView rootView, MaterialCardView card, AppCompatImageView image,
            MaterialTextView label, MaterialTextView amount, MaterialTextView date, MaterialTextView status) {
        this.rootView = rootView;
        this.card = card;
        this.image = image;
        this.label = label;
        this.amount = amount;
        this.date = date;
        this.status = status;
    }
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
    /**
     * Inflates without a parent, so no container supplies layout params and nothing is attached.
     */
    @NonNull
    public static CardSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
    @NonNull
    public static CardSummaryBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            ViewGroup viewGroup,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. attachToRoot
        // stays false and the next line attaches the view instead, which needs a non-null
        // viewGroup whenever attachToParent is true.
        View rootView = inflater.inflate(R.layout.layout_card_summary, viewGroup, false);
        if (attachToParent) viewGroup.addView(rootView);
        return bind(rootView);
    }
    @NonNull
    public static CardSummaryBinding bind(@NonNull View rootView) {
        int id;
        // The root view is the card itself
        MaterialCardView card = (MaterialCardView)rootView;
        // Each id is stored before its lookup, so a break leaves id naming the view that failed.
        // For example, with the image and label present but idAmount absent, id ends as
        // R.id.idAmount.
        missingId: {
            id = R.id.idImage;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if(image == null) break missingId;
            id = R.id.idLabel;
            MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
            if(label == null) break missingId;
            id = R.id.idAmount;
            MaterialTextView amount = ViewBindings.findChildViewById(rootView, id);
            if(amount == null) break missingId;
            id = R.id.idDate;
            MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
            if(date == null) break missingId;
            id = R.id.idStatus;
            MaterialTextView status = ViewBindings.findChildViewById(rootView, id);
            if(status == null) break missingId;
            // card is passed twice, as the root and as the card field, so both refer to one view.
            return new CardSummaryBinding(card, card, image, label, amount, date, status);
        }
        // id holds the first required view that was not found
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
