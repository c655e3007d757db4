/*
 * Inflates or wraps the scroll_layout layout, a NestedScrollView root holding a close icon, an
 * action button, five panels, two images, seven text views and three footer views, and stores each
 * in a final field. Both inflate overloads create the tree without letting the inflater attach it,
 * optionally add it to parent, and pass it to bind. bind resolves nineteen IDs below the root one
 * after another and throws a NullPointerException naming the first missing one. The root is cast
 * to NestedScrollView only after every child lookup has succeeded.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds nineteen public final view fields plus the private root, all set once by the private
 * constructor, which in this file only bind calls.
 */
public final class ScrollLayoutBinding implements ViewBinding {
    /**
     * This is the inflated root, cast to NestedScrollView in bind. It is exposed only through getRoot().
     */
    private final NestedScrollView root;

    /**
     * Image fields are declared as AppCompatImageView, so their IDs must hold that class or a
     * subclass or the cast in bind throws ClassCastException.
     */
    public final AppCompatImageView closeIcon;
    public final MaterialButton actionButton;
    /**
     * The five panels and three footer views are declared as plain View, so bind applies no cast
     * to them and accepts any view type under those IDs.
     */
    public final View firstPanel;
    public final View secondPanel;
    public final View thirdPanel;
    public final View fourthPanel;
    public final View fifthPanel;
    public final AppCompatImageView avatarImage;
    public final AppCompatImageView badgeImage;
    /**
     * Seven MaterialTextView fields; each ID must hold a MaterialTextView or a subclass, or its
     * cast in bind fails.
     */
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView bodyText;
    public final MaterialTextView captionText;
    public final MaterialTextView labelText;
    public final MaterialTextView valueText;
    public final MaterialTextView hintText;
    public final View footerPanel;
    public final View footerDivider;
    public final View footerSpacer;

    /**
     * Private; the parameter order must match the argument order in bind, and since runs of
     * parameters share a type, a swap would still compile but put views in the wrong fields.
     */
    private ScrollLayoutBinding(
            NestedScrollView root,
            AppCompatImageView closeIcon,
            MaterialButton actionButton,
            View firstPanel,
            View secondPanel,
            View thirdPanel,
            View fourthPanel,
            View fifthPanel,
            AppCompatImageView avatarImage,
            AppCompatImageView badgeImage,
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            MaterialTextView bodyText,
            MaterialTextView captionText,
            MaterialTextView labelText,
            MaterialTextView valueText,
            MaterialTextView hintText,
            View footerPanel,
            View footerDivider,
            View footerSpacer
    ) {
        this.root = root;
        this.closeIcon = closeIcon;
        this.actionButton = actionButton;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.fifthPanel = fifthPanel;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.captionText = captionText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.footerPanel = footerPanel;
        this.footerDivider = footerDivider;
        this.footerSpacer = footerSpacer;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Detached inflation with a null parent; attachToParent is false so addView is never called on
     * null.
     */
    public static ScrollLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because addView is called on it.
     */
    public static ScrollLayoutBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot false makes the inflater return the NestedScrollView itself, which bind
        // later casts.
        View root = inflater.inflate(R.layout.scroll_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing view throws while the tree is already
        // attached to parent.
        return bind(root);
    }

    /**
     * rootView must be a NestedScrollView containing all nineteen IDs; any missing ID or wrong
     * type aborts with an exception and returns no partial binding.
     */
    public static ScrollLayoutBinding bind(View rootView) {
        int viewId;

        // Lookups run in a fixed order and stop at the first miss: with close_icon present but
        // action_button absent, the exception names action_button and the seventeen later IDs are
        // never searched.
        viewId = R.id.close_icon;
        AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (closeIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.action_button;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        // Panel lookups have no cast, so they fail only when the ID is absent.
        viewId = R.id.first_panel;
        View firstPanel = ViewBindings.findChildViewById(rootView, viewId);
        if (firstPanel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.second_panel;
        View secondPanel = ViewBindings.findChildViewById(rootView, viewId);
        if (secondPanel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.third_panel;
        View thirdPanel = ViewBindings.findChildViewById(rootView, viewId);
        if (thirdPanel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.fourth_panel;
        View fourthPanel = ViewBindings.findChildViewById(rootView, viewId);
        if (fourthPanel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.fifth_panel;
        View fifthPanel = ViewBindings.findChildViewById(rootView, viewId);
        if (fifthPanel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        // The avatar and badge lookups come only after all five panels have been found.
        viewId = R.id.avatar_image;
        AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (avatarImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.badge_image;
        AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (badgeImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        // The seven text lookups run in sequence; for example, a missing body_text is reported
        // only after title_text and subtitle_text have resolved.
        viewId = R.id.title_text;
        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.subtitle_text;
        MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.body_text;
        MaterialTextView bodyText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (bodyText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.caption_text;
        MaterialTextView captionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (captionText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.label_text;
        MaterialTextView labelText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.value_text;
        MaterialTextView valueText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (valueText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.hint_text;
        MaterialTextView hintText = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (hintText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        // The three footer views are the last lookups; like the panels they are stored as plain
        // View without a cast.
        viewId = R.id.footer_panel;
        View footerPanel = ViewBindings.findChildViewById(rootView, viewId);
        if (footerPanel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.footer_divider;
        View footerDivider = ViewBindings.findChildViewById(rootView, viewId);
        if (footerDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = R.id.footer_spacer;
        View footerSpacer = ViewBindings.findChildViewById(rootView, viewId);
        if (footerSpacer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        // The root cast is the final step, so a root that is not a NestedScrollView throws
        // ClassCastException only after every child lookup has passed.
        return new ScrollLayoutBinding(
                (NestedScrollView) rootView,
                closeIcon,
                actionButton,
                firstPanel,
                secondPanel,
                thirdPanel,
                fourthPanel,
                fifthPanel,
                avatarImage,
                badgeImage,
                titleText,
                subtitleText,
                bodyText,
                captionText,
                labelText,
                valueText,
                hintText,
                footerPanel,
                footerDivider,
                footerSpacer
        );
    }
}
