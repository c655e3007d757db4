/*
 * Binds a banner layout whose root is a RelativeLayout and exposes a FrameLayout container, an
 * icon and a message text. inflate inflates R.layout.banner, attaches it to a parent when asked,
 * and passes the view to bind. bind looks the three children up in order and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.textview.MaterialTextView;

public final class BannerBinding2 implements ViewBinding {
    /**
     * Cast from the bound view only after all three lookups succeed, so a root of another type
     * fails with ClassCastException, not the missing-view error.
     */
    private final RelativeLayout root;

    public final FrameLayout container;

    public final AppCompatImageView iconView;

    public final MaterialTextView messageText;

    private BannerBinding2(
            @NonNull final RelativeLayout root,
            @NonNull final FrameLayout container,
            @NonNull final AppCompatImageView iconView,
            @NonNull final MaterialTextView messageText) {
        this.root = root;
        this.container = container;
        this.iconView = iconView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static BannerBinding2 inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, or addView throws. Inflating with
     * false and adding by hand keeps _view as the layout root that bind receives.
     */
    @NonNull
    public static BannerBinding2 inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View _view = inflater.inflate(R.layout.banner, parent, false);
        if(attachToParent) {
            parent.addView(_view);
        }
        return bind(_view);
    }

    @NonNull
    public static BannerBinding2 bind(@NonNull final View _view) {
        // Tracks the ID being looked up so the exception below names the first missing child. For
        // example, it names R.id.banner_icon when only the container is found.
        int _viewId;
        // Field names differ from IDs: container maps to banner_container, iconView to banner_icon
        // and messageText to banner_message_text.
        _viewId = R.id.banner_container;
        final FrameLayout container = ViewBindings.findChildViewById(_view, _viewId);
        if(container != null) {
            _viewId = R.id.banner_icon;
            final AppCompatImageView iconView = ViewBindings.findChildViewById(_view, _viewId);
            if(iconView != null) {
                _viewId = R.id.banner_message_text;
                final MaterialTextView messageText = ViewBindings.findChildViewById(_view, _viewId);
                if(messageText != null) {
                    return new BannerBinding2((RelativeLayout) _view, container, iconView, messageText);
                }
            }
        }
        final String _id = _view.getResources().getResourceName(_viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(_id));
    }
}
