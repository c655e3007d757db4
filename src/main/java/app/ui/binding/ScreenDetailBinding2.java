/*
 * Wraps a detail screen rooted in a ScrollView that holds a button, a linear container, a
 * constraint container and two text views. inflate builds it from R.layout.screen_detail2 and
 * passes the root to bind. bind resolves the five children in order and returns them with the cast
 * root, or throws with the first missing id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenDetailBinding2 implements ViewBinding {

    private final ScrollView rootView;

    /**
     * Filled from the primaryButton id.
     */
    public final MaterialButton actionButton;

    public final LinearLayout linearContainer;

    /**
     * Filled from the contentContainer id, which in this layout must resolve to a
     * ConstraintLayout.
     */
    public final ConstraintLayout constraintContent;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    private ScreenDetailBinding2(
        final ScrollView rootView,
        final MaterialButton actionButton,
        final LinearLayout linearContainer,
        final ConstraintLayout constraintContent,
        final MaterialTextView titleText,
        final MaterialTextView subtitleText
    ) {

        this.rootView = rootView;
        this.actionButton = actionButton;
        this.linearContainer = linearContainer;
        this.constraintContent = constraintContent;
        this.titleText = titleText;
        this.subtitleText = subtitleText;

    }

    /**
     * Each nested check guards the next lookup. With linearContainer absent, the search stops
     * there and contentContainer, screenTitle and screenSubtitle are never looked up; id then
     * holds R.id.linearContainer for the message.
     */
    public static ScreenDetailBinding2 bind(final View root) {

        int id = R.id.primaryButton;
        final MaterialButton actionButton = ViewBindings.findChildViewById(root, id);
        if (actionButton != null) {

            id = R.id.linearContainer;
            final LinearLayout linearContainer = ViewBindings.findChildViewById(root, id);
            if (linearContainer != null) {

                id = R.id.contentContainer;
                final ConstraintLayout constraintContent = ViewBindings.findChildViewById(root, id);
                if (constraintContent != null) {

                    id = R.id.screenTitle;
                    final MaterialTextView titleText = ViewBindings.findChildViewById(root, id);
                    if (titleText != null) {

                        id = R.id.screenSubtitle;
                        final MaterialTextView subtitleText = ViewBindings.findChildViewById(root, id);
                        if (subtitleText != null) {

                            // The root is cast only after every child is found; a root that is not
                            // a ScrollView throws ClassCastException.
                            return new ScreenDetailBinding2((ScrollView) root, actionButton, linearContainer, constraintContent, titleText, subtitleText);

                        }

                    }

                }

            }

        }

        // Reached only on a null lookup; the failing id is converted to its resource name.
        final String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));

    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ScreenDetailBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScreenDetailBinding2 inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {

        // attachToParent is handled below instead of by the inflater, so bind always gets the
        // ScrollView itself rather than the parent.
        final View root = inflater.inflate(R.layout.screen_detail2, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);

    }

}
