/*
 * Binds the button_card layout into typed fields for its action button, separator, icon and
 * caption, with the ConstraintLayout root exposed both through getRoot and as contentLayout.
 * inflate creates the tree and delegates to bind. bind resolves each view by id in a fixed order
 * and throws a NullPointerException naming the first one it cannot find, so construction only
 * happens once all four children exist.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ButtonCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View separatorView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView captionText;

    private ButtonCardBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialButton actionButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull View separatorView,
            @NonNull ImageView iconView,
            @NonNull TextView captionText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.separatorView = separatorView;
        this.iconView = iconView;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The return type narrows ViewBinding's View, so callers get the ConstraintLayout without
        // casting.
        return rootLayout;
    }

    @NonNull
    public static ButtonCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater, so attachToParent set to true
        // with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.button_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonCardBinding bind(@NonNull View rootView) {
        int id = R.id.action_button;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            // This cast runs right after the first lookup succeeds. A root of another type throws
            // ClassCastException before separator_view, icon_view or caption_text are checked,
            // instead of the missing-view error.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = R.id.separator_view;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView != null) {
                id = R.id.icon_view;
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconView != null) {
                    id = R.id.caption_text;
                    TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (captionText != null) {
                        return new ButtonCardBinding(
                                contentLayout,
                                actionButton,
                                contentLayout,
                                separatorView,
                                iconView,
                                captionText);
                    }
                }
            }
        }
        // Example: action_button and separator_view resolve but icon_view does not, so id equals
        // R.id.icon_view and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
