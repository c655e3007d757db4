package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import n0.a_2;
import n0.b_2;
import app.ui.binding.Id;
import app.ui.binding.Layout;

/**
 * Binding for the scroll_layout layout. It holds one non-null reference to each required child, so
 * callers can use the fields without looking views up again.
 */
public final class ScrollLayoutBinding implements a_2 {
    /**
     * This is the inflated root, cast to NestedScrollView in bind. It is exposed only through b().
     */
    private final NestedScrollView root;

    public final AppCompatImageView closeIcon;
    public final MaterialButton actionButton;
    public final View firstPanel;
    public final View secondPanel;
    public final View thirdPanel;
    public final View fourthPanel;
    public final View fifthPanel;
    public final AppCompatImageView avatarImage;
    public final AppCompatImageView badgeImage;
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
     * This is private so that instances come only from bind. Every field passed in has already
     * been null-checked there.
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

    /**
     * Returns the same root instance every time. This is the view a host attaches or sets as
     * content.
     */
    @Override
    public NestedScrollView b() {
        return root;
    }

    /**
     * Standalone inflation with no parent. The returned root has no layout params from a container
     * and is not attached anywhere.
     */
    public static ScrollLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent may be null only when attachToParent is false. Otherwise the addView call throws
     * NullPointerException.
     */
    public static ScrollLayoutBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed so the inflater can build layout params for the root. Attachment is
        // left to the check below, so bind always receives the layout root itself.
        View root = inflater.inflate(Layout.scroll_layout, parent, false);
        if (attachToParent) {
            // Attaching after inflation adds the root as the last child of parent. Calling this
            // twice on the same parent adds two separate copies.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a NestedScrollView that contains every id below. The views
     * are checked in field order, so only the first missing one is reported.
     */
    public static ScrollLayoutBinding bind(View rootView) {
        int viewId;

        // viewId is reused across all lookups so the shared exception message can name whichever
        // id failed.
        viewId = Id.close_icon;
        // A child found with the wrong type fails here with ClassCastException, before the null
        // check runs.
        AppCompatImageView closeIcon = (AppCompatImageView) b_2.a(rootView, viewId);
        if (closeIcon == null) {
            // getResourceName turns the numeric id into its readable package:type/name form for
            // the message. An id unknown to these resources would throw
            // Resources.NotFoundException instead.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = Id.action_button;
        MaterialButton actionButton = (MaterialButton) b_2.a(rootView, viewId);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = Id.first_panel;
        // The panels are kept as plain View, so any widget type under these ids is accepted.
        View firstPanel = b_2.a(rootView, viewId);
        if (firstPanel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = Id.second_panel;
        View secondPanel = b_2.a(rootView, viewId);
        if (secondPanel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = Id.third_panel;
        View thirdPanel = b_2.a(rootView, viewId);
        if (thirdPanel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = Id.fourth_panel;
        View fourthPanel = b_2.a(rootView, viewId);
        if (fourthPanel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = Id.fifth_panel;
        View fifthPanel = b_2.a(rootView, viewId);
        if (fifthPanel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = Id.avatar_image;
        AppCompatImageView avatarImage = (AppCompatImageView) b_2.a(rootView, viewId);
        if (avatarImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = Id.badge_image;
        AppCompatImageView badgeImage = (AppCompatImageView) b_2.a(rootView, viewId);
        if (badgeImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = Id.title_text;
        MaterialTextView titleText = (MaterialTextView) b_2.a(rootView, viewId);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = Id.subtitle_text;
        MaterialTextView subtitleText = (MaterialTextView) b_2.a(rootView, viewId);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = Id.body_text;
        MaterialTextView bodyText = (MaterialTextView) b_2.a(rootView, viewId);
        if (bodyText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = Id.caption_text;
        MaterialTextView captionText = (MaterialTextView) b_2.a(rootView, viewId);
        if (captionText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = Id.label_text;
        MaterialTextView labelText = (MaterialTextView) b_2.a(rootView, viewId);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = Id.value_text;
        MaterialTextView valueText = (MaterialTextView) b_2.a(rootView, viewId);
        if (valueText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = Id.hint_text;
        MaterialTextView hintText = (MaterialTextView) b_2.a(rootView, viewId);
        if (hintText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = Id.footer_panel;
        View footerPanel = b_2.a(rootView, viewId);
        if (footerPanel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = Id.footer_divider;
        View footerDivider = b_2.a(rootView, viewId);
        if (footerDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        viewId = Id.footer_spacer;
        View footerSpacer = b_2.a(rootView, viewId);
        if (footerSpacer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
        }

        // This cast is the only check that the root type is right. A root of another type throws
        // ClassCastException here, after all child lookups have passed.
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
