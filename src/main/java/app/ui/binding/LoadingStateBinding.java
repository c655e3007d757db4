/*
 * Binds the loading_state layout to final fields. These cover title and subtitle texts, a
 * CustomLoading view, an icon, a Lottie animation view, a separator, and several hint, value,
 * caption, action and footer texts. inflate and inflateAttached inflate the layout and pass the
 * root to bind. bind checks fourteen children in a fixed order, returns the binding when all are
 * present, and otherwise throws with the name of the first id whose lookup came back null. Because
 * the fields are final, a binding keeps the same views for its lifetime.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.loading.CustomLoading;

public final class LoadingStateBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * This is a LottieAnimationView from the Lottie library. The binding only holds the reference
     * and does not start or configure the animation.
     */
    public final LottieAnimationView animation;

    public final TextView captionText;

    public final MaterialTextView actionText;

    /**
     * This view is found under R.id.trailingText rather than an id with a loading prefix, and it
     * is the last lookup in bind.
     */
    public final MaterialTextView badgeText;

    public final TextView footerText;

    public final MaterialTextView titleText;

    public final CustomLoading loading;

    public final MaterialTextView subtitleText;

    public final TextView footerValue;

    public final TextView footerNote;

    public final AppCompatImageView icon;

    public final TextView hintText;

    public final View separator;

    public final TextView valueText;

    /**
     * The parameter order follows bind's lookup order, not the order the fields are declared in,
     * so a new field needs matching changes in both places.
     */
    private LoadingStateBinding(ConstraintLayout root, MaterialTextView titleText, MaterialTextView subtitleText, CustomLoading loading, AppCompatImageView icon, LottieAnimationView animation, View separator, TextView hintText, TextView valueText, TextView captionText, MaterialTextView actionText, TextView footerText, TextView footerValue, TextView footerNote, MaterialTextView badgeText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.loading = loading;
        this.icon = icon;
        this.animation = animation;
        this.separator = separator;
        this.hintText = hintText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.actionText = actionText;
        this.footerText = footerText;
        this.footerValue = footerValue;
        this.footerNote = footerNote;
        this.badgeText = badgeText;
    }

    // Root view of the inflated layout.
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static LoadingStateBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * Inflation never attaches the view by itself. The manual addView runs only when
     * attachToParent is true, and then parent must be non-null.
     */
    public static LoadingStateBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.loading_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup stores its id in id before the null check. Example: if loadingTitle through
     * loadingCaption are present but loadingAction is missing, nine lookups succeed. The tenth
     * sets id to R.id.loadingAction and returns null, and control drops past all the closing
     * braces to the throw.
     */
    public static LoadingStateBinding bind(View rootView) {
        int id;
        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.loadingTitle);
        if (titleText != null) {
            MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.loadingSubtitle);
            if (subtitleText != null) {
                // Casting a null result is allowed, so a missing view reaches the null check. A
                // view of the wrong type throws ClassCastException here instead.
                CustomLoading loading = (CustomLoading) ViewBindings.findChildViewById(rootView, id = R.id.customLoading);
                if (loading != null) {
                    AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id = R.id.loadingIcon);
                    if (icon != null) {
                        LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id = R.id.loadingAnimation);
                        if (animation != null) {
                            View separator = ViewBindings.findChildViewById(rootView, id = R.id.loadingSeparator);
                            if (separator != null) {
                                TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.loadingHint);
                                if (hintText != null) {
                                    TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.loadingValue);
                                    if (valueText != null) {
                                        TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.loadingCaption);
                                        if (captionText != null) {
                                            MaterialTextView actionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.loadingAction);
                                            if (actionText != null) {
                                                TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.loadingFooter);
                                                if (footerText != null) {
                                                    TextView footerValue = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.loadingFooterValue);
                                                    if (footerValue != null) {
                                                        TextView footerNote = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.loadingFooterNote);
                                                        if (footerNote != null) {
                                                            MaterialTextView badgeText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id = R.id.trailingText);
                                                            if (badgeText != null) {
                                                                // The root is cast to ConstraintLayout only here,
                                                                // after all fourteen children were found.
                                                                return new LoadingStateBinding((ConstraintLayout) rootView, titleText, subtitleText, loading, icon, animation, separator, hintText, valueText, captionText, actionText, footerText, footerValue, footerNote, badgeText);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package-qualified name of the id. An id with no resource would
        // make it throw Resources.NotFoundException instead of the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the resource name, such as the loadingAction entry in the example
        // above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
