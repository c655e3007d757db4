/*
 * Binds lottie_caption: a ConstraintLayout root holding a title, an icon, a Lottie animation view
 * and a caption TextView. bind finds those four children by id, stopping and throwing with the
 * first missing id. contentLayout is never looked up; it is the root itself. inflate creates the
 * tree, attaches it only on request and passes it to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;


public final class LottieCaptionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialTextView titleText;

    public final AppCompatImageView iconImage;

    /**
     * Same object as rootView, so getRoot() and contentLayout are interchangeable and changes
     * through either reach the same view.
     */
    public final ConstraintLayout contentLayout;

    public final LottieAnimationView animationView;

    public final TextView captionText;

    private LottieCaptionBinding(ConstraintLayout rootView, MaterialTextView titleText,
            AppCompatImageView iconImage, ConstraintLayout contentLayout,
            LottieAnimationView animationView, TextView captionText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.animationView = animationView;
        this.captionText = captionText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LottieCaptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LottieCaptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false and addView below does the attaching; a true flag with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.lottie_caption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LottieCaptionBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.captionTitleText;
            // Lookups run in field order: if captionIconImage and captionText are both missing,
            // the message names captionIconImage.
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.captionIconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The root needs no lookup, and findChildViewById searches only beneath the root, so
            // it could not match it. No break can happen at this step, so id still holds
            // captionIconImage's id harmlessly until the next step overwrites it.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.captionAnimationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.captionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as contentLayout; both casts
            // fail alike if it is not a ConstraintLayout.
            return new LottieCaptionBinding((ConstraintLayout) rootView, titleText, iconImage,
                    contentLayout, animationView, captionText);
        }
        // Only a break reaches here, so id names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
