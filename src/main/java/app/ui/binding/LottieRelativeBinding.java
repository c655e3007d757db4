/*
 * Binds layout_lottie_relative, whose RelativeLayout root holds one id-marked animation view. The
 * inflate overloads pass the root to bind. bind checks that single id and then exposes the root
 * twice, through getRoot and through containerRoot.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;


public final class LottieRelativeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView idAnimation;

    /**
     * Holds the root itself, not a child, so it is the same object getRoot returns.
     */
    @NonNull
    public final RelativeLayout containerRoot;

    private LottieRelativeBinding(@NonNull final RelativeLayout rootView,
            @NonNull final LottieAnimationView idAnimation, @NonNull final RelativeLayout containerRoot) {
        this.rootView = rootView;
        this.idAnimation = idAnimation;
        this.containerRoot = containerRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieRelativeBinding inflate(@NonNull final LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieRelativeBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates detached so bind gets this layout's root. Attaching, when requested, is done
        // next and needs a non-null parent.
        final View root = inflater.inflate(R.layout.layout_lottie_relative, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieRelativeBinding bind(@NonNull final View rootView) {
        // A missing child view breaks out to the error below, which names its id.
        final int id;
        // There is only one lookup, so id can be final and is always R.id.idAnimation when the
        // error path runs.
        missingId: {
            id = R.id.idAnimation;
            final LottieAnimationView idAnimation = ViewBindings.findChildViewById(rootView, id);
            if (idAnimation == null) {
                break missingId;
            }

            // No lookup happens here, so this step cannot trigger the missing-id error. A root
            // that is not a RelativeLayout throws a ClassCastException instead.
            final RelativeLayout containerRoot = (RelativeLayout) rootView;

            return new LottieRelativeBinding((RelativeLayout) rootView, idAnimation, containerRoot);
        }
        // Produces the resource name of idAnimation for the exception text.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
