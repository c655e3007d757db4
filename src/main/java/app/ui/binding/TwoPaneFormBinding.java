/*
 * Binds a form with two included sections, a content layout, primary and secondary buttons and a
 * message text, all under a ConstraintLayout root. inflate builds the tree from the two-pane
 * layout resource and passes the root to bind. bind wraps each included section in its own nested
 * binding and reuses the root as containerLayout instead of looking it up. The first missing child
 * ends bind with a NullPointerException naming that id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoPaneFormBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * The header and footer fields hold nested bindings, not views, so each section's children are
     * reached through them.
     */
    @NonNull
    public final DetailPanelBinding3 headerSection;

    @NonNull
    public final DetailLayoutBinding footerSection;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    /**
     * This is the same object as rootView, because bind passes the one cast root for both.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final MaterialTextView messageText;

    private TwoPaneFormBinding(@NonNull ConstraintLayout rootView,
                               @NonNull DetailPanelBinding3 headerSection,
                               @NonNull DetailLayoutBinding footerSection,
                               @NonNull LinearLayout contentLayout,
                               @NonNull MaterialButton primaryButton,
                               @NonNull MaterialButton secondaryButton,
                               @NonNull ConstraintLayout containerLayout,
                               @NonNull MaterialTextView messageText) {

        this.rootView = rootView;

        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.contentLayout = contentLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.containerLayout = containerLayout;
        this.messageText = messageText;
    }

    @NonNull
    public static TwoPaneFormBinding bind(@NonNull View rootView) {

        int id;

        missingId:
        {
            id = R.id.headerSectionId;
            // The header is fetched untyped. DetailPanelBinding3.bind then resolves its children
            // and may throw with an id from the included layout.
            View headerSectionView = ViewBindings.findChildViewById(rootView, id);
            if (headerSectionView == null) {
                break missingId;
            }
            DetailPanelBinding3 headerSection = DetailPanelBinding3.bind(headerSectionView);

            id = R.id.footerSectionId;
            View footerSectionView = ViewBindings.findChildViewById(rootView, id);
            if (footerSectionView == null) {
                break missingId;
            }
            // The footer's nested bind runs only after the header's has succeeded, so a header
            // failure hides any footer problem.
            DetailLayoutBinding footerSection = DetailLayoutBinding.bind(footerSectionView);

            id = R.id.contentLayoutId;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.primaryButtonId;
            MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButtonId;
            MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // The container is the root itself, so no lookup runs. A root that is not a
            // ConstraintLayout throws ClassCastException here, after the first five children are
            // found.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.messageTextId;
            MaterialTextView messageText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // containerLayout fills both the root and the containerLayout parameter, so getRoot()
            // and containerLayout are identical.
            return new TwoPaneFormBinding(
                    containerLayout,
                    headerSection,
                    footerSection,
                    contentLayout,
                    primaryButton,
                    secondaryButton,
                    containerLayout,
                    messageText);
        }

        // getResourceName turns the failing id into its resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static TwoPaneFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoPaneFormBinding inflate(@NonNull LayoutInflater inflater,
                                             ViewGroup parent,
                                             boolean attachToParent) {

        // The parent only shapes the layout params, and the explicit addView below handles
        // attaching.
        View root = inflater.inflate(R.layout.layout_two_pane_form, parent, false);

        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
