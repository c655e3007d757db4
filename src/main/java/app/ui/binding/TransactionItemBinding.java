/*
 * Binds the transaction item layout: six text views, two image views and a divider under a
 * ConstraintLayout root. Both inflate overloads inflate transaction_item and pass the root to
 * bind. bind resolves the nine children by id in a fixed order and creates the instance through
 * the private constructor only when all are present, so each public field is final and never null.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class TransactionItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Six fields share MaterialTextView, so the constructor's argument order is all that pairs
     * each with its id.
     */
    @NonNull
    public final MaterialTextView idPrimaryText;
    @NonNull
    public final MaterialTextView idSecondaryText;
    @NonNull
    public final MaterialTextView idTertiaryText;
    /**
     * Both image fields use plain ImageView, so the cast accepts that class and any subclass of
     * it.
     */
    @NonNull
    public final ImageView idIcon;
    @NonNull
    public final MaterialTextView idValue;
    /**
     * A plain View, looked up without a cast, so any view type with this id is accepted.
     */
    @NonNull
    public final View idDivider;
    @NonNull
    public final MaterialTextView idSubtitleText;
    @NonNull
    public final MaterialTextView idCaption;
    @NonNull
    public final ImageView idBadgeIcon;

    private TransactionItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView idPrimaryText,
            @NonNull MaterialTextView idSecondaryText,
            @NonNull MaterialTextView idTertiaryText,
            @NonNull ImageView idIcon,
            @NonNull MaterialTextView idValue,
            @NonNull View idDivider,
            @NonNull MaterialTextView idSubtitleText,
            @NonNull MaterialTextView idCaption,
            @NonNull ImageView idBadgeIcon
    ) {

        this.rootView = rootView;
        this.idPrimaryText = idPrimaryText;
        this.idSecondaryText = idSecondaryText;
        this.idTertiaryText = idTertiaryText;
        this.idIcon = idIcon;
        this.idValue = idValue;
        this.idDivider = idDivider;
        this.idSubtitleText = idSubtitleText;
        this.idCaption = idCaption;
        this.idBadgeIcon = idBadgeIcon;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the caller must add getRoot wherever the item is shown.
     */
    @NonNull
    public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransactionItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {

        // attachToRoot stays false, so the inflater returns the item root itself; the parent, when
        // given, only provides layout params.
        View view = inflater.inflate(
                R.layout.transaction_item,
                parent,
                false
        );

        // Attaching here requires a non-null parent. The view is added before bind runs, so a
        // failing bind still leaves it in the parent.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Runs nine lookups nested one inside another. A null stops the chain, and a view of the wrong
     * type throws ClassCastException at its cast instead.
     */
    @NonNull
    public static TransactionItemBinding bind(@NonNull View rootView) {

        int id;

        // id is updated before each search, so the exception names the first absent view. With the
        // three texts, icon and value present but idDivider missing, the message names idDivider,
        // and the subtitle, caption and badge are never searched.
        id = R.id.idPrimaryText;
        MaterialTextView primaryText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (primaryText != null) {
            id = R.id.idSecondaryText;
            MaterialTextView secondaryText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryText != null) {
                id = R.id.idTertiaryText;
                MaterialTextView tertiaryText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                if (tertiaryText != null) {
                    id = R.id.idIcon;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (icon != null) {
                        id = R.id.idValue;
                        MaterialTextView valueText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                        if (valueText != null) {
                            id = R.id.idDivider;
                            View divider = ViewBindings.findChildViewById(rootView, id);
                            if (divider != null) {
                                id = R.id.idSubtitleText;
                                MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    id = R.id.idCaption;
                                    MaterialTextView captionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (captionText != null) {
                                        id = R.id.idBadgeIcon;
                                        ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (badgeIcon != null) {

                                            // The root is cast to ConstraintLayout only here,
                                            // after all nine children were found, so a wrong root
                                            // type surfaces last.
                                            return new TransactionItemBinding(
                                                    (ConstraintLayout) rootView,
                                                    primaryText,
                                                    secondaryText,
                                                    tertiaryText,
                                                    icon,
                                                    valueText,
                                                    divider,
                                                    subtitleText,
                                                    captionText,
                                                    badgeIcon
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a null lookup; it appends the resource name getResourceName returns
        // for that id.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(id)
                )
        );
    }
}
