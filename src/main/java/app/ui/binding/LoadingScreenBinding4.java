/*
 * Turns an inflated or existing loading screen view into typed field references. inflate creates
 * the view tree from the layout and may add it to a parent, then calls bind. bind searches the
 * root's descendants for each id in sequence and either returns a populated binding or throws
 * naming the first id it could not locate. Every field is final and set once, so the binding
 * simply relays those views to callers.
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

import digital.neobank.core.components.loading.CustomLoading;


/**
 * Binds R.layout.loading_screen4. All six children, including the CustomLoading view, are
 * required under the ConstraintLayout root.
 */
public final class LoadingScreenBinding4 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final CustomLoading loadingView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView footerText;

    /**
     * Reached only from bind once all six lookups are non-null. It stores the references without
     * checking them.
     */
    private LoadingScreenBinding4(@NonNull ConstraintLayout root, @NonNull CustomLoading loadingView,
                                              @NonNull AppCompatImageView iconImage, @NonNull View dividerView,
                                              @NonNull TextView titleText, @NonNull TextView messageText,
                                              @NonNull TextView footerText) {
        this.root = root;
        this.loadingView = loadingView;
        this.iconImage = iconImage;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Shortcut with a null parent and no attachment, leaving placement and layout params to the
     * caller.
     */
    @NonNull
    public static LoadingScreenBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingScreenBinding4 inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // Passes false so the inflater never attaches. A non-null parent contributes layout
        // params, and the addView below attaches only on request, which fails with
        // NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.loading_screen4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingScreenBinding4 bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so a break leaves it naming the view that returned
        // null, and the code after this block reports exactly that id.
        missingId:
        {
            // The loading view is checked first. If it and any later view are both missing, the
            // exception names idLoadingView.
            id = R.id.idLoadingView;
            CustomLoading loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.idLoadingIcon;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.idLoadingDivider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.idLoadingTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.idLoadingMessageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.idLoadingFooterText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout happens last and throws ClassCastException for
            // any other root type, even when all children exist.
            return new LoadingScreenBinding4((ConstraintLayout) rootView, loadingView, iconImage, dividerView, titleText, messageText, footerText);
        }
        // getResourceName renders the failing id as its package:id/name string for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
