package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.loading.CustomLoading;

import app.resources2.ResourceIds2;
import app.resources2.ResourceIds3;
import n0.a_2;
import n0.b_2;

/**
 * Binds the loading-status layout. The root must be a ConstraintLayout, and all seven children
 * must exist.
 */
public final class LoadingStatusBinding implements a_2 {

    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * The cast in bind requires the custom CustomLoading class to be the view behind this ID.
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

    /**
     * Declared as a plain TextView, so any TextView subclass in the layout passes the cast.
     */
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

    /**
     * Looks up each child in order and throws for the first one missing. The root cast comes last,
     * after every lookup has succeeded.
     */
    @NonNull
    public static LoadingStatusBinding bind(@NonNull View rootView) {

        // Tracks the ID being looked up so the failure message can name it.
        int id;

        missingId:
        {
            id = ResourceIds2.iconImageId;
            AppCompatImageView iconImage = (AppCompatImageView) b_2.a(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds2.loadingIndicatorId;
            CustomLoading loadingIndicator = (CustomLoading) b_2.a(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = ResourceIds2.badgeImageId;
            AppCompatImageView badgeImage = (AppCompatImageView) b_2.a(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            // Uses the status-specific title and message IDs, not the title and message IDs used
            // by the other bindings.
            id = ResourceIds2.statusTitleTextId;
            MaterialTextView titleText = (MaterialTextView) b_2.a(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds2.statusMessageTextId;
            MaterialTextView messageText = (MaterialTextView) b_2.a(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = ResourceIds2.actionTextId;
            MaterialTextView actionText = (MaterialTextView) b_2.a(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = ResourceIds2.counterTextId;
            TextView counterText = (TextView) b_2.a(rootView, id);
            if (counterText == null) {
                break missingId;
            }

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

        // Reached only through a break, with id naming the absent child.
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

        // Always inflated without attaching, so bind receives the layout root. parent must not be
        // null when attachToParent is true.
        View root = inflater.inflate(ResourceIds3.layoutLoadingStatus, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout b() {
        return rootView;
    }
}
