/*
 * Binds the progress_card layout, whose root is a LinearLayout, to an action button, a content
 * ConstraintLayout, an icon, a ProgressBar and three text views. The inflate overloads create the
 * tree and pass the root to bind. bind fetches each child in turn and breaks out at the first one
 * that is absent, then reports it by resource name. With all seven found, the private constructor
 * stores them in final fields next to the root.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class ProgressCardBinding implements ViewBinding {
    /**
     * Unlike most of the cards here, the root is a LinearLayout, so getRoot returns that type and
     * bind casts the root to it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
        public final ConstraintLayout contentLayout;

    @NonNull
        public final ImageView iconView;

    /**
     * Found under progress_bar; the binding does not read or set its progress.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * The title and footer are plain TextView while the subtitle is a MaterialTextView. Each
     * lookup is cast to the type of its local, so the layout's view for each id must be of a
     * compatible class.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
        public final MaterialTextView subtitleText;

    @NonNull
    public final TextView footerText;

    /**
     * Argument order must match the call at the end of bind; the two TextView parameters could be
     * swapped without a compile error.
     */
    private ProgressCardBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton actionButton,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconView,
            @NonNull ProgressBar progressBar, @NonNull TextView titleText,
            @NonNull MaterialTextView subtitleText, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only supplies layout params here; the explicit addView does the
        // attaching when requested.
        View root = inflater.inflate(R.layout.progress_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressCardBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so that after a break the error can name the view that was
        // absent.
        int id;
        // Any missing child view leaves this block and reports its id below.
        missingId:
        {
            // The button is checked first, so it is reported ahead of any other missing child.
            id = R.id.progress_action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.progress_content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.progress_icon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            // A null here means no descendant of the root carries progress_bar, and the break
            // reports that id.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.progress_subtitle;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.progress_footer;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only when all seven children exist; the root is then cast to LinearLayout,
            // and any other root type fails with a class cast error.
            return new ProgressCardBinding((LinearLayout) rootView, actionButton, contentLayout, iconView, progressBar, titleText,
                    subtitleText, footerText);
        }
        // Uses the id left by the break, such as progress_footer when only the footer is absent,
        // to build the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
