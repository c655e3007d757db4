/*
 * Gives typed access to an animation view and two text views under a constraint-layout root. Both
 * inflate paths end in bind. bind resolves the animation first, then the subtitle and the title.
 * It either returns a binding holding all three or throws a NullPointerException carrying the
 * resource name of the first missing id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieTextBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * bind requires the view under the animation id to be a LottieAnimationView; any other class
     * fails its cast with ClassCastException.
     */
    public final LottieAnimationView animationView;

    public final MaterialTextView subtitleText;

    public final MaterialTextView titleText;

    /**
     * The two text parameters have the same type, so the call in bind must keep subtitle before
     * title or the texts land in swapped views.
     */
    private LottieTextBinding2(ConstraintLayout rootView,
            LottieAnimationView animationView,
            MaterialTextView subtitleText, MaterialTextView titleText) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LottieTextBinding2 inflate(LayoutInflater inflater) {
        // Passing a null parent leaves the root's layout params unresolved until some container
        // adds the view.
        return inflateWithParent(inflater, null, false);
    }

    public static LottieTextBinding2 inflateWithParent(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent helps resolve layout params but is never attached by the inflater itself. A
        // true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.lottie_text_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LottieTextBinding2 bind(View rootView) {
        // A missing view breaks out to the exception below, naming its id.
        int id;
        missingId: {
            id = R.id.lottie_text_2_animation;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.lottie_text_2_subtitle;
            MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.lottie_text_2_title;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; this cast runs only after every lookup has
            // found its view.
            return new LottieTextBinding2((ConstraintLayout) rootView, animationView, subtitleText,
                    titleText);
        }
        // Reached only by a break, when id holds the animation, subtitle or title id, whichever
        // lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
