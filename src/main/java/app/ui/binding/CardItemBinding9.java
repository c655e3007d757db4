/*
 * Turns the card item layout into a typed holder. inflate creates the view tree from
 * R.layout.card_item_layout, may add it to a parent, and hands the root to bind. bind looks up
 * each required child by id and passes them all to the private constructor. The root must be a
 * MaterialCardView, because bind casts it both as the root and as cardView. If any lookup returns
 * null, bind stops at that id and throws a NullPointerException naming it, so a binding is built
 * only when every field is present.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;


public final class CardItemBinding9 implements ViewBinding {
    /**
     * Exposed through getRoot; in bind it is the same object as cardView.
     */
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Not looked up by id: bind fills it by casting the root itself, so this field and getRoot
     * refer to one view.
     */
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final AppCompatImageView leadingIcon;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final MaterialTextView valueText;

    @NonNull
    public final MaterialTextView captionText;

    @NonNull
    public final MaterialTextView badgeText;

    @NonNull
    public final AppCompatImageView trailingIcon;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; the parameter
     * order differs from the field order, so a new view must go in matching positions here and in
     * the call in bind.
     */
    private CardItemBinding9(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView,
            @NonNull ImageView iconImage, @NonNull AppCompatImageView leadingIcon,
            @NonNull AppCompatImageView trailingIcon, @NonNull Group contentGroup,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull MaterialTextView valueText,
            @NonNull MaterialTextView captionText, @NonNull MaterialTextView badgeText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.contentGroup = contentGroup;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.badgeText = badgeText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Form with no parent: the inflated root is not attached and gets no layout params from a
     * parent.
     */
    @NonNull
    public static CardItemBinding9 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding9 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, because LayoutInflater.inflate returns the parent
        // rather than the layout root when asked to attach, and bind needs the root; parent is
        // still passed so the root gets layout params for it.
        View root = inflater.inflate(R.layout.card_item_layout, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding9 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is set before each lookup, so after a break it names the view that was missing; if
        // idIconImage is found but idLeadingIcon is not, the block is left with id equal to
        // R.id.idLeadingIcon and later ids are never searched.
        missingId: {
            // If the root is not a MaterialCardView, this throws ClassCastException instead of the
            // missing-id error.
            MaterialCardView cardView = (MaterialCardView) rootView;

            id = R.id.idIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.idLeadingIcon;
            AppCompatImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            id = R.id.idTrailingIcon;
            AppCompatImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingId;
            }

            id = R.id.idContentGroup;
            Group contentGroup = ViewBindings.findChildViewById(rootView, id);
            if (contentGroup == null) {
                break missingId;
            }

            id = R.id.idContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.idTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.idSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.idValueText;
            MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.idCaptionText;
            MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.idBadgeText;
            MaterialTextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null; the root is cast again here,
            // and the same object is also passed as cardView.
            return new CardItemBinding9((MaterialCardView) rootView, cardView, iconImage, leadingIcon,
                    trailingIcon, contentGroup, contentLayout, titleText, subtitleText, valueText,
                    captionText, badgeText);
        }
        // Runs only after a break; getResourceName gives the package:type/entry form, so in the
        // example above the message ends in id/idLeadingIcon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
