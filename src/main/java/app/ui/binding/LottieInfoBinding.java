/*
 * Binds the lottie_info layout, a ConstraintLayout holding four texts, an image, a
 * LottieAnimationView and a divider. bind resolves all seven children and throws a
 * NullPointerException naming the first missing id. inflate and inflateAttached create the view
 * from the layout and return bind's result, and getRoot exposes the root afterward.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class LottieInfoBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    /**
     * Resolved from the hero_view id. ScrollActionsBinding looks up hero_view as a
     * LottieAnimationView, so the same id holds a different view type in each layout.
     */
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    public final com.airbnb.lottie.LottieAnimationView animationView;
    /**
     * Plain View, since bind requires only that info_divider exists.
     */
    public final View dividerView;
    public final MaterialTextView captionText;
    public final MaterialTextView detailText;

    private LottieInfoBinding(androidx.constraintlayout.widget.ConstraintLayout root, MaterialTextView titleText,
                              MaterialTextView subtitleText, androidx.appcompat.widget.AppCompatImageView iconImage,
                              com.airbnb.lottie.LottieAnimationView animationView, View dividerView,
                              MaterialTextView captionText, MaterialTextView detailText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.animationView = animationView;
        this.dividerView = dividerView;
        this.captionText = captionText;
        this.detailText = detailText;
    }

    /**
     * The id variable tracks the lookup in progress: title, subtitle, hero_view, animation,
     * divider, caption, detail. With only info_caption_text absent, five lookups succeed and id is
     * set to info_caption_text. The sixth lookup then returns null, and the throw reports that
     * name.
     */
    public static LottieInfoBinding bind(View view) {
        int id = R.id.info_title_text;
        MaterialTextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = R.id.info_subtitle_text;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                id = R.id.hero_view;
                // The generic lookup casts to the declared type. A non-image view under hero_view
                // therefore throws ClassCastException here rather than the missing-view error.
                androidx.appcompat.widget.AppCompatImageView iconImage = ViewBindings.findChildViewById(view, id);
                if (iconImage != null) {
                    id = R.id.info_animation;
                    com.airbnb.lottie.LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
                    if (animationView != null) {
                        id = R.id.info_divider;
                        View dividerView = ViewBindings.findChildViewById(view, id);
                        if (dividerView != null) {
                            id = R.id.info_caption_text;
                            MaterialTextView captionText = ViewBindings.findChildViewById(view, id);
                            if (captionText != null) {
                                id = R.id.info_detail_text;
                                MaterialTextView detailText = ViewBindings.findChildViewById(view, id);
                                if (detailText != null) {
                                    return new LottieInfoBinding((androidx.constraintlayout.widget.ConstraintLayout) view,
                                            titleText, subtitleText, iconImage, animationView, dividerView,
                                            captionText, detailText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The concatenated message carries the full
        // resource name, including package and type.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    public static LottieInfoBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static LottieInfoBinding inflateAttached(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        View view = inflater.inflate(R.layout.lottie_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
