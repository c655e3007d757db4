/*
 * Binds the progress_status layout: a NestedScrollView root with a cancel button, a
 * LottieAnimationView, a ProgressBar and three text views. inflate builds the tree and calls bind.
 * bind resolves the six children in a fixed order, with the root cast in the middle, and throws a
 * NullPointerException naming the first missing id. The root is exposed both through getRoot and
 * as contentScrollView, which hold the same object.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class ProgressStatusBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Same object as rootView; bind casts the root once and passes that reference twice.
     */
    @NonNull
    public final NestedScrollView contentScrollView;

    /**
     * A plain ProgressBar; the binding only holds it, and nothing here sets progress or
     * visibility.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView statusText;

    private ProgressStatusBinding(
            @NonNull NestedScrollView rootView,
            @NonNull MaterialButton cancelButton,
            @NonNull LottieAnimationView animationView,
            @NonNull NestedScrollView contentScrollView,
            @NonNull ProgressBar progressBar,
            @NonNull TextView titleText,
            @NonNull TextView messageText,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.animationView = animationView;
        this.contentScrollView = contentScrollView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.messageText = messageText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressStatusBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches. The parent, when given, only supplies layout params, so
        // attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.progress_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressStatusBinding bind(@NonNull View rootView) {
        // The order is cancel_button, animation_view, the root cast, progress_bar,
        // progress_title_text, progress_message_text, progress_status_text. id tracks the current
        // step so the failure message points at it.
        int id = R.id.cancel_button;
        MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (cancelButton != null) {
            id = R.id.animation_view;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationView != null) {
                // Reached only once cancel_button and animation_view exist. A root that is not a
                // NestedScrollView throws ClassCastException here, before the four remaining
                // lookups run.
                NestedScrollView contentScrollView = (NestedScrollView) rootView;
                id = R.id.progress_bar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = R.id.progress_title_text;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = R.id.progress_message_text;
                        TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (messageText != null) {
                            id = R.id.progress_status_text;
                            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (statusText != null) {
                                // contentScrollView fills both the first and fourth parameters, so
                                // rootView and contentScrollView end up identical.
                                return new ProgressStatusBinding(
                                        contentScrollView,
                                        cancelButton,
                                        animationView,
                                        contentScrollView,
                                        progressBar,
                                        titleText,
                                        messageText,
                                        statusText);
                            }
                        }
                    }
                }
            }
        }
        // Example: progress_bar and progress_title_text resolve but progress_message_text does
        // not, so id is R.id.progress_message_text and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
