/*
 * Binds the layout_lottie_button view tree to typed fields for its button, its Lottie animation
 * view and two text views. Either inflate overload inflates the layout and hands the root to bind.
 * bind resolves the four children by id in field order and throws a NullPointerException naming
 * the first id it cannot find. The root is cast to ConstraintLayout only after every lookup
 * succeeds, and getRoot returns it unchanged.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class LottieButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton idPrimaryButton;

    @NonNull
    public final LottieAnimationView idLottieAnimation;

    @NonNull
    public final MaterialTextView idTextFirst;

    @NonNull
    public final MaterialTextView idTextSecond;

    /**
     * Private, so bind is the one place that builds an instance, after null-checking each view.
     */
    private LottieButtonBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final MaterialButton idPrimaryButton,
            @NonNull final LottieAnimationView idLottieAnimation,
            @NonNull final MaterialTextView idTextFirst, @NonNull final MaterialTextView idTextSecond) {
        this.rootView = rootView;
        this.idPrimaryButton = idPrimaryButton;
        this.idLottieAnimation = idLottieAnimation;
        this.idTextFirst = idTextFirst;
        this.idTextSecond = idTextSecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieButtonBinding inflate(@NonNull final LayoutInflater inflater) {
        // Same as inflating into a null parent without attaching, which leaves the root without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieButtonBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is passed as false so the returned view is the layout root itself, which
        // bind needs. Attaching, when asked, happens on the next lines instead.
        final View root = inflater.inflate(R.layout.layout_lottie_button, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException from this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieButtonBinding bind(@NonNull final View rootView) {
        // A missing child view breaks out to the error below, which names its id.
        int id;
        // Only one id is reported even if several are absent. With idLottieAnimation and
        // idTextSecond both missing, the break at the animation check leaves id at
        // R.id.idLottieAnimation.
        missingId: {
            id = R.id.idPrimaryButton;
            final MaterialButton idPrimaryButton = ViewBindings.findChildViewById(rootView, id);
            if (idPrimaryButton == null) {
                break missingId;
            }

            id = R.id.idLottieAnimation;
            final LottieAnimationView idLottieAnimation = ViewBindings.findChildViewById(rootView, id);
            if (idLottieAnimation == null) {
                break missingId;
            }

            id = R.id.idTextFirst;
            final MaterialTextView idTextFirst = ViewBindings.findChildViewById(rootView, id);
            if (idTextFirst == null) {
                break missingId;
            }

            id = R.id.idTextSecond;
            final MaterialTextView idTextSecond = ViewBindings.findChildViewById(rootView, id);
            if (idTextSecond == null) {
                break missingId;
            }

            // The ConstraintLayout cast is checked only here, so a root of another type throws a
            // ClassCastException after all four children were found.
            return new LottieButtonBinding((ConstraintLayout) rootView, idPrimaryButton, idLottieAnimation,
                    idTextFirst, idTextSecond);
        }
        // Resolves id to its full resource name so the exception text shows the layout id rather
        // than a raw integer.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
