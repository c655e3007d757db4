/*
 * Binds the detail_card layout, a ConstraintLayout tree, to nine typed fields for its header,
 * banner, two icons and five text views. The inflate methods create the tree and pass it to bind,
 * which can also wrap a tree inflated elsewhere. bind resolves each id in order and stops at the
 * first one it cannot find, throwing with that view's resource name. As a result, a returned
 * binding has no null field.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DetailCardBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Typed as a plain View, so only View methods are reachable through it without a cast; the
     * same holds for bannerView.
     */
    public final View headerView;

    public final ImageView startIcon;

    public final ImageView endIcon;

    public final View bannerView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView amountText;

    public final TextView dateText;

    public final TextView statusText;

    /**
     * Private so that the only way to obtain an instance is bind, after all nine lookups have
     * succeeded.
     */
    private DetailCardBinding(ConstraintLayout root, View headerView, ImageView startIcon,
            ImageView endIcon, View bannerView, TextView titleText, TextView subtitleText,
            TextView amountText, TextView dateText, TextView statusText) {
        this.root = root;
        this.headerView = headerView;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.bannerView = bannerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Without a parent the inflated root gets no container layout params; use the three-argument
     * overload when the card is placed in a known ViewGroup.
     */
    public static DetailCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attachToRoot false yields the card's own root with layout
        // params taken from parent; attachment happens below only on request.
        View root = inflater.inflate(R.layout.detail_card, parent, false);
        // A true flag with a null parent fails at addView with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailCardBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // If startIcon and endIcon are both absent, the break fires at startIcon, so only that id
        // appears in the message.
        missingId: {
            id = R.id.headerView;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.startIcon;
            ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
            if (startIcon == null) {
                break missingId;
            }

            id = R.id.endIcon;
            ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
            if (endIcon == null) {
                break missingId;
            }

            id = R.id.bannerView;
            View bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.cardTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.cardSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.cardAmountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.cardDateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.cardStatusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new DetailCardBinding((ConstraintLayout) rootView, headerView, startIcon,
                    endIcon, bannerView, titleText, subtitleText, amountText, dateText, statusText);
        }
        // Runs only after a break, when id holds the first missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
