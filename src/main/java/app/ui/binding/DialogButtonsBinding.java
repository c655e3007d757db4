/*
 * Binds the dialog_buttons layout, a ConstraintLayout holding an animation, two buttons and title
 * and message text views. Construction always flows through bind, which checks every child before
 * the private constructor runs. A returned binding therefore never holds null fields.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;


public final class DialogButtonsBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final LottieAnimationView animationView;
    /**
     * Filled from positive_button, and secondaryButton from negative_button, so the field names
     * and the layout ids differ.
     */
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    /**
     * Read from label_text, the same id DetailsScrollBinding uses for its phoneText field in
     * another layout.
     */
    public final TextView titleText;
    public final TextView messageText;

    private DialogButtonsBinding(ConstraintLayout root, LottieAnimationView animationView,
                                 MaterialButton primaryButton, MaterialButton secondaryButton,
                                 TextView titleText, TextView messageText) {
        this.root = root;
        this.animationView = animationView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    /**
     * Lookups go animation, positive, negative, title, message. If the layout lacks both buttons,
     * the error names positive_button because it is checked first.
     */
    public static DialogButtonsBinding bind(View view) {
        int id = R.id.dialog_animation;
        LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
        if (animationView != null) {
            id = R.id.positive_button;
            MaterialButton primaryButton = ViewBindings.findChildViewById(view, id);
            if (primaryButton != null) {
                id = R.id.negative_button;
                MaterialButton secondaryButton = ViewBindings.findChildViewById(view, id);
                if (secondaryButton != null) {
                    id = R.id.label_text;
                    TextView titleText = ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = R.id.message_text;
                        TextView messageText = ViewBindings.findChildViewById(view, id);
                        if (messageText != null) {
                            return new DialogButtonsBinding((ConstraintLayout) view, animationView, primaryButton,
                                    secondaryButton, titleText, messageText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    public static DialogButtonsBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static DialogButtonsBinding inflateAttached(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        // inflate passes a null parent, so parent may be null here only when attachToParent is
        // false. A non-null parent gives the root layout parameters from it.
        View view = inflater.inflate(R.layout.dialog_buttons, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
