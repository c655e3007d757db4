/*
 * Binds the scroll_actions layout, whose root is a NestedScrollView containing two buttons, an
 * animation and an info text. The root is exposed twice: getRoot returns it, and the scrollView
 * field holds the same object, taken from the view passed to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class ScrollActionsBinding implements ViewBinding {
    private final NestedScrollView root;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final LottieAnimationView animationView;
    /**
     * Not looked up by id; it is the root itself, so it is the same object getRoot returns.
     */
    public final NestedScrollView scrollView;
    public final MaterialTextView infoText;

    private ScrollActionsBinding(NestedScrollView root, MaterialButton primaryButton,
                                 MaterialButton secondaryButton, LottieAnimationView animationView,
                                 NestedScrollView scrollView, MaterialTextView infoText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.animationView = animationView;
        this.scrollView = scrollView;
        this.infoText = infoText;
    }

    /**
     * Checks positive_button, secondary_button and hero_view, then the info text. The root cast
     * for scrollView happens mid-chain, so a root of another type throws ClassCastException before
     * scroll_info_text is checked.
     */
    public static ScrollActionsBinding bind(View view) {
        int id = R.id.positive_button;
        MaterialButton primaryButton = ViewBindings.findChildViewById(view, id);
        if (primaryButton != null) {
            id = R.id.secondary_button;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(view, id);
            if (secondaryButton != null) {
                id = R.id.hero_view;
                LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
                if (animationView != null) {
                    NestedScrollView scrollView = (NestedScrollView) view;
                    id = R.id.scroll_info_text;
                    MaterialTextView infoText = ViewBindings.findChildViewById(view, id);
                    if (infoText != null) {
                        return new ScrollActionsBinding((NestedScrollView) view, primaryButton, secondaryButton,
                                animationView, scrollView, infoText);
                    }
                }
            }
        }
        // For example, when hero_view is missing, id was last set to hero_view and the message
        // ends with that resource name; scroll_info_text is never reached.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    public static ScrollActionsBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static ScrollActionsBinding inflateAttached(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        // Parent is passed only for layout parameters. When attachToParent is true, addView adds
        // the view to it before bind runs.
        View view = inflater.inflate(R.layout.scroll_actions, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
