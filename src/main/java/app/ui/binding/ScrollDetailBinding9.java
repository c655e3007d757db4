/*
 * Binds the scroll_detail9 layout: a ScrollView holding a button, two images, five text views and
 * a divider. inflate inflates the layout, optionally adds it to a parent, and passes the root to
 * bind. bind resolves the nine children one ID at a time and builds the binding only if every one
 * is found. The constructor is private, so every instance comes from bind with all fields non-null
 * and fixed for its lifetime.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class ScrollDetailBinding9 implements ViewBinding {

    /**
     * Private; getRoot exposes it typed as ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView detailText;

    @NonNull
    public final MaterialTextView valueText;

    @NonNull
    public final MaterialTextView footerText;

    /**
     * Plain View, because bind stores its lookup result without a cast.
     */
    @NonNull
    public final View dividerView;

    /**
     * Arguments must arrive in the order bind passes them. Several parameters share a type, so
     * swapping two of them would still compile but would attach the wrong views to the fields.
     */
    private ScrollDetailBinding9(
            @NonNull final ScrollView rootView,
            @NonNull final MaterialButton actionButton,
            @NonNull final ImageView leftImage,
            @NonNull final ImageView rightImage,
            @NonNull final MaterialTextView titleText,
            @NonNull final MaterialTextView subtitleText,
            @NonNull final MaterialTextView detailText,
            @NonNull final MaterialTextView valueText,
            @NonNull final MaterialTextView footerText,
            @NonNull final View dividerView
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.valueText = valueText;
        this.footerText = footerText;
        this.dividerView = dividerView;
    }

    @NonNull
    public static ScrollDetailBinding9 bind(@NonNull final View rootView) {
        // missingId always holds the ID currently being checked. For example, if the first three
        // lookups succeed and the title is absent, it still holds R.id.idTitleText when control
        // falls through to the throw.
        int missingId;
        missingId = R.id.idActionButton;
        final MaterialButton actionButton;
        // The cast throws ClassCastException if the view under this ID is not a MaterialButton; a
        // missing view gives null and fails the check below.
        actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, missingId);
        if (actionButton != null) {
            missingId = R.id.idLeftImage;
            final ImageView leftImage;
            leftImage = (ImageView) ViewBindings.findChildViewById(rootView, missingId);
            if (leftImage != null) {
                missingId = R.id.idRightImage;
                final ImageView rightImage;
                rightImage = (ImageView) ViewBindings.findChildViewById(rootView, missingId);
                if (rightImage != null) {
                    missingId = R.id.idTitleText;
                    final MaterialTextView titleText;
                    titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, missingId);
                    if (titleText != null) {
                        // The subtitle field is resolved from the ID idSubtitleText2; a view with
                        // any other ID does not satisfy this step.
                        missingId = R.id.idSubtitleText2;
                        final MaterialTextView subtitleText;
                        subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, missingId);
                        if (subtitleText != null) {
                            missingId = R.id.idDetailText;
                            final MaterialTextView detailText;
                            detailText = (MaterialTextView) ViewBindings.findChildViewById(rootView, missingId);
                            if (detailText != null) {
                                missingId = R.id.idValueText;
                                final MaterialTextView valueText;
                                valueText = (MaterialTextView) ViewBindings.findChildViewById(rootView, missingId);
                                if (valueText != null) {
                                    missingId = R.id.idFooterText;
                                    final MaterialTextView footerText;
                                    footerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, missingId);
                                    if (footerText != null) {
                                        missingId = R.id.idDividerView;
                                        final View dividerView;
                                        // No cast here, so a view of any class with this ID is
                                        // accepted.
                                        dividerView = ViewBindings.findChildViewById(rootView, missingId);
                                        if (dividerView != null) {
                                            // The root is cast only after all nine lookups
                                            // succeed, so a wrong root class surfaces as
                                            // ClassCastException here.
                                            return new ScrollDetailBinding9(
                                                    (ScrollView) rootView,
                                                    actionButton,
                                                    leftImage,
                                                    rightImage,
                                                    titleText,
                                                    subtitleText,
                                                    detailText,
                                                    valueText,
                                                    footerText,
                                                    dividerView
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
        // Reached only when a lookup returned null. The message carries the readable resource name
        // of the ID in missingId.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(missingId)
        );
    }

    @NonNull
    public static ScrollDetailBinding9 inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollDetailBinding9 inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        final int layoutId;
        layoutId = R.layout.scroll_detail9;
        final View rootView;
        // attachRoot is always false, so this returns the layout root; attaching is left to the
        // next line.
        rootView = inflater.inflate(layoutId, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
