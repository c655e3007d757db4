/*
 * Gives typed access to the fifteen views of the detail panel: a ConstraintLayout root and
 * fourteen required children. inflate builds R.layout.detail_panel2 and passes the result to bind;
 * bind can also be called directly on a tree that was already inflated. bind checks the children
 * one by one in declaration order and stops at the first missing one, throwing with that id's
 * resource name. The root is cast only when the object is built, so missing children are reported
 * before a wrong root type would be.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailPanelBinding2 implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;

    public final MaterialButton button;

    public final View headerDivider;

    public final View footerDivider;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    /**
     * A ConstraintLayout Group is a helper that applies its visibility and elevation to the views
     * it references, so hiding it hides those views together.
     */
    public final Group infoGroup;

    public final View overlayView;

    public final RecyclerView itemList;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView priceText;

    public final MaterialTextView statusText;

    public final MaterialTextView dateText;

    public final MaterialTextView countText;

    /**
     * Only bind calls this, after all fourteen lookups succeed, so no argument is null.
     */
    private DetailPanelBinding2(
            ConstraintLayout rootLayout,
            MaterialButton button,
            View headerDivider,
            View footerDivider,
            AppCompatImageView leftIcon,
            AppCompatImageView rightIcon,
            Group infoGroup,
            View overlayView,
            RecyclerView itemList,
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            MaterialTextView priceText,
            MaterialTextView statusText,
            MaterialTextView dateText,
            MaterialTextView countText
    ) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.headerDivider = headerDivider;
        this.footerDivider = footerDivider;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.infoGroup = infoGroup;
        this.overlayView = overlayView;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.countText = countText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Shortcut with no parent: the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    public static DetailPanelBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailPanelBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is always false in the inflate call, so the returned view is the panel root
        // itself. Attachment, if requested, is done by addView just below.
        View root = inflater.inflate(R.layout.detail_panel2, parent, false);
        // With attachToParent true and a null parent, addView throws a NullPointerException and
        // bind is never reached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailPanelBinding2 bind(View rootView) {
        int id;
        // On any null lookup, control breaks to the throw after this block, and id holds the id
        // that failed. The first missing view in this order is the one reported; for example, with
        // the button and both dividers present but no left icon, the message names
        // R.id.detailLeftIcon.
        missingId: {
            id = R.id.detailButton;
            // The explicit cast is in addition to the generic return type. A view of another class
            // under this id fails here with ClassCastException, not with the missing-view error.
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.detailHeaderDivider;
            View headerDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerDivider == null) {
                break missingId;
            }

            id = R.id.detailFooterDivider;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }

            id = R.id.detailLeftIcon;
            AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.detailRightIcon;
            AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.detailInfoGroup;
            // The Group is found like any other child: it must exist under this id, or binding
            // fails.
            Group infoGroup = ViewBindings.findChildViewById(rootView, id);
            if (infoGroup == null) {
                break missingId;
            }

            id = R.id.detailOverlay;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.detailItemList;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.detailTitleText;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.detailSubtitleText;
            MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.detailPriceText;
            MaterialTextView priceText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.detailStatusText;
            MaterialTextView statusText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.detailDateText;
            MaterialTextView dateText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.detailCountText;
            MaterialTextView countText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // The root cast happens only here, after all lookups. A root that is not a
            // ConstraintLayout therefore fails only when every child was found.
            return new DetailPanelBinding2(
                    (ConstraintLayout) rootView, button, headerDivider,
                    footerDivider, leftIcon, rightIcon, infoGroup, overlayView, itemList, titleText,
                    subtitleText, priceText, statusText, dateText, countText);
        }
        // The message holds the full resource name from getResources, not the raw integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
