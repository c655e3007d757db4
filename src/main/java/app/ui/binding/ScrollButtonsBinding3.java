/*
 * Exposes a scrollable layout whose root is a NestedScrollView: two buttons, a Lottie animation
 * and two text views, with the root also exposed as scrollView. Both inflate overloads load
 * scroll_buttons3 and call bind. Bind finds the children by id in order and throws naming the
 * first missing one.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class ScrollButtonsBinding3 implements ViewBinding {
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final MaterialTextView secondText;

    @NonNull
    private final NestedScrollView rootView;

    /**
     * Not looked up by id. Bind fills it with the root itself, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialTextView firstText;

    private ScrollButtonsBinding3(
        @NonNull NestedScrollView rootView,
        @NonNull MaterialButton firstButton,
        @NonNull MaterialButton secondButton,
        @NonNull LottieAnimationView animationView,
        @NonNull NestedScrollView scrollView,
        @NonNull MaterialTextView firstText,
        @NonNull MaterialTextView secondText
    ) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.animationView = animationView;
        this.scrollView = scrollView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollButtonsBinding3 bind(@NonNull View rootView) {
        // Each lookup assigns id first, so if it returns null and the labeled block is left, id
        // names that child. A missing scrollAnimation fails after both buttons were found.
        int id = R.id.scrollFirstButton;
        missingId: {
            MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.scrollSecondButton;
            MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }
            id = R.id.scrollAnimation;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }
            // The root is cast here, after the first three lookups, so a root of another type
            // throws a ClassCastException only once those three children exist.
            NestedScrollView scrollView = (NestedScrollView) rootView;
            id = R.id.scrollFirstText;
            MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            // The second text view is bound to bottomText, an id without this layout's scroll
            // prefix, so the layout must define that exact id.
            id = R.id.bottomText;
            MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }
            return new ScrollButtonsBinding3((NestedScrollView) rootView, firstButton, secondButton,
                animationView, scrollView, firstText, secondText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ScrollButtonsBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollButtonsBinding3 inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // When given, the parent supplies only layout parameters since attachToRoot is false.
        // Attaching happens below and requires a non-null parent.
        View root = inflater.inflate(R.layout.scroll_buttons3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
