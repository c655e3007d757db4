/*
 * Gives callers typed references to the nine child views of R.layout.layout_card under a
 * ConstraintLayout root, so screens reach them through fields rather than repeated id lookups.
 * Both inflate overloads end in bind. bind searches the given root for every required id in a
 * fixed order, then either builds the binding or throws on the first id it cannot find. A binding
 * holds nothing but these final references, captured once.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class CardBinding4 implements ViewBinding {
    /**
     * Root of the inflated card, reachable only through getRoot rather than as a public field.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView startIcon;

    @NonNull
    public final AppCompatImageView endIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView footerText;

    /**
     * Private, so instances come only from bind, which has already found every argument. The
     * constructor just stores them.
     */
    private CardBinding4(@NonNull ConstraintLayout root, @NonNull AppCompatImageView startIcon,
                                   @NonNull AppCompatImageView endIcon, @NonNull View divider,
                                   @NonNull TextView titleText, @NonNull AppCompatImageView actionIcon,
                                   @NonNull TextView valueText, @NonNull TextView captionText,
                                   @NonNull TextView detailText, @NonNull TextView footerText) {
        this.root = root;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.divider = divider;
        this.titleText = titleText;
        this.actionIcon = actionIcon;
        this.valueText = valueText;
        this.captionText = captionText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and stays detached for
     * the caller to place.
     */
    @NonNull
    public static CardBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardBinding4 inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // The inflater is never told to attach. Passing parent still lets it build layout params
        // that suit that container. The add below runs only when attachToParent is true, and then
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardBinding4 bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still set to the id that failed,
        // skipping the return. For example, if the start icon is found but idCardEndIcon is not,
        // control reaches the throw with id equal to R.id.idCardEndIcon. When several ids are
        // missing, this order decides which one is reported.
        missingId:
        {
            id = R.id.idCardStartIcon;
            AppCompatImageView startIcon = ViewBindings.findChildViewById(rootView, id);
            if (startIcon == null) {
                break missingId;
            }

            id = R.id.idCardEndIcon;
            AppCompatImageView endIcon = ViewBindings.findChildViewById(rootView, id);
            if (endIcon == null) {
                break missingId;
            }

            id = R.id.idCardDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.idCardTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.idCardActionIcon;
            AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }

            id = R.id.idCardValueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.idCardCaptionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.idCardDetailText;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.idCardFooterText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Every child was found by this point, but the cast still throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new CardBinding4((ConstraintLayout) rootView, startIcon, endIcon, divider, titleText, actionIcon, valueText, captionText, detailText, footerText);
        }
        // getResourceName turns the failing int into its readable package:id/name form, so the
        // message names the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
