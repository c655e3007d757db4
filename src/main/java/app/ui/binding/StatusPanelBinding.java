/*
 * Binds the status_panel layout, a NestedScrollView holding two ConstraintLayout Groups, title,
 * label, value and footer texts, two icons, a Lottie animation, a separator and an overlay view.
 * bind looks up the eleven children in a fixed order and throws at the first one absent, with its
 * resource name in the message. Otherwise it passes all of them to the private constructor. The
 * inflate overloads build the view tree, attach it when asked, and rely on bind for all lookups,
 * so a binding instance always carries a full set of views.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;


/**
 * A view binding class for the status panel.
 */
public final class StatusPanelBinding implements ViewBinding {
    private final NestedScrollView root;
    /**
     * A ConstraintLayout Group controls the visibility of the views it references as one unit, so
     * setting visibility on the group affects all its members.
     */
    public final Group contentGroup;
    public final MaterialTextView titleText;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    public final View separator;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final LottieAnimationView animation;
    public final View overlay;
    public final Group secondaryGroup;
    public final MaterialTextView labelText;
    public final MaterialTextView valueText;
    public final MaterialTextView footerText;

    /**
     * Private, so bind is the only path to an instance.
     */
    private StatusPanelBinding(NestedScrollView __root, Group contentGroup,
                               MaterialTextView titleText, View separator,
                               AppCompatImageView leftIcon, AppCompatImageView rightIcon,
                               LottieAnimationView animation, View overlay,
                               Group secondaryGroup, MaterialTextView labelText,
                               MaterialTextView valueText, MaterialTextView footerText) {
        this.root = __root;
        this.contentGroup = contentGroup;
        this.titleText = titleText;
        this.separator = separator;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.animation = animation;
        this.overlay = overlay;
        this.secondaryGroup = secondaryGroup;
        this.labelText = labelText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    public static StatusPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StatusPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // Parent is handed to the inflater for layout params only, and the explicit addView below
        // performs attachment.
        View root = inflater.inflate(R.layout.status_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StatusPanelBinding bind(View rootView) {
        int id;
        // Every lookup failure jumps out of this block. Since id is reassigned before each lookup,
        // the message names the first absent view, e.g. statusOverlay if the overlay is missing
        // and everything before it exists.
        missingId: {
            id = R.id.statusContentGroup;
            Group contentGroup = ViewBindings.findChildViewById(rootView, id);
            if (contentGroup == null) {
                break missingId;
            }

            id = R.id.statusTitleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.statusSeparator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.statusLeftIcon;
            AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.statusRightIcon;
            AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            // The animation view must exist in the layout for bind to succeed, like every other
            // child here.
            id = R.id.statusAnimation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = R.id.statusOverlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.statusSecondaryGroup;
            Group secondaryGroup = ViewBindings.findChildViewById(rootView, id);
            if (secondaryGroup == null) {
                break missingId;
            }

            id = R.id.statusLabelText;
            MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.statusValueText;
            MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.statusFooterText;
            MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Runs only after all eleven lookups succeed, and the cast requires a NestedScrollView
            // root.
            return new StatusPanelBinding((NestedScrollView) rootView, contentGroup, titleText,
                    separator, leftIcon, rightIcon, animation, overlay, secondaryGroup, labelText,
                    valueText, footerText);
        }
        // The root's Resources convert the numeric ID into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
