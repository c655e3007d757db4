/*
 * Binds layout_header_info: inflate builds the tree and bind fills ten fields from it. bind casts
 * the root to ConstraintLayout before any lookup, then checks eight children in order and throws a
 * NullPointerException naming the first missing id. The same ConstraintLayout is stored as
 * rootView and as container, so getRoot() and container are one object.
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


public final class HeaderInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id; it is the inflated root itself.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    /**
     * Filled from the generic idText id, not from an id that mentions a footer.
     */
    @NonNull
    public final TextView footerText;

    private HeaderInfoBinding(@NonNull final ConstraintLayout rootView,
                              @NonNull final ConstraintLayout container,
                              @NonNull final ImageView imageLeft,
                              @NonNull final ImageView imageRight,
                              @NonNull final View dividerTop,
                              @NonNull final View dividerBottom,
                              @NonNull final TextView titleText,
                              @NonNull final TextView subtitleText,
                              @NonNull final TextView detailText,
                              @NonNull final TextView footerText) {
        this.rootView = rootView;
        this.container = container;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderInfoBinding inflate(@NonNull final LayoutInflater inflater) {
        // The one-argument form uses no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderInfoBinding inflate(@NonNull final LayoutInflater inflater,
                                            @Nullable final ViewGroup parent,
                                            final boolean attachToParent) {
        // Inflation never attaches the view, and parent only contributes layout parameters. If
        // attachToParent is true while parent is null, addView throws NullPointerException.
        final View root = inflater.inflate(R.layout.layout_header_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderInfoBinding bind(@NonNull final View rootView) {
        // Unlike in most bindings here, this cast runs first, so a root that is not a
        // ConstraintLayout fails with ClassCastException even if children are also missing.
        final ConstraintLayout container = (ConstraintLayout) rootView;
        // id of the view currently looked up; reported when that view is missing
        int id = R.id.idImageLeft;
        // Lookups nest so that each one runs only after the previous one succeeded. If imageLeft
        // and imageRight exist but dividerTop does not, id still holds R.id.idHeaderDividerTop at
        // the throw.
        final ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
        if (imageLeft != null) {
            id = R.id.idImageRight;
            final ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
            if (imageRight != null) {
                id = R.id.idHeaderDividerTop;
                final View dividerTop = ViewBindings.findChildViewById(rootView, id);
                if (dividerTop != null) {
                    id = R.id.idHeaderDividerBottom;
                    final View dividerBottom = ViewBindings.findChildViewById(rootView, id);
                    if (dividerBottom != null) {
                        id = R.id.idTitleText;
                        final TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = R.id.idSubtitleText;
                            final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                // The detail text uses idHeaderDetailText, while the footer lookup
                                // below uses the shared idText.
                                id = R.id.idHeaderDetailText;
                                final TextView detailText = ViewBindings.findChildViewById(rootView, id);
                                if (detailText != null) {
                                    id = R.id.idText;
                                    final TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                    if (footerText != null) {
                                        // container fills both root slots of the constructor.
                                        return new HeaderInfoBinding(container, container, imageLeft, imageRight, dividerTop, dividerBottom, titleText, subtitleText, detailText, footerText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup, with id naming the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
