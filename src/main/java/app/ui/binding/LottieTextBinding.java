/*
 * Turns layout_lottie_text into a LinearLayout root plus typed references to one animation view
 * and two plain TextViews. The inflate overloads create the view tree and pass its root to bind.
 * bind looks up the three ids in order and raises a NullPointerException with the resource name of
 * the first one missing. A binding is built only after all three are found, with the root cast to
 * LinearLayout.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;


public final class LottieTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView idTextAnimation;

    /**
     * Typed as TextView, so any TextView subclass carrying this id passes the lookup.
     */
    @NonNull
    public final TextView idAnimationLabelOne;

    @NonNull
    public final TextView idAnimationLabelTwo;

    private LottieTextBinding(@NonNull final LinearLayout rootView,
            @NonNull final LottieAnimationView idTextAnimation, @NonNull final TextView idAnimationLabelOne,
            @NonNull final TextView idAnimationLabelTwo) {
        this.rootView = rootView;
        this.idTextAnimation = idTextAnimation;
        this.idAnimationLabelOne = idAnimationLabelOne;
        this.idAnimationLabelTwo = idAnimationLabelTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieTextBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieTextBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing false here keeps the return value as the layout root. The optional attach below
        // requires parent to be non-null.
        final View root = inflater.inflate(R.layout.layout_lottie_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieTextBinding bind(@NonNull final View rootView) {
        // A missing child view breaks out to the error below, which names its id.
        int id;
        // With idAnimationLabelOne missing, id holds R.id.idAnimationLabelOne at the break, and
        // the label-two lookup never runs.
        missingId: {
            id = R.id.idTextAnimation;
            final LottieAnimationView idTextAnimation = ViewBindings.findChildViewById(rootView, id);
            if (idTextAnimation == null) {
                break missingId;
            }

            id = R.id.idAnimationLabelOne;
            final TextView idAnimationLabelOne = ViewBindings.findChildViewById(rootView, id);
            if (idAnimationLabelOne == null) {
                break missingId;
            }

            id = R.id.idAnimationLabelTwo;
            final TextView idAnimationLabelTwo = ViewBindings.findChildViewById(rootView, id);
            if (idAnimationLabelTwo == null) {
                break missingId;
            }

            // The LinearLayout cast is checked only now, after the three lookups, so a wrong root
            // type surfaces as a ClassCastException.
            return new LottieTextBinding((LinearLayout) rootView, idTextAnimation, idAnimationLabelOne,
                    idAnimationLabelTwo);
        }
        // Always receives one of the three R.id constants assigned above, each a resource in this
        // app, so the name lookup has a real id to resolve.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
