/*
 * Holds typed references to the onboarding layout's four required children under a RelativeLayout
 * root: a ConstraintLayout, a title TextView, a DotsIndicator and a ViewPager. Both inflate
 * overloads end in bind, which finds the four children in order and builds the holder only when
 * every one is present, otherwise throwing with the missing id's name. The class connects nothing
 * itself; linking the indicator to the pager is up to the caller.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;


public final class OnboardingBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, unlike the NestedScrollView roots elsewhere in this package.
     */
    private final RelativeLayout rootView;
    public final ConstraintLayout layout;
    public final TextView title;
    public final DotsIndicator indicator;
    public final ViewPager pager;

    private OnboardingBinding(RelativeLayout rootView, ConstraintLayout layout, TextView title, DotsIndicator indicator, ViewPager pager) {
        this.rootView = rootView;
        this.layout = layout;
        this.title = title;
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static OnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach is false at inflation so parent layout params apply without adding; addView runs only
     * when attachToParent is true and needs a non-null parent.
     */
    public static OnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root;
        root = inflater.inflate(R.layout.onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order is layout, title, indicator, pager. Example: if layout and title are found but
     * indicator is not, id equals R.id.indicator at the throw.
     */
    public static OnboardingBinding bind(View rootView) {
        int id;
        id = R.id.layout;
        ConstraintLayout layout;
        layout = ViewBindings.findChildViewById(rootView, id);
        if (layout != null) {
            id = R.id.title;
            TextView title;
            title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.indicator;
                DotsIndicator indicator;
                indicator = ViewBindings.findChildViewById(rootView, id);
                if (indicator != null) {
                    id = R.id.pager;
                    ViewPager pager;
                    pager = ViewBindings.findChildViewById(rootView, id);
                    if (pager != null) {
                        // The cast requires a RelativeLayout root, or it throws
                        // ClassCastException.
                        return new OnboardingBinding((RelativeLayout) rootView, layout, title, indicator, pager);
                    }
                }
            }
        }
        // id names the first child that was not found.
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
