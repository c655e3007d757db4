/*
 * Binds the detail panel layout, whose root is a NestedScrollView, to typed fields for its
 * buttons, animation and texts. inflate creates the view tree and passes its root to bind. bind
 * finds each child by ID in a fixed order and throws on the first miss, so a returned instance
 * never has a null field. contentScroll and getRoot return the same scroll view.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DetailPanelBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final LottieAnimationView animationView;

    public final NestedScrollView contentScroll;

    public final MaterialTextView titleText;

    /**
     * Typed as a plain TextView and bound to R.id.descriptionText, which is not detail-prefixed
     * like the other IDs here. EditFormBinding2 and RadioItemBinding2 look up the same R.id
     * constant.
     */
    public final TextView messageText;

    private DetailPanelBinding(NestedScrollView rootView, MaterialButton primaryButton,
            MaterialButton secondaryButton, LottieAnimationView animationView,
            NestedScrollView contentScroll, MaterialTextView titleText, TextView messageText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.animationView = animationView;
        this.contentScroll = contentScroll;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static DetailPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true. The view is added after
     * inflation as parent's last child, carrying the layout params the inflater derived from
     * parent.
     */
    public static DetailPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.detail_panel_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in this order: primary button, secondary button, animation, title, message. The
     * first null breaks out with id still set to that view's ID. For example, a layout with only
     * the message text removed passes four checks and fails on descriptionText.
     */
    public static DetailPanelBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.detailPrimaryButton;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.detailSecondaryButton;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.detailAnimationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            // This is the root itself, not a child. The cast throws ClassCastException if the
            // inflated root is not a NestedScrollView, but only after the first three lookups have
            // succeeded.
            NestedScrollView contentScroll = (NestedScrollView) rootView;

            id = R.id.detailTitleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.descriptionText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            return new DetailPanelBinding((NestedScrollView) rootView, primaryButton, secondaryButton, animationView, contentScroll, titleText, messageText);
        }
        // Turns the failed ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
