/*
 * Binds layout_scroll_header, a NestedScrollView root that holds an included header, a content
 * layout and an icon. bind finds the included header view and binds it through
 * LottieRelativeBinding.bind before looking up the other two children. It then builds the binding
 * with the root passed both as rootView and as scrollView, so getRoot() and scrollView are one
 * object.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ScrollHeaderBinding2 implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * A nested binding rather than a plain view, created from the view found under
     * idIncludedHeader.
     */
    @NonNull
    public final LottieRelativeBinding includedHeader;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final NestedScrollView scrollView;

    private ScrollHeaderBinding2(@NonNull final NestedScrollView rootView,
                                 @NonNull final LottieRelativeBinding includedHeader,
                                 @NonNull final ConstraintLayout contentLayout,
                                 @NonNull final AppCompatImageView iconImage,
                                 @NonNull final NestedScrollView scrollView) {
        this.rootView = rootView;
        this.includedHeader = includedHeader;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollHeaderBinding2 inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollHeaderBinding2 inflate(@NonNull final LayoutInflater inflater,
                                               @Nullable final ViewGroup parent,
                                               final boolean attachToParent) {
        // The inflater only uses parent for layout parameters. Attaching is left to addView below,
        // which needs a non-null parent.
        final View root = inflater.inflate(R.layout.layout_scroll_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollHeaderBinding2 bind(@NonNull final View rootView) {
        // id of the view currently looked up; reported when that view is missing
        int id = R.id.idIncludedHeader;
        final View includedHeader = ViewBindings.findChildViewById(rootView, id);
        if (includedHeader != null) {
            // This runs before the contentLayout and iconImage lookups, so any exception thrown
            // while binding the included header propagates first and the later ids are never
            // checked.
            final LottieRelativeBinding bind = LottieRelativeBinding.bind(includedHeader);
            id = R.id.idContentLayout;
            final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = R.id.idIconImage;
                final AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    // rootView is cast twice, to fill both root and scrollView. A root that is not
                    // a NestedScrollView throws ClassCastException here, after all lookups have
                    // passed.
                    return new ScrollHeaderBinding2((NestedScrollView) rootView, bind, contentLayout, iconImage, (NestedScrollView) rootView);
                }
            }
        }
        // id names the lookup that failed: idIncludedHeader, idContentLayout or idIconImage, which
        // are checked in that order.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
