/*
 * Holds typed references to the views of the layout_button_text layout. inflate builds the view
 * tree from that layout and hands the root to bind. bind looks up four required children by id and
 * builds the holder, or throws NullPointerException naming the first id it did not find. Every
 * field is set once in the private constructor, so a holder either has every view or is never
 * created.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private.
 */
public final class ButtonTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView messageText;

    private ButtonTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton primaryButton, @NonNull LottieAnimationView animationView,
            @NonNull MaterialTextView titleText, @NonNull MaterialTextView messageText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.animationView = animationView;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // Attachment is done by the explicit addView below, so when attachToParent is true the
        // parent must not be null.
        View root = inflater.inflate(R.layout.layout_button_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonTextBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // id is assigned just before each lookup, so when a break leaves the block it still holds
        // the id that failed. The checks run in the order button, animation, title, message. For
        // example, if both idLottieAnimation and idPromptTitle are absent, only idLottieAnimation
        // is reported.
        missingId: {
            id = R.id.idContinueButton;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.idLottieAnimation;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.idPromptTitle;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.idPromptMessage;
            MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ButtonTextBinding((ConstraintLayout) rootView, primaryButton, animationView,
                    titleText, messageText);
        }
        // getResourceName turns the numeric id into a package:id/entry name for the message, for
        // example one ending in id/idContinueButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
