/*
 * Binds the info_panel layout to typed view references. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up 25 child views by resource ID, casts each to
 * its expected widget type, and stops at the first one that is absent. The resulting object holds
 * those references in public final fields, together with the root, which getRoot returns for
 * placing on screen. Callers either inflate through this class or pass an already inflated
 * info_panel root to bind; a layout lacking any of these IDs cannot be bound.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class InfoPanelBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to ConstraintLayout. It is private and final, so callers reach
     * it only through getRoot and cannot replace it.
     */
    private final ConstraintLayout root;
    /**
     * Public final references to the child views, one per required ID. Each is non-null once
     * construction succeeds, because bind rejects any absent view before the constructor runs, so
     * callers need no null checks.
     */
    public final ImageView logo;
    /**
     * A ConstraintLayout Barrier is a helper that positions against the edges of the views it
     * references. It is still looked up by ID and required like any visible widget.
     */
    public final androidx.constraintlayout.widget.Barrier headerBarrier;
    public final ImageView thumbnail;
    public final ConstraintLayout contentLayout;
    public final MaterialTextView headline;
    public final MaterialTextView caption;
    /**
     * Declared as plain View, so bind performs no cast for it and accepts a widget of any class
     * carrying the divider ID.
     */
    public final View divider;
    /**
     * bind's cast for arrowStart and arrowEnd needs the inflated view to be an AppCompatImageView
     * or a subclass. A plain ImageView with either ID would raise ClassCastException.
     */
    public final AppCompatImageView arrowStart;
    public final AppCompatImageView arrowEnd;
    /**
     * label, badgeText and countText are typed as plain TextView, so any TextView subclass with
     * these IDs binds. The MaterialTextView fields accept only MaterialTextView or its subclasses.
     */
    public final TextView label;
    public final ConstraintLayout footerLayout;
    public final MaterialTextView captionTop;
    public final MaterialTextView captionBottom;
    public final MaterialTextView amountText;
    public final MaterialTextView taxText;
    public final MaterialTextView totalText;
    public final MaterialTextView discountText;
    public final MaterialTextView shippingText;
    public final MaterialTextView noteText;
    public final MaterialTextView dueText;
    public final MaterialTextView balanceText;
    public final MaterialTextView paymentText;
    public final TextView badgeText;
    public final TextView countText;
    public final ConstraintLayout actionLayout;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. Parameters are positional and many share a type, so swapping two MaterialTextView
     * arguments would compile and silently mislabel views.
     */
    private InfoPanelBinding(
            ConstraintLayout root,
            ImageView logo,
            androidx.constraintlayout.widget.Barrier headerBarrier,
            ImageView thumbnail,
            ConstraintLayout contentLayout,
            MaterialTextView headline,
            MaterialTextView caption,
            View divider,
            AppCompatImageView arrowStart,
            AppCompatImageView arrowEnd,
            TextView label,
            ConstraintLayout footerLayout,
            MaterialTextView captionTop,
            MaterialTextView captionBottom,
            MaterialTextView amountText,
            MaterialTextView taxText,
            MaterialTextView totalText,
            MaterialTextView discountText,
            MaterialTextView shippingText,
            MaterialTextView noteText,
            MaterialTextView dueText,
            MaterialTextView balanceText,
            MaterialTextView paymentText,
            TextView badgeText,
            TextView countText,
            ConstraintLayout actionLayout) {
        // Plain reference assignments with no validation; the checks all live in bind.
        this.root = root;
        this.logo = logo;
        this.headerBarrier = headerBarrier;
        this.thumbnail = thumbnail;
        this.contentLayout = contentLayout;
        this.headline = headline;
        this.caption = caption;
        this.divider = divider;
        this.arrowStart = arrowStart;
        this.arrowEnd = arrowEnd;
        this.label = label;
        this.footerLayout = footerLayout;
        this.captionTop = captionTop;
        this.captionBottom = captionBottom;
        this.amountText = amountText;
        this.taxText = taxText;
        this.totalText = totalText;
        this.discountText = discountText;
        this.shippingText = shippingText;
        this.noteText = noteText;
        this.dueText = dueText;
        this.balanceText = balanceText;
        this.paymentText = paymentText;
        this.badgeText = badgeText;
        this.countText = countText;
        this.actionLayout = actionLayout;
    }

    /**
     * Resolves each required ID against the given view's descendants in field order, casting as it
     * goes. The first absent ID ends the call with a NullPointerException whose message carries
     * the resource name, of the form package:id/logo, and later IDs are never checked. A view
     * found with the wrong class raises ClassCastException from its cast instead. On success, the
     * given view itself, cast to ConstraintLayout, becomes the root.
     */
    public static InfoPanelBinding bind(View view) {
        // Every block follows one pattern: read the ID constant, find the view, then check it.
        // Adding a view means adding a block here, a field, a constructor parameter and an
        // argument at the same position in the constructor call below.
        int id_logo = R.id.logo;
        // A null result passes the cast without error and reaches the check below. A present view
        // of another class throws at the cast.
        ImageView logo = (ImageView) ViewBindings.findChildViewById(view, id_logo);
        if (logo == null) {
            // The name is resolved only on the failure path, so a complete layout never pays for
            // it. getResourceName throws Resources.NotFoundException if the ID has no resource
            // entry.
            String missingId = view.getResources().getResourceName(id_logo);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_headerBarrier = R.id.header_barrier;
        androidx.constraintlayout.widget.Barrier headerBarrier = (androidx.constraintlayout.widget.Barrier) ViewBindings.findChildViewById(view, id_headerBarrier);
        if (headerBarrier == null) {
            String missingId = view.getResources().getResourceName(id_headerBarrier);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_thumbnail = R.id.thumbnail;
        ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, id_thumbnail);
        if (thumbnail == null) {
            String missingId = view.getResources().getResourceName(id_thumbnail);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_contentLayout = R.id.content_layout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id_contentLayout);
        if (contentLayout == null) {
            String missingId = view.getResources().getResourceName(id_contentLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_headline = R.id.headline;
        MaterialTextView headline = (MaterialTextView) ViewBindings.findChildViewById(view, id_headline);
        if (headline == null) {
            String missingId = view.getResources().getResourceName(id_headline);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_caption = R.id.caption;
        MaterialTextView caption = (MaterialTextView) ViewBindings.findChildViewById(view, id_caption);
        if (caption == null) {
            String missingId = view.getResources().getResourceName(id_caption);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_divider = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, id_divider);
        if (divider == null) {
            String missingId = view.getResources().getResourceName(id_divider);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_arrowStart = R.id.arrow_start;
        AppCompatImageView arrowStart = (AppCompatImageView) ViewBindings.findChildViewById(view, id_arrowStart);
        if (arrowStart == null) {
            String missingId = view.getResources().getResourceName(id_arrowStart);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_arrowEnd = R.id.arrow_end;
        AppCompatImageView arrowEnd = (AppCompatImageView) ViewBindings.findChildViewById(view, id_arrowEnd);
        if (arrowEnd == null) {
            String missingId = view.getResources().getResourceName(id_arrowEnd);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_label = R.id.label;
        TextView label = (TextView) ViewBindings.findChildViewById(view, id_label);
        if (label == null) {
            String missingId = view.getResources().getResourceName(id_label);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Nested layouts are bound as single references. Views inside them are still reached by
        // the flat lookups here, because findViewById searches the whole subtree, not only direct
        // children.
        int id_footerLayout = R.id.footer_layout;
        ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id_footerLayout);
        if (footerLayout == null) {
            String missingId = view.getResources().getResourceName(id_footerLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_captionTop = R.id.caption_top;
        MaterialTextView captionTop = (MaterialTextView) ViewBindings.findChildViewById(view, id_captionTop);
        if (captionTop == null) {
            String missingId = view.getResources().getResourceName(id_captionTop);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_captionBottom = R.id.caption_bottom;
        MaterialTextView captionBottom = (MaterialTextView) ViewBindings.findChildViewById(view, id_captionBottom);
        if (captionBottom == null) {
            String missingId = view.getResources().getResourceName(id_captionBottom);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A run of MaterialTextView lookups from amount_text to payment_text. Their order affects
        // only which missing ID is reported first. For example, if both tax_text and due_text were
        // absent, the message would name tax_text.
        int id_amountText = R.id.amount_text;
        MaterialTextView amountText = (MaterialTextView) ViewBindings.findChildViewById(view, id_amountText);
        if (amountText == null) {
            String missingId = view.getResources().getResourceName(id_amountText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_taxText = R.id.tax_text;
        MaterialTextView taxText = (MaterialTextView) ViewBindings.findChildViewById(view, id_taxText);
        if (taxText == null) {
            String missingId = view.getResources().getResourceName(id_taxText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_totalText = R.id.total_text;
        MaterialTextView totalText = (MaterialTextView) ViewBindings.findChildViewById(view, id_totalText);
        if (totalText == null) {
            String missingId = view.getResources().getResourceName(id_totalText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_discountText = R.id.discount_text;
        MaterialTextView discountText = (MaterialTextView) ViewBindings.findChildViewById(view, id_discountText);
        if (discountText == null) {
            String missingId = view.getResources().getResourceName(id_discountText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_shippingText = R.id.shipping_text;
        MaterialTextView shippingText = (MaterialTextView) ViewBindings.findChildViewById(view, id_shippingText);
        if (shippingText == null) {
            String missingId = view.getResources().getResourceName(id_shippingText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_noteText = R.id.note_text;
        MaterialTextView noteText = (MaterialTextView) ViewBindings.findChildViewById(view, id_noteText);
        if (noteText == null) {
            String missingId = view.getResources().getResourceName(id_noteText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_dueText = R.id.due_text;
        MaterialTextView dueText = (MaterialTextView) ViewBindings.findChildViewById(view, id_dueText);
        if (dueText == null) {
            String missingId = view.getResources().getResourceName(id_dueText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_balanceText = R.id.balance_text;
        MaterialTextView balanceText = (MaterialTextView) ViewBindings.findChildViewById(view, id_balanceText);
        if (balanceText == null) {
            String missingId = view.getResources().getResourceName(id_balanceText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_paymentText = R.id.payment_text;
        MaterialTextView paymentText = (MaterialTextView) ViewBindings.findChildViewById(view, id_paymentText);
        if (paymentText == null) {
            String missingId = view.getResources().getResourceName(id_paymentText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_badgeText = R.id.badge_text;
        TextView badgeText = (TextView) ViewBindings.findChildViewById(view, id_badgeText);
        if (badgeText == null) {
            String missingId = view.getResources().getResourceName(id_badgeText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_countText = R.id.count_text;
        TextView countText = (TextView) ViewBindings.findChildViewById(view, id_countText);
        if (countText == null) {
            String missingId = view.getResources().getResourceName(id_countText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int id_actionLayout = R.id.action_layout;
        ConstraintLayout actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id_actionLayout);
        if (actionLayout == null) {
            String missingId = view.getResources().getResourceName(id_actionLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast runs last. A layout whose children all resolve but whose root is not a
        // ConstraintLayout therefore fails here with ClassCastException, after every lookup has
        // already run.
        return new InfoPanelBinding(
                (ConstraintLayout) view,
                logo,
                headerBarrier,
                thumbnail,
                contentLayout,
                headline,
                caption,
                divider,
                arrowStart,
                arrowEnd,
                label,
                footerLayout,
                captionTop,
                captionBottom,
                amountText,
                taxText,
                totalText,
                discountText,
                shippingText,
                noteText,
                dueText,
                balanceText,
                paymentText,
                badgeText,
                countText,
                actionLayout);
    }

    /**
     * Overload with no parent. Without a parent, LayoutInflater builds no layout params from the
     * root's layout_ attributes, and the caller decides later where to attach getRoot().
     */
    public static InfoPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given, is used to build layout params for the root, and the view is added to it
     * only if attachToParent is true.
     */
    public static InfoPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because inflate would otherwise return the parent
        // rather than the new view, and bind needs the info_panel root itself.
        View root = inflater.inflate(R.layout.info_panel, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true. parent must then be non-null, or addView
            // throws NullPointerException. The view is appended after parent's existing children.
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing ID throws with the new view already
        // added to parent.
        return bind(root);
    }

    /**
     * Covariant override of ViewBinding.getRoot. It returns the same ConstraintLayout instance on
     * every call.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
