/*
 * Binds the pin_screen layout: a ConstraintLayout root holding a confirm button, a CirclePinField,
 * two Guidelines, an image and two texts. inflate inflates the layout detached, attaches it on
 * request and calls bind. bind resolves the seven ids in order and throws NullPointerException
 * naming the first one that is absent. An instance is therefore only built when every view is
 * present.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.circle.CirclePinField;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PinScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    /**
     * The cast in bind needs the layout to use CirclePinField, or a subclass of it, for this id.
     * Any other class throws ClassCastException.
     */
    @NonNull
    public final CirclePinField pinField;

    /**
     * Guidelines are ConstraintLayout helper views used for positioning. They are looked up like
     * any other view, so the layout must give them these ids.
     */
    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    private PinScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
            @NonNull CirclePinField pinField, @NonNull Guideline guidelineStart,
            @NonNull Guideline guidelineEnd, @NonNull AppCompatImageView imageView,
            @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText) {
        this.rootView = rootView;
        this.button = button;
        this.pinField = pinField;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PinScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PinScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so layout params come from parent. addView
        // below requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.pin_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PinScreenBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first missing one is reported by its resource name.
        int id;
        // id is overwritten before each lookup, so the shared throw after the block names
        // whichever lookup failed.
        missingId: {
            id = R.id.pinConfirmButton;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.pinField;
            CirclePinField pinField = (CirclePinField) ViewBindings.findChildViewById(rootView, id);
            if (pinField == null) {
                break missingId;
            }

            id = R.id.guidelineStart;
            Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.guidelineEnd;
            Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.pinImage;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.pinTitle;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.pinSubtitle;
            MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root is cast last. A root that is not a ConstraintLayout passes all seven
            // lookups and then throws ClassCastException instead of the missing-view exception.
            return new PinScreenBinding((ConstraintLayout) rootView, button, pinField, guidelineStart,
                    guidelineEnd, imageView, titleText, subtitleText);
        }
        // For example, with pinField present but guidelineStart absent, id is R.id.guidelineStart
        // when the break lands here. The message then ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
