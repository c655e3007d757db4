/*
 * Binds a progress-button layout rooted in a ConstraintLayout to ten children: a MaterialButton, a
 * nested ConstraintLayout, a FrameLayout container, two ImageViews, a ProgressBar and four text
 * views. inflate creates the view tree and calls bind. bind finds each child by id in constructor
 * order, keeps each result in a local, and builds the binding only when none is missing. Otherwise
 * it throws an exception naming the first missing id. The fields are final and set once, so the
 * binding never changes which views it points to.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class ProgressButtonBinding implements ViewBinding {
    /**
     * Found under progressButtonId, not an id named after the field.
     */
    @NonNull
    public final MaterialButton actionButton;

    /**
     * A ConstraintLayout found by id beneath the root. It is a separate view from the private
     * rootLayout, even though both have the same type.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout containerLayout;

    /**
     * Found under iconViewId, the same id name AnimatedMessageBinding uses for its Lottie view.
     * Each lookup searches only beneath the root it is given, so the two layouts can reuse the
     * name.
     */
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Found under progressStatusTextId.
     */
    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView messageText;

    /**
     * The only text child typed as MaterialTextView; the others are plain TextView. It is found
     * under progressTitleTextId.
     */
    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final TextView counterText;

    /**
     * Exposed through getRoot, which returns the ConstraintLayout type so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Arguments must follow this exact order. Several share TextView or ImageView, so a swap in
     * bind would compile and attach the wrong views to the fields.
     */
    private ProgressButtonBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull MaterialButton actionButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull FrameLayout containerLayout,
            @NonNull ImageView iconImage,
            @NonNull ImageView thumbnailImage,
            @NonNull ProgressBar progressBar,
            @NonNull TextView statusText,
            @NonNull TextView messageText,
            @NonNull MaterialTextView titleText,
            @NonNull TextView counterText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.thumbnailImage = thumbnailImage;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.messageText = messageText;
        this.titleText = titleText;
        this.counterText = counterText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so parent only shapes the layout params. Attaching is done by the
        // addView below, which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_progress_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressButtonBinding bind(@NonNull View root) {
        int id;
        missingId:
        {
            // Lookups run in constructor order. If both the progress bar and the counter text are
            // missing, the exception names progressBarId, and the counter id is never checked.
            id = R.id.progressButtonId;
            MaterialButton actionButton = ViewBindings.findChildViewById(root, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.contentLayoutId;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.containerLayoutId;
            FrameLayout containerLayout = ViewBindings.findChildViewById(root, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.iconViewId;
            ImageView iconImage = ViewBindings.findChildViewById(root, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.thumbnailImageId;
            ImageView thumbnailImage = ViewBindings.findChildViewById(root, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = R.id.progressBarId;
            ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressStatusTextId;
            TextView statusText = ViewBindings.findChildViewById(root, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.messageTextId;
            TextView messageText = ViewBindings.findChildViewById(root, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.progressTitleTextId;
            MaterialTextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.counterTextId;
            TextView counterText = ViewBindings.findChildViewById(root, id);
            if (counterText == null) {
                break missingId;
            }

            // Reached only after all ten lookups passed. The cast then requires the root to be a
            // ConstraintLayout, or it throws ClassCastException.
            return new ProgressButtonBinding((ConstraintLayout) root, actionButton, contentLayout, containerLayout,
                    iconImage, thumbnailImage, progressBar, statusText, messageText, titleText, counterText);
        }
        // Reached only when a required child view is missing; id holds the one that failed.
        String missingName = root.getResources().getResourceName(id);
        // getResourceName gives the id's qualified resource name, so the message identifies which
        // required view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
