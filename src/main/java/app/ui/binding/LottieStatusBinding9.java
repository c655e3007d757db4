/*
 * Binds the status_layout hierarchy to six typed views under a ConstraintLayout root: a Lottie
 * animation, an icon, a divider, two MaterialTextViews and a plain TextView. inflate creates the
 * hierarchy and passes its root to bind. bind looks up the ids in a fixed order and stops at the
 * first missing one with a NullPointerException naming it.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;


/**
 * Only bind can build an instance, so no field can be null once construction succeeds.
 */
public final class LottieStatusBinding9 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * Typed as the platform TextView rather than MaterialTextView. A MaterialTextView in the
     * layout still matches, since it extends TextView.
     */
    @NonNull
    public final TextView statusText;

    private LottieStatusBinding9(
        @NonNull ConstraintLayout rootView,
        @NonNull LottieAnimationView animationView,
        @NonNull AppCompatImageView iconView,
        @NonNull View dividerView,
        @NonNull MaterialTextView titleText,
        @NonNull MaterialTextView subtitleText,
        @NonNull TextView statusText
    ) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieStatusBinding9 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieStatusBinding9 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // parent is used only to build matching layout params. attachToRoot is false so that the
        // returned view is the layout root; the attach happens in the addView below.
        View root = inflater.inflate(R.layout.status_layout, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieStatusBinding9 bind(@NonNull View rootView) {
        // id records the lookup in progress. When a view is missing, the throw reports that id,
        // for example R.id.statusAnimationView if the animation view is absent.
        int id;
        // A break from any check skips construction and jumps to the throw after this block.
        missingId: {
            id = R.id.statusAnimationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.iconView;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.statusTitleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The root is cast only once all six children are found, so a root that is not a
            // ConstraintLayout throws ClassCastException only for an otherwise complete layout.
            return new LottieStatusBinding9(
                (ConstraintLayout) rootView,
                animationView,
                iconView,
                dividerView,
                titleText,
                subtitleText,
                statusText
            );
        }
        // getResourceName converts the numeric id left by the failed lookup into a readable name
        // for the message.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }
}
