package app.ui.binding;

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
import n0.a_2;
import n0.b_2;
import resources.Layouts;
import resources.ViewIds;

/**
 * Holds the views of the Layouts.pinScreen layout; every field is set once in bind and is never
 * null afterwards.
 */
public final class PinScreenBinding implements a_2 {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final CirclePinField pinField;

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

    /**
     * Returns the top-level view of the layout, which bind requires to be a ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout b() {
        return rootView;
    }

    @NonNull
    public static PinScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PinScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the parent is used only for layout params; adding
        // the view is done by hand on the next lines, and bind receives the inflated root rather
        // than the parent.
        View root = inflater.inflate(Layouts.pinScreen, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PinScreenBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = ViewIds.pinConfirmButton;
            MaterialButton button = (MaterialButton) b_2.a(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ViewIds.pinField;
            CirclePinField pinField = (CirclePinField) b_2.a(rootView, id);
            if (pinField == null) {
                break missingId;
            }

            id = ViewIds.guidelineStart;
            Guideline guidelineStart = (Guideline) b_2.a(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = ViewIds.guidelineEnd;
            Guideline guidelineEnd = (Guideline) b_2.a(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = ViewIds.pinImage;
            AppCompatImageView imageView = (AppCompatImageView) b_2.a(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds.pinTitle;
            MaterialTextView titleText = (MaterialTextView) b_2.a(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.pinSubtitle;
            MaterialTextView subtitleText = (MaterialTextView) b_2.a(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even after
            // every child has been found.
            return new PinScreenBinding((ConstraintLayout) rootView, button, pinField, guidelineStart,
                    guidelineEnd, imageView, titleText, subtitleText);
        }
        // Only reached through a break, so id always names the lookup that failed, never a later
        // one.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
