/*
 * Binds the scroll_statement layout: a NestedScrollView root with a button, an image and five text
 * views, all held in final fields. The inflate overloads inflate without attaching, add the root
 * to the parent when requested, and delegate to bind. bind looks up the seven ids in order and
 * throws on the first one missing. It uses the same summary ids and fields as
 * ScrollSummaryBinding; only the inflated layout differs.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollStatementBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView bodyText;

    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final MaterialTextView captionText;

    private ScrollStatementBinding(@NonNull NestedScrollView rootView,
            @NonNull MaterialButton button, @NonNull AppCompatImageView imageView,
            @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView bodyText, @NonNull MaterialTextView footerText,
            @NonNull MaterialTextView captionText) {
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollStatementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollStatementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with parent but attachToRoot false, so layout params come from parent while
        // attaching is left to the explicit addView. A null parent with attachToParent true throws
        // there.
        View root = inflater.inflate(R.layout.scroll_statement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollStatementBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this block to one shared throw, with id still set to
        // the id just searched.
        missingId: {
            id = R.id.summaryButton;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.summaryImage;
            // A view that has this id but is not an AppCompatImageView fails the cast with
            // ClassCastException, not the missing-view exception.
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.summaryTitle;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.summarySubtitle;
            MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.summaryBody;
            MaterialTextView bodyText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.summaryFooter;
            MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.summaryCaption;
            MaterialTextView captionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // The root is cast last. A root that is not a NestedScrollView passes every lookup and
            // then throws ClassCastException here.
            return new ScrollStatementBinding((NestedScrollView) rootView, button, imageView, titleText,
                    subtitleText, bodyText, footerText, captionText);
        }
        // For example, if summaryFooter is missing, the five earlier lookups have succeeded, id is
        // R.id.summaryFooter, and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
