/*
 * Binds the animated_buttons layout. bind finds two buttons, a Lottie animation view and two text
 * views under the given root, in that order, and builds a holder of public final fields. A missing
 * child ends the chain and throws a NullPointerException naming its resource id. The root fills
 * two fields: the private root returned by getRoot and the public scrollView, so both refer to the
 * same NestedScrollView. The inflate overloads inflate the layout and delegate to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class AnimatedButtonsBinding implements ViewBinding {
    private final androidx.core.widget.NestedScrollView root;

    public final com.google.android.material.button.MaterialButton primaryButton;

    public final com.google.android.material.button.MaterialButton secondaryButton;

    public final com.airbnb.lottie.LottieAnimationView animationView;

    /**
     * Not looked up by id: bind sets it to rootView itself, so it is the same object getRoot
     * returns.
     */
    public final androidx.core.widget.NestedScrollView scrollView;

    public final com.google.android.material.textview.MaterialTextView titleText;

    public final com.google.android.material.textview.MaterialTextView messageText;

    private AnimatedButtonsBinding(androidx.core.widget.NestedScrollView root,
            com.google.android.material.button.MaterialButton primaryButton,
            com.google.android.material.button.MaterialButton secondaryButton,
            com.airbnb.lottie.LottieAnimationView animationView,
            androidx.core.widget.NestedScrollView scrollView,
            com.google.android.material.textview.MaterialTextView titleText,
            com.google.android.material.textview.MaterialTextView messageText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.animationView = animationView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    public androidx.core.widget.NestedScrollView getRoot() {
        return root;
    }

    public static AnimatedButtonsBinding bind(View rootView) {
        int id;
        id = R.id.idPrimaryButton; MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id); if (primaryButton != null) {
        id = R.id.idSecondaryButton; MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id); if (secondaryButton != null) {
        id = R.id.idAnimationView; LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id); if (animationView != null) {
        // This cast happens before the remaining lookups, so a root of any other type throws
        // ClassCastException even if the text views are missing; when the lookups pass, the same
        // cast is repeated for root below.
        androidx.core.widget.NestedScrollView scrollView = (androidx.core.widget.NestedScrollView) rootView;
        id = R.id.idResultTitleText; MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id); if (titleText != null) {
        id = R.id.idMessageText; MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id); if (messageText != null) {
                    return new AnimatedButtonsBinding((androidx.core.widget.NestedScrollView) rootView, primaryButton, secondaryButton, animationView, scrollView, titleText, messageText); }
        }
        }
        }
        }

        // Reached only when a lookup returned null. id then holds that view's id because the later
        // assignments never ran; for example, it holds R.id.idResultTitleText when the title is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static AnimatedButtonsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AnimatedButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the inflater returns the layout's own view, which
        // bind requires as its root.
        View view = inflater.inflate(R.layout.animated_buttons, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
