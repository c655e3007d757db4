/*
 * Binds the loading layout, whose root is a NestedScrollView, to a CustomLoading view, an icon, a
 * divider and two text views. bind checks all five in a fixed order and constructs the binding
 * only when each one is present. Otherwise it throws a NullPointerException naming the first
 * absent id, resolved through getResourceName.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import digital.neobank.core.components.loading.CustomLoading;

public final class LoadingBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final CustomLoading loadingView;
    public final AppCompatImageView iconView;
    /**
     * Held as a plain View with no cast, so any view class under loading_divider satisfies bind
     * and no ClassCastException can come from this lookup.
     */
    public final View dividerView;
    public final TextView titleText;
    public final TextView subtitleText;

    private LoadingBinding(
            NestedScrollView rootView,
            CustomLoading loadingView,
            AppCompatImageView iconView,
            View dividerView,
            TextView titleText,
            TextView subtitleText) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static LoadingBinding bind(View rootView) {
        int viewId = R.id.loading_view;
        CustomLoading loadingView = (CustomLoading) ViewBindings.findChildViewById(rootView, viewId);
        if (loadingView != null) {
            viewId = R.id.loading_icon;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (iconView != null) {
                viewId = R.id.loading_divider;
                View dividerView = ViewBindings.findChildViewById(rootView, viewId);
                if (dividerView != null) {
                    viewId = R.id.loading_title;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                    if (titleText != null) {
                        // The subtitle is looked up under the unprefixed subtitle_text id, which
                        // LottieListBinding also uses for its firstText field.
                        viewId = R.id.subtitle_text;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                        if (subtitleText != null) {
                            // The root is cast to NestedScrollView only after every child is
                            // found. A root of another class, even another scroll container, fails
                            // here with a ClassCastException.
                            return new LoadingBinding(
                                    (NestedScrollView) rootView,
                                    loadingView,
                                    iconView,
                                    dividerView,
                                    titleText,
                                    subtitleText);
                        }
                    }
                }
            }
        }
        // viewId holds whichever of the five ids failed last; for instance, a missing title leaves
        // it at R.id.loading_title.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }

    public static LoadingBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * During inflation parent is consulted only for layout params. When attachToParent is true,
     * parent must also be non-null, because the root is then added to it.
     */
    public static LoadingBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
