/*
 * Binds a scrolling screen that holds two buttons, an icon, a custom loading view, a title, and a
 * video PlayerView inside a card. inflate creates the tree from R.layout.layout_loading_scroll,
 * optionally adds it to a parent, and passes the root to bind. bind finds the eight required
 * children in a fixed order and returns a holder only once every one was found; otherwise it
 * throws, naming the first missing ID. Because the root is a ScrollView, getRoot returns that
 * type.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.loading.CustomLoading;


public final class LoadingScrollBinding2 implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which is typed as ScrollView to match the layout's
     * root.
     */
    private final ScrollView rootView;

    public final MaterialButton button;

    public final ConstraintLayout layout;

    public final MaterialButton secondButton;

    public final AppCompatImageView icon;

    public final CustomLoading loadingView;

    public final MaterialTextView titleText;

    /**
     * The binding only holds this reference; this class configures no player, so callers must set
     * one up themselves.
     */
    public final PlayerView playerView;

    public final MaterialCardView cardView;

    private LoadingScrollBinding2(ScrollView rootView, MaterialButton button,
                                  ConstraintLayout layout, MaterialButton secondButton,
                                  AppCompatImageView icon, CustomLoading loadingView,
                                  MaterialTextView titleText, PlayerView playerView,
                                  MaterialCardView cardView) {
        this.rootView = rootView;
        this.button = button;
        this.layout = layout;
        this.secondButton = secondButton;
        this.icon = icon;
        this.loadingView = loadingView;
        this.titleText = titleText;
        this.playerView = playerView;
        this.cardView = cardView;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static LoadingScrollBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the binding for the fresh tree in both attach cases; the only difference is whether
     * parent holds the root afterwards.
     */
    public static LoadingScrollBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_loading_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All eight lookups must succeed. The root itself is never looked up, only cast, so a layout
     * whose root is not a ScrollView fails with ClassCastException after the lookups pass.
     */
    public static LoadingScrollBinding2 bind(View rootView) {
        // Each lookup that finds no view breaks out to report the missing ID.
        int id;
        missingId: {
            id = R.id.resourceIdLoadingButton;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.resourceIdLoadingLayout;
            // This ConstraintLayout is a child found by ID, unlike the bindings whose content
            // layout is the root itself.
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.resourceIdLoadingSecondButton;
            MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.resourceIdIcon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.resourceIdLoading;
            // The generic lookup casts to the declared type, so a view of another class under this
            // ID throws ClassCastException instead of being reported as missing.
            CustomLoading loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.resourceIdLoadingTitle;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.resourceIdPlayer;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.resourceIdPlayerCard;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            // The argument order must match the constructor, which places secondButton between
            // layout and icon.
            return new LoadingScrollBinding2((ScrollView) rootView, button, layout, secondButton,
                    icon, loadingView, titleText, playerView, cardView);
        }
        // For example, if everything up to the icon is found but resourceIdLoading is absent, id
        // holds that value and the message names the loading view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
