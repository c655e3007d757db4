package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import n0.a_2;
import n0.b_2;
import resources.Layouts;
import resources.ViewIds;

/**
 * Holds the views of the Layouts.scrollStatement layout; it looks up the same IDs as
 * ScrollSummaryBinding, so renaming those IDs affects both classes.
 */
public final class ScrollStatementBinding implements a_2 {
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
    public NestedScrollView b() {
        return rootView;
    }

    @NonNull
    public static ScrollStatementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollStatementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for layout params only; attaching happens below.
        View root = inflater.inflate(Layouts.scrollStatement, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollStatementBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = ViewIds.summaryButton;
            MaterialButton button = (MaterialButton) b_2.a(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ViewIds.summaryImage;
            AppCompatImageView imageView = (AppCompatImageView) b_2.a(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds.summaryTitle;
            MaterialTextView titleText = (MaterialTextView) b_2.a(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.summarySubtitle;
            MaterialTextView subtitleText = (MaterialTextView) b_2.a(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.summaryBody;
            MaterialTextView bodyText = (MaterialTextView) b_2.a(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = ViewIds.summaryFooter;
            MaterialTextView footerText = (MaterialTextView) b_2.a(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ViewIds.summaryCaption;
            MaterialTextView captionText = (MaterialTextView) b_2.a(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // The root must be a NestedScrollView or the cast throws.
            return new ScrollStatementBinding((NestedScrollView) rootView, button, imageView, titleText,
                    subtitleText, bodyText, footerText, captionText);
        }
        // id is set just before each lookup, so it names the view that was missing.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
