/*
 * Binds the list_card layout: a ConstraintLayout root holding an action button, a Lottie
 * animation, a LinearLayout for content and a title and subtitle. Either inflate overload creates
 * the tree and forwards its root to bind. bind looks up the five children in a fixed order and
 * stops at the first missing one with an exception naming it. When none is missing it builds the
 * binding through the private constructor, whose final fields hold the references for the life of
 * the object.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class ListCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
        public final MaterialButton actionButton;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Typed as LinearLayout, so its LinearLayout methods are reachable without a cast; it is found
     * under list_content.
     */
    @NonNull
        public final LinearLayout contentList;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
        public final MaterialTextView subtitleText;

    private ListCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionButton,
            @NonNull LottieAnimationView animationView, @NonNull LinearLayout contentList,
            @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.animationView = animationView;
        this.contentList = contentList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the card's root is returned on its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while declining to attach gives the root layout params from that
        // parent; addView then attaches it only on request.
        View root = inflater.inflate(R.layout.list_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListCardBinding bind(@NonNull View rootView) {
        // Kept outside the labelled block so the code after it can read which lookup was last
        // attempted.
        int id;
        // Any missing child view leaves this block and reports its id below.
        missingId:
        {
            // Five lookups follow in field order. If list_content were missing, the button and
            // animation would pass first and id would be left at list_content.
            id = R.id.list_action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.list_animation;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.list_content;
            // The assignment to a LinearLayout local casts the found view, so a child with this id
            // of another class fails with a class cast error instead of a null.
            LinearLayout contentList = ViewBindings.findChildViewById(rootView, id);
            if (contentList == null) {
                break missingId;
            }

            id = R.id.list_title;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.list_subtitle;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The cast of the root to ConstraintLayout happens only after every child lookup has
            // passed.
            return new ListCardBinding((ConstraintLayout) rootView, actionButton, animationView, contentList, titleText, subtitleText);
        }
        // Turns the remaining id into its resource name so the error identifies the exact missing
        // view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
