/*
 * Binds the status layout: an icon, a loading indicator, a badge image, title, message and action
 * texts, and a counter. inflate builds the tree from the status layout resource and passes the
 * root to bind. bind finds seven required children one by one, aborts at the first one missing,
 * and casts the root to ConstraintLayout last. A found view of the wrong class throws
 * ClassCastException at its own cast.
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

import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.loading.CustomLoading;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingStatusBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * Resolved through an id also used by LoadingListBinding. The lookup is scoped to this root,
     * so the two layouts can reuse it.
     */
    @NonNull
    public final CustomLoading loadingIndicator;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView messageText;

    @NonNull
    public final MaterialTextView actionText;

    @NonNull
    public final TextView counterText;

    private LoadingStatusBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull AppCompatImageView iconImage,
                                 @NonNull CustomLoading loadingIndicator,
                                 @NonNull AppCompatImageView badgeImage,
                                 @NonNull MaterialTextView titleText,
                                 @NonNull MaterialTextView messageText,
                                 @NonNull MaterialTextView actionText,
                                 @NonNull TextView counterText) {

        this.rootView = rootView;

        this.iconImage = iconImage;
        this.loadingIndicator = loadingIndicator;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
        this.counterText = counterText;
    }

    @NonNull
    public static LoadingStatusBinding bind(@NonNull View rootView) {

        // Tracks the id being resolved, so the exception after the labeled block reports exactly
        // the first child that was not found.
        int id;

        missingId:
        {
            // Children are resolved in field order. If both the icon and the badge are missing,
            // only the icon id is reported.
            id = R.id.iconImageId;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.loadingIndicatorId;
            CustomLoading loadingIndicator = (CustomLoading) ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.badgeImageId;
            AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            // The title and message use status-specific ids, not the shared title id that
            // ScrollRadioGroupBinding uses.
            id = R.id.statusTitleTextId;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.statusMessageTextId;
            MaterialTextView messageText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.actionTextId;
            MaterialTextView actionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.counterTextId;
            // Cast to TextView, not MaterialTextView, so any TextView subclass under this id is
            // accepted.
            TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            // The root cast runs here, after all seven lookups, so a wrong root type shows up only
            // when every child exists.
            return new LoadingStatusBinding(
                    (ConstraintLayout) rootView,
                    iconImage,
                    loadingIndicator,
                    badgeImage,
                    titleText,
                    messageText,
                    actionText,
                    counterText);
        }

        // Reached only through a break. The message carries the resource name of the id held in id
        // at that moment.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static LoadingStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingStatusBinding inflate(@NonNull LayoutInflater inflater,
                                               ViewGroup parent,
                                               boolean attachToParent) {

        // Inflates without attaching, so the returned root is never added to a parent by the
        // inflater itself.
        View root = inflater.inflate(R.layout.layout_loading_status, parent, false);

        // Adds the root to the parent only on request. A null parent with true here throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind cast the root to, fixed for the binding's
        // lifetime.
        return rootView;
    }
}
