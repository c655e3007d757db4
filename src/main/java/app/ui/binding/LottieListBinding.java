/*
 * Binds the lottie_list layout's NestedScrollView root to a divider, an image, a Lottie animation
 * view, two RecyclerViews and four text views. bind looks these up in that order, each nested
 * under the previous success, and throws a NullPointerException naming the first missing id.
 * inflate and inflateWithParent inflate the layout and then delegate to bind, so both fail the
 * same way. Two of the text views are found under shared unprefixed ids rather than lottie_list
 * ones.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.airbnb.lottie.LottieAnimationView;

public final class LottieListBinding implements ViewBinding {
    private final NestedScrollView rootView;

    /**
     * Typed as View with no cast, so whatever view carries lottie_list_divider is accepted.
     */
    public final View dividerView;
    public final ImageView imageView;
    public final LottieAnimationView animationView;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    /**
     * firstText holds the view with id subtitle_text and secondText the view with id title_text.
     * The field order follows bind's lookup order, not the ids' names, so code that wants the
     * title view must use secondText.
     */
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    private LottieListBinding(
            NestedScrollView rootView,
            View dividerView,
            ImageView imageView,
            LottieAnimationView animationView,
            RecyclerView firstList,
            RecyclerView secondList,
            TextView firstText,
            TextView secondText,
            TextView thirdText,
            TextView fourthText) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.imageView = imageView;
        this.animationView = animationView;
        this.firstList = firstList;
        this.secondList = secondList;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    /**
     * Nine lookups run in sequence, and viewId always names the most recent one. If, say, the
     * second list is missing, the method leaves the nesting with viewId equal to
     * R.id.lottie_list_second_list and reports that name.
     */
    public static LottieListBinding bind(View rootView) {
        int viewId = R.id.lottie_list_divider;
        View dividerView = ViewBindings.findChildViewById(rootView, viewId);
        if (dividerView != null) {
            viewId = R.id.lottie_list_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (imageView != null) {
                viewId = R.id.lottie_list_animation;
                LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, viewId);
                if (animationView != null) {
                    viewId = R.id.lottie_list_first_list;
                    RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                    if (firstList != null) {
                        viewId = R.id.lottie_list_second_list;
                        RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                        if (secondList != null) {
                            // Switches from lottie_list ids to subtitle_text and then title_text,
                            // the same unprefixed ids that LoadingBinding and ListButtonBinding
                            // look up. These views resolve to whatever the lottie_list layout
                            // declares under those names.
                            viewId = R.id.subtitle_text;
                            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                            if (firstText != null) {
                                viewId = R.id.title_text;
                                TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                if (secondText != null) {
                                    // The last two texts return to lottie_list-prefixed ids.
                                    viewId = R.id.lottie_list_third_text;
                                    TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (thirdText != null) {
                                        viewId = R.id.lottie_list_fourth_text;
                                        TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                        if (fourthText != null) {
                                            // The root cast comes last, after every child was
                                            // found. A root that is not a NestedScrollView throws
                                            // a ClassCastException here instead of the
                                            // missing-view exception.
                                            return new LottieListBinding(
                                                    (NestedScrollView) rootView,
                                                    dividerView,
                                                    imageView,
                                                    animationView,
                                                    firstList,
                                                    secondList,
                                                    firstText,
                                                    secondText,
                                                    thirdText,
                                                    fourthText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }

    public static LottieListBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because the root is added to it before
     * bind runs.
     */
    public static LottieListBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lottie_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
