/*
 * Binds R.layout.layout_result_screen, a ScrollView root holding a nested ConstraintLayout with a
 * button, a Group helper, an animation view, an icon, dividers and several text views. Both
 * inflate overloads feed the new tree to bind. bind checks fifteen descendants in a fixed order
 * and throws on the first absent id, so a returned binding has every field set. The root
 * ScrollView appears twice, through getRoot and the scrollContent field, and both refer to the
 * same object. All references are final and taken once.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class ResultScreenBinding implements ViewBinding {
    /**
     * The ScrollView at the layout's top, returned by getRoot. scrollContent is this same object.
     */
    @NonNull
    private final ScrollView root;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * A ConstraintLayout Group helper. It is a View, so it is located by id like any other child.
     */
    @NonNull
    public final Group contentGroup;

    /**
     * A ConstraintLayout nested inside the ScrollView root and found by id. It is distinct from
     * the root.
     */
    @NonNull
    public final ConstraintLayout layoutContainer;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final View separatorView;

    @NonNull
    public final MaterialTextView captionText;

    /**
     * Not a separate child. bind sets it by casting rootView, so it is the same ScrollView as
     * root.
     */
    @NonNull
    public final ScrollView scrollContent;

    @NonNull
    public final MaterialTextView descriptionText;

    @NonNull
    public final MaterialTextView detailText;

    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final MaterialTextView noteText;

    /**
     * Private, so instances come only from bind with every lookup already known to be non-null.
     */
    private ResultScreenBinding(@NonNull ScrollView root, @NonNull MaterialButton actionButton,
                                @NonNull Group contentGroup, @NonNull ConstraintLayout layoutContainer,
                                @NonNull MaterialTextView titleText, @NonNull View dividerView,
                                @NonNull LottieAnimationView animationView,
                                @NonNull AppCompatImageView iconView, @NonNull MaterialTextView subtitleText,
                                @NonNull View separatorView, @NonNull MaterialTextView captionText,
                                @NonNull ScrollView scrollContent,
                                @NonNull MaterialTextView descriptionText,
                                @NonNull MaterialTextView detailText, @NonNull MaterialTextView footerText,
                                @NonNull MaterialTextView noteText) {
        this.root = root;
        this.actionButton = actionButton;
        this.contentGroup = contentGroup;
        this.layoutContainer = layoutContainer;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.animationView = animationView;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.separatorView = separatorView;
        this.captionText = captionText;
        this.scrollContent = scrollContent;
        this.descriptionText = descriptionText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.noteText = noteText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    /**
     * Passes a null parent and no attachment, so the root is returned detached and without
     * container layout params.
     */
    @NonNull
    public static ResultScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResultScreenBinding inflate(@NonNull LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater. A non-null parent is used only for layout
        // params, and attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.layout_result_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResultScreenBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block with id naming that view, so the throw below
        // reports it. For example, if every view up to the icon is found but idSubtitleText is
        // not, the message names idSubtitleText, and the separator, caption and later texts are
        // never searched.
        missingId:
        {
            // The action button is searched first, so it is the one reported whenever it is
            // missing, whatever else is absent.
            id = R.id.idResultActionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.idContentGroup;
            Group contentGroup = ViewBindings.findChildViewById(rootView, id);
            if (contentGroup == null) {
                break missingId;
            }

            id = R.id.idLayoutContainer;
            ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = R.id.idTitleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.idDividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // LottieAnimationView is required like the rest, so a layout variant without it fails
            // bind rather than leaving animationView null.
            id = R.id.idResultAnimationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.idIconView;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.idSubtitleText;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.idSeparatorView;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = R.id.idResultCaptionText;
            MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // findChildViewById searches only the root's children, so the root ScrollView is taken
            // by cast. A root of another type throws ClassCastException here, after the first ten
            // lookups succeeded and before the description, detail, footer and note texts are
            // checked.
            ScrollView scrollContent = (ScrollView) rootView;

            id = R.id.idDescriptionText;
            MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.idDetailText;
            MaterialTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.idFooterText;
            MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.idResultNoteText;
            MaterialTextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            // The second cast of rootView cannot fail, because the same cast already succeeded
            // above.
            return new ResultScreenBinding((ScrollView) rootView, actionButton, contentGroup, layoutContainer, titleText, dividerView, animationView, iconView, subtitleText, separatorView, captionText, scrollContent, descriptionText, detailText, footerText, noteText);
        }
        // id is assigned before any break can happen, so this always resolves the specific failing
        // id to package:id/name text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
