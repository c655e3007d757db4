/*
 * Binds a scrollable layout with a Lottie animation, a button and two text views. inflate creates
 * the views from R.layout.layout_lottie_scroll, and bind resolves the children by ID. It returns a
 * holder whose scrollView field and root are the same NestedScrollView. A missing child stops
 * binding with an exception naming its ID.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;


public final class LottieScrollBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final MaterialButton button;

    public final LottieAnimationView animationView;

    /**
     * This is the same object as rootView: bind fills it by casting the root, not by a lookup.
     */
    public final NestedScrollView scrollView;

    public final TextView firstText;

    public final TextView secondText;

    private LottieScrollBinding(NestedScrollView rootView, MaterialButton button,
                                LottieAnimationView animationView, NestedScrollView scrollView,
                                TextView firstText, TextView secondText) {
        this.rootView = rootView;
        this.button = button;
        this.animationView = animationView;
        this.scrollView = scrollView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static LottieScrollBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for layout parameters during inflation. When attaching is requested, it
     * happens afterwards through addView.
     */
    public static LottieScrollBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_lottie_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LottieScrollBinding bind(View rootView) {
        // Each lookup that finds no view breaks out to report the missing ID.
        int id;
        missingId: {
            id = R.id.resourceIdLottieButton;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.resourceIdAnimation;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            // This cast sits between the animation and text lookups and cannot break out to
            // missingId. A root of another type throws ClassCastException here instead.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = R.id.resourceIdLottieText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            // IDs are matched only beneath this root, so the same ID used in other layouts of this
            // package does not affect this lookup.
            id = R.id.resourceIdTitle;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            return new LottieScrollBinding((NestedScrollView) rootView, button, animationView,
                    scrollView, firstText, secondText);
        }
        // id names whichever lookup failed. For example, it is resourceIdLottieText when the
        // button and animation exist but the first text does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
