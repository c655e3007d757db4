/*
 * Binds layout_lottie_empty_state, rooted in a ConstraintLayout, to a Lottie animation view, a
 * button, a linear footer and two text views. inflate builds the view tree and forwards it to
 * bind. bind resolves the five children by id in order and constructs the holder, or throws
 * NullPointerException naming the first id it could not find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LottieEmptyStateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Only the LottieAnimationView reference is taken. bind sets nothing on it, so what plays and
     * when is left to the caller.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialTextView messageText;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * The parameters run in lookup order (animation, button, footer, title, message), which
     * differs from the field order above.
     */
    private LottieEmptyStateBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull MaterialButton actionButton,
            @NonNull LinearLayout footerLayout, @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView messageText) {
        this.rootView = rootView;
        this.footerLayout = footerLayout;
        this.animationView = animationView;
        this.actionButton = actionButton;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a null parent, addView fails with NullPointerException.
        // Otherwise the parent is used only for layout parameters.
        View root = inflater.inflate(R.layout.layout_lottie_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieEmptyStateBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // id is updated before every lookup, so on a break it names the view that was null. For
        // example, with idFooterLayout and idMessageText both missing, the message reports
        // idFooterLayout, which is checked third.
        missingId: {
            id = R.id.idAnimationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.idActionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.idFooterLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.idTitleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.idMessageText;
            MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the inflated or supplied root is not a
            // ConstraintLayout.
            return new LottieEmptyStateBinding((ConstraintLayout) rootView, animationView,
                    actionButton, footerLayout, titleText, messageText);
        }
        // Turns the integer id into a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
