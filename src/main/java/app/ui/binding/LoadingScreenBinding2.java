/*
 * Binds a loading screen layout rooted in a NestedScrollView to 22 child views: an action button,
 * a CustomLoading view, an overlay, two images, a RecyclerView, two dividers and many TextViews.
 * inflate creates the tree and calls bind. bind looks up each child by id in constructor order and
 * constructs the binding only when all lookups succeed; otherwise it throws an exception naming
 * the first missing id. Several fields are found under ids whose names differ from the field
 * names, so an error message names the id, not the field.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import digital.neobank.core.components.loading.CustomLoading;


public final class LoadingScreenBinding2 implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;

    /**
     * Typed as the app's CustomLoading component, so the view under loadingViewId must be that
     * class or a subclass.
     */
    @NonNull
    public final CustomLoading loadingView;

    /**
     * Plain View, so any view class under overlayViewId satisfies the lookup.
     */
    @NonNull
    public final View overlayView;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final AppCompatImageView bannerImage;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView headingText;

    @NonNull
    public final TextView bodyText;

    /**
     * Found under listCaptionTextId. An error naming listCaptionTextId therefore points to this
     * field.
     */
    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView discountText;

    /**
     * Found under grandTotalTextId, not an id named after totalText.
     */
    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView taxText;

    /**
     * Found under serviceFeeTextId.
     */
    @NonNull
    public final TextView feeText;

    @NonNull
    public final TextView itemNameText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView emailText;

    /**
     * Found under remarkTextId.
     */
    @NonNull
    public final TextView noteText;

    /**
     * Found under stateTextId. Searching the layout for a status id will not find the view bound
     * here.
     */
    @NonNull
    public final TextView statusText;

    /**
     * Exposed only through getRoot, typed as NestedScrollView so callers need no cast.
     */
    @NonNull
    private final NestedScrollView scrollRoot;

    /**
     * Arguments must arrive in exactly this order. Most are TextView, so a swap in the call from
     * bind would compile and silently attach the wrong views to fields.
     */
    private LoadingScreenBinding2(@NonNull NestedScrollView scrollRoot,
            @NonNull MaterialButton actionButton,
            @NonNull CustomLoading loadingView,
            @NonNull View overlayView,
            @NonNull AppCompatImageView logoImage,
            @NonNull AppCompatImageView bannerImage,
            @NonNull RecyclerView resultList,
            @NonNull View topDivider,
            @NonNull View bottomDivider,
            @NonNull TextView headingText,
            @NonNull TextView bodyText,
            @NonNull TextView captionText,
            @NonNull TextView priceText,
            @NonNull TextView discountText,
            @NonNull TextView totalText,
            @NonNull TextView taxText,
            @NonNull TextView feeText,
            @NonNull TextView itemNameText,
            @NonNull TextView addressText,
            @NonNull TextView phoneText,
            @NonNull TextView emailText,
            @NonNull TextView noteText,
            @NonNull TextView statusText) {
        this.scrollRoot = scrollRoot;
        this.actionButton = actionButton;
        this.loadingView = loadingView;
        this.overlayView = overlayView;
        this.logoImage = logoImage;
        this.bannerImage = bannerImage;
        this.resultList = resultList;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.headingText = headingText;
        this.bodyText = bodyText;
        this.captionText = captionText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.totalText = totalText;
        this.taxText = taxText;
        this.feeText = feeText;
        this.itemNameText = itemNameText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.noteText = noteText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return scrollRoot;
    }

    @NonNull
    public static LoadingScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingScreenBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params, since attachToRoot is false. The addView below
        // does the attaching, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_loading_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingScreenBinding2 bind(@NonNull View root) {
        int id;
        missingId:
        {
            // Lookups follow constructor order. If both bodyTextId and stateTextId are missing,
            // for example, the exception names bodyTextId and the later ids are never checked.
            id = R.id.actionButtonId;
            MaterialButton actionButton = ViewBindings.findChildViewById(root, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.loadingViewId;
            // The generic lookup casts to CustomLoading. If another view class sits under
            // loadingViewId, the result is a ClassCastException rather than the missing-view
            // exception.
            CustomLoading loadingView = ViewBindings.findChildViewById(root, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.overlayViewId;
            View overlayView = ViewBindings.findChildViewById(root, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.logoImageId;
            AppCompatImageView logoImage = ViewBindings.findChildViewById(root, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.bannerImageId;
            AppCompatImageView bannerImage = ViewBindings.findChildViewById(root, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.resultListId;
            RecyclerView resultList = ViewBindings.findChildViewById(root, id);
            if (resultList == null) {
                break missingId;
            }

            id = R.id.topDividerId;
            View topDivider = ViewBindings.findChildViewById(root, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.bottomDividerId;
            View bottomDivider = ViewBindings.findChildViewById(root, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.headingTextId;
            TextView headingText = ViewBindings.findChildViewById(root, id);
            if (headingText == null) {
                break missingId;
            }

            id = R.id.bodyTextId;
            TextView bodyText = ViewBindings.findChildViewById(root, id);
            if (bodyText == null) {
                break missingId;
            }

            // The local keeps the field's name while the id differs. Renaming the id in the layout
            // means changing this line, not the field.
            id = R.id.listCaptionTextId;
            TextView captionText = ViewBindings.findChildViewById(root, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.priceTextId;
            TextView priceText = ViewBindings.findChildViewById(root, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.discountTextId;
            TextView discountText = ViewBindings.findChildViewById(root, id);
            if (discountText == null) {
                break missingId;
            }

            // Bound to the totalText field even though the id is grandTotalTextId; the same
            // pattern applies to the fee, note and status lookups below.
            id = R.id.grandTotalTextId;
            TextView totalText = ViewBindings.findChildViewById(root, id);
            if (totalText == null) {
                break missingId;
            }

            id = R.id.taxTextId;
            TextView taxText = ViewBindings.findChildViewById(root, id);
            if (taxText == null) {
                break missingId;
            }

            id = R.id.serviceFeeTextId;
            TextView feeText = ViewBindings.findChildViewById(root, id);
            if (feeText == null) {
                break missingId;
            }

            id = R.id.itemNameTextId;
            TextView itemNameText = ViewBindings.findChildViewById(root, id);
            if (itemNameText == null) {
                break missingId;
            }

            id = R.id.addressTextId;
            TextView addressText = ViewBindings.findChildViewById(root, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.phoneTextId;
            TextView phoneText = ViewBindings.findChildViewById(root, id);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.emailTextId;
            TextView emailText = ViewBindings.findChildViewById(root, id);
            if (emailText == null) {
                break missingId;
            }

            id = R.id.remarkTextId;
            TextView noteText = ViewBindings.findChildViewById(root, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.stateTextId;
            TextView statusText = ViewBindings.findChildViewById(root, id);
            if (statusText == null) {
                break missingId;
            }

            // Reached only after all 22 lookups passed. The cast then requires the layout's root
            // to be a NestedScrollView, or it throws ClassCastException.
            return new LoadingScreenBinding2((NestedScrollView) root, actionButton, loadingView, overlayView, logoImage,
                    bannerImage, resultList, topDivider, bottomDivider, headingText, bodyText, captionText, priceText,
                    discountText, totalText, taxText, feeText, itemNameText, addressText, phoneText, emailText, noteText,
                    statusText);
        }
        // Reached only when a required child view is missing; id holds the one that failed.
        String missingName = root.getResources().getResourceName(id);
        // getResourceName turns the integer id into its qualified resource name, so the message
        // names the exact missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
