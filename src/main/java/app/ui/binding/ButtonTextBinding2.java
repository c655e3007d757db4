/*
 * Binds the button_text layout, whose ConstraintLayout root holds a button and a prompt text, and
 * exposes them as actionButton and messageText. bind looks up idPrimaryButton and then
 * idPromptText, throwing a NullPointerException that names the first missing id; the inflate
 * overloads build the view and bind it.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class ButtonTextBinding2 implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public final com.google.android.material.button.MaterialButton actionButton;

    public final com.google.android.material.textview.MaterialTextView messageText;

    private ButtonTextBinding2(androidx.constraintlayout.widget.ConstraintLayout root,
            com.google.android.material.button.MaterialButton actionButton,
            com.google.android.material.textview.MaterialTextView messageText) {
        this.root = root;
        this.actionButton = actionButton;
        this.messageText = messageText;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    public static ButtonTextBinding2 bind(View rootView) {
        int id;
        // actionButton is found by R.id.idPrimaryButton, so a layout bound here must give its
        // button that id. If the button is absent, the prompt text is not looked up and id stays
        // at idPrimaryButton for the message.
        id = R.id.idPrimaryButton; MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id); if (actionButton != null) {
        id = R.id.idPromptText; MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id); if (messageText != null) {
                    return new ButtonTextBinding2((androidx.constraintlayout.widget.ConstraintLayout) rootView, actionButton, messageText); }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ButtonTextBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ButtonTextBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout parameters here; attaching happens afterwards through
        // addView.
        View view = inflater.inflate(R.layout.button_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
