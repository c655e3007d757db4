/*
 * Binds the loading layout, a ConstraintLayout holding an icon, a CustomLoading view, a shapeable
 * avatar image, a title and a subtitle. bind checks the five children in that order and builds the
 * binding only after all are found. Both inflate overloads route through bind.
 */
package app.ui.binding;

import digital.neobank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.loading.CustomLoading;

public final class LoadingBinding3 implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatImageView icon;
    public final ShapeableImageView avatar;
    public final CustomLoading loadingView;
    public final MaterialTextView titleText;
    public final TextView subtitleText;

    /**
     * The parameter order puts loadingView before avatar, unlike the field order. bind matches the
     * constructor, so any reordering must change both places together.
     */
    private LoadingBinding3(ConstraintLayout root, AppCompatImageView icon, CustomLoading loadingView, ShapeableImageView avatar, MaterialTextView titleText, TextView subtitleText) {
        this.root = root;
        this.icon = icon;
        this.loadingView = loadingView;
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static LoadingBinding3 bind(View rootView) {
        int id;
        // Each lookup assigns id first, so a failure at any level leaves id on the missing view.
        // For instance, a missing avatar stops the chain after two successful lookups, and the
        // message names the avatar ID.
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id = R.id.loadingIcon);
        if (icon != null) {
            CustomLoading loadingView = (CustomLoading) ViewBindings.findChildViewById(rootView, id = R.id.loadingView);
            if (loadingView != null) {
                ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id = R.id.loadingAvatar);
                if (avatar != null) {
                    MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.loadingTitleText);
                    if (title != null) {
                        TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.loadingSubtitleText);
                        if (subtitle != null) {
                            // The root cast to ConstraintLayout runs only after all the children
                            // are found. A root of another type fails here with
                            // ClassCastException.
                            return new LoadingBinding3((ConstraintLayout) rootView, icon, loadingView, avatar, title, subtitle);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LoadingBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoadingBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflated view is attached only when asked, and parent is used for its layout params.
        // A true flag with a null parent fails in addView.
        View view = inflater.inflate(R.layout.loading3, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
