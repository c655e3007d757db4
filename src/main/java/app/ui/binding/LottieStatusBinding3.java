/*
 * Gives typed access to the lottie_status layout, a LinearLayout root holding a Lottie animation
 * view and two TextViews. The inflate overloads create the tree and pass it to bind. bind looks up
 * the three children in a fixed order and keeps them in public final fields for the caller to
 * fill.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;


public final class LottieStatusBinding3 implements ViewBinding {
    public final LottieAnimationView animationView;
    private final LinearLayout root;
    public final TextView subtitleView;
    public final TextView titleView;

    private LottieStatusBinding3(LinearLayout root, LottieAnimationView animationView, TextView titleView, TextView subtitleView) {
        this.root = root;
        this.animationView = animationView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Before each lookup, i is set to the id being searched. When a lookup returns null, the
     * nested checks fall through and the exception names that id. For example, a layout without
     * subtitleView leaves i at R.id.subtitleView.
     */
    public static LottieStatusBinding3 bind(View view) {
        int i = R.id.animationView;
        LottieAnimationView animationView = ViewBindings.findChildViewById(view, i);
        if (animationView != null) {
            i = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(view, i);
            if (titleView != null) {
                i = R.id.subtitleView;
                TextView subtitleView = ViewBindings.findChildViewById(view, i);
                if (subtitleView != null) {
                    return new LottieStatusBinding3((LinearLayout) view, animationView, titleView, subtitleView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LottieStatusBinding3 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LottieStatusBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The root is inflated unattached, and addView runs only when attachToParent is true. bind
        // then casts the root to LinearLayout.
        View view = layoutInflater.inflate(R.layout.lottie_status, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
