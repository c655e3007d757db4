/*
 * Connects the views of the pin_entry layout to typed fields. Its root is a ConstraintLayout, and
 * it has six required children: a submit button, a CirclePinField, two Guidelines, an image and a
 * message text. bind finds each child by ID, in a fixed order, and throws at the first one that is
 * absent. Both inflate overloads create the layout and then pass its root through bind, so either
 * entry point applies the same checks and returns an object whose final fields are set once.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.circle.CirclePinField;


public final class PinEntryBinding3 implements ViewBinding {
    /**
     * Private and returned through getRoot, which is typed as ConstraintLayout rather than plain
     * View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final CirclePinField pinField;

    /**
     * Guidelines only position other views, but bind still requires both to be present under their
     * IDs.
     */
    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final MaterialTextView messageText;

    /**
     * Private, so instances come only from bind. The arguments are positional and two of them are
     * Guidelines, so swapping guidelineStart and guidelineEnd here or in bind would compile but
     * bind each field to the other view.
     */
    private PinEntryBinding3(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton submitButton,
            @NonNull CirclePinField pinField,
            @NonNull Guideline guidelineStart,
            @NonNull Guideline guidelineEnd,
            @NonNull AppCompatImageView iconView,
            @NonNull MaterialTextView messageText
                            ) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.pinField = pinField;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.iconView = iconView;
        this.messageText = messageText;
    }

    @NonNull
    public static PinEntryBinding3 bind(@NonNull View view) {
        // id is reassigned before each lookup and read only by the throw, so after a failed check
        // it holds the missing ID. For example, a layout lacking both pinField and iconView
        // reports pinField, because pinField is checked first and the chain stops there.
        int id = R.id.submitButton;
        MaterialButton submitButton = ViewBindings.findChildViewById(view, id);
        if (submitButton != null) {
            id = R.id.pinField;
            CirclePinField pinField = ViewBindings.findChildViewById(view, id);
            if (pinField != null) {
                id = R.id.guidelineStart;
                Guideline guidelineStart = ViewBindings.findChildViewById(view, id);
                if (guidelineStart != null) {
                    id = R.id.guidelineEnd;
                    Guideline guidelineEnd = ViewBindings.findChildViewById(view, id);
                    if (guidelineEnd != null) {
                        id = R.id.iconView;
                        AppCompatImageView iconView = ViewBindings.findChildViewById(view, id);
                        if (iconView != null) {
                            id = R.id.messageText;
                            MaterialTextView messageText = ViewBindings.findChildViewById(view, id);
                            if (messageText != null) {
                                // The root is cast only after all six children are found, so a
                                // root that is not a ConstraintLayout shows up here as a
                                // ClassCastException, not as the missing-view error.
                                return new PinEntryBinding3((ConstraintLayout) view, submitButton, pinField, guidelineStart, guidelineEnd, iconView, messageText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed check. getResourceName turns the numeric ID into a readable
        // name of the form package:id/entry for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static PinEntryBinding3 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PinEntryBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root, which bind needs.
        // The parent only helps LayoutInflater build fitting layout parameters.
        View root = inflater.inflate(R.layout.pin_entry, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
