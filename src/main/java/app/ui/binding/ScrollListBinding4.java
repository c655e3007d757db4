/*
 * Binds the scroll_list layout, whose NestedScrollView root is exposed twice: through getRoot and
 * as the public contentScroll field. inflate inflates the layout and passes the root to bind. bind
 * looks up an image, two buttons, a list and two text views by ID, in that order, and builds the
 * binding once all are found. contentScroll is not looked up; bind casts the root itself partway
 * through the lookups.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class ScrollListBinding4 implements ViewBinding {

    /**
     * Private, returned by getRoot; it refers to the same object as contentScroll.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatImageView heroImage;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final RecyclerView itemsList;

    /**
     * Same object as rootView, so changes made through either reference affect the one root view.
     */
    @NonNull
    public final NestedScrollView contentScroll;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    private ScrollListBinding4(
            @NonNull final NestedScrollView rootView,
            @NonNull final AppCompatImageView heroImage,
            @NonNull final MaterialButton primaryButton,
            @NonNull final MaterialButton secondaryButton,
            @NonNull final RecyclerView itemsList,
            @NonNull final NestedScrollView contentScroll,
            @NonNull final MaterialTextView titleText,
            @NonNull final MaterialTextView subtitleText
    ) {
        this.rootView = rootView;
        this.heroImage = heroImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.itemsList = itemsList;
        this.contentScroll = contentScroll;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ScrollListBinding4 bind(@NonNull final View rootView) {
        // Tracks the ID under test so the failure message names the first absent view.
        int missingId;
        missingId = R.id.idHeroImage;
        final AppCompatImageView heroImage;
        // A view of another class under this ID throws ClassCastException here; an absent view
        // gives null.
        heroImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, missingId);
        if (heroImage != null) {
            missingId = R.id.idPrimaryButton;
            final MaterialButton primaryButton;
            primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, missingId);
            if (primaryButton != null) {
                missingId = R.id.idSecondaryButton;
                final MaterialButton secondaryButton;
                secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, missingId);
                if (secondaryButton != null) {
                    missingId = R.id.idItemsList;
                    final RecyclerView itemsList;
                    itemsList = (RecyclerView) ViewBindings.findChildViewById(rootView, missingId);
                    if (itemsList != null) {
                        final NestedScrollView contentScroll;
                        // The root is cast here, between the list lookup and the title lookup, and
                        // missingId is left unchanged. A root that is not a NestedScrollView
                        // throws ClassCastException at this point, before the title and subtitle
                        // are checked.
                        contentScroll = (NestedScrollView) rootView;
                        missingId = R.id.idScrollListTitle;
                        final MaterialTextView titleText;
                        titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, missingId);
                        if (titleText != null) {
                            missingId = R.id.idSubtitleText;
                            final MaterialTextView subtitleText;
                            subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, missingId);
                            if (subtitleText != null) {
                                // contentScroll is passed for both the root and the contentScroll
                                // parameter, so getRoot() and contentScroll return one object.
                                return new ScrollListBinding4(
                                        contentScroll,
                                        heroImage,
                                        primaryButton,
                                        secondaryButton,
                                        itemsList,
                                        contentScroll,
                                        titleText,
                                        subtitleText
                                );
                            }
                        }
                    }
                }
            }
        }
        // For example, with the image, both buttons, the list and the title present but the
        // subtitle absent, the message names idSubtitleText.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(missingId)
        );
    }

    @NonNull
    public static ScrollListBinding4 inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollListBinding4 inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        final int layoutId;
        layoutId = R.layout.scroll_list;
        final View rootView;
        // attachRoot false makes the inflater return the layout root rather than the parent.
        rootView = inflater.inflate(layoutId, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
