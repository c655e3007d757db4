/*
 * Binds R.layout.layout_summary_row: a divider, an icon and two text views under a
 * ConstraintLayout root. Both inflate overloads hand the new tree to bind. bind searches for each
 * of the four ids in turn and either builds the binding or throws naming the first missing id.
 * Fields are final and set once.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class SummaryRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Private, so a binding exists only after bind has found all four children.
     */
    private SummaryRowBinding(@NonNull ConstraintLayout root, @NonNull View divider,
                                            @NonNull AppCompatImageView iconImage, @NonNull TextView titleText,
                                            @NonNull TextView subtitleText) {
        this.root = root;
        this.divider = divider;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SummaryRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SummaryRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        // Inflates without attaching. The parent, when given, contributes layout params only, and
        // addView runs next only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_summary_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SummaryRowBinding bind(@NonNull View rootView) {
        int id;
        // The first null among divider, icon, title and subtitle breaks out with id still set to
        // that view's id. For example, a row lacking only the subtitle throws naming
        // idSummarySubtitleText.
        missingId:
        {
            id = R.id.idSummaryDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.icon_image;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.idSummaryTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.idSummarySubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // After all four children are found, the root cast still throws ClassCastException if
            // the view is not a ConstraintLayout.
            return new SummaryRowBinding((ConstraintLayout) rootView, divider, iconImage, titleText, subtitleText);
        }
        // Turns the failing id into package:id/name text, so the exception states which required
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
