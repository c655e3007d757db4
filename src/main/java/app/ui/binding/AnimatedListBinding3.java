/*
 * Holds typed references to nine child views of one inflated layout under a ConstraintLayout root:
 * a button, two guidelines, four icons, an animation view and a list. Callers get an instance from
 * inflate, which builds the view tree and hands it to bind, or from bind directly on a tree that
 * already exists. bind looks each view up by id in a fixed order and stops at the first one it
 * cannot find, throwing with that id's resource name. An instance therefore exists only when every
 * field is non-null.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;


public final class AnimatedListBinding3 implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialButton button;

    /**
     * A ConstraintLayout Guideline draws nothing and serves only as an anchor that other views
     * constrain to; guideEnd below is the same kind of view.
     */
    @NonNull
    public final Guideline guideStart;

    @NonNull
    public final Guideline guideEnd;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final RecyclerView listView;

    /**
     * Private, so bind is the only way to build one, and it calls this only after every lookup has
     * succeeded.
     */
    private AnimatedListBinding3(@NonNull ConstraintLayout root, @NonNull MaterialButton button,
            @NonNull Guideline guideStart, @NonNull Guideline guideEnd, @NonNull ImageView iconOne,
            @NonNull ImageView iconTwo, @NonNull ImageView iconThree, @NonNull ImageView iconFour,
            @NonNull LottieAnimationView animationView, @NonNull RecyclerView listView) {
        this.root = root;
        this.button = button;
        this.guideStart = guideStart;
        this.guideEnd = guideEnd;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.animationView = animationView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AnimatedListBinding3 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params for the root from, and
        // the returned root is left detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnimatedListBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from the parent. Attaching is left to the addView below, so the view handed to bind is
        // always the layout root, never the parent.
        View root = inflater.inflate(R.layout.animated_list3, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnimatedListBinding3 bind(@NonNull View rootView) {
        // id is set before each lookup, so a break leaves it holding the id that failed, which the
        // code after the block turns into a name.
        int id;
        missingId:
        {
            // Lookups stop at the first miss: if both the button and the animation view are
            // absent, the error names only the button's id.
            id = R.id.animatedListButton;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.animatedListGuideStart;
            Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
            if (guideStart == null) {
                break missingId;
            }

            id = R.id.animatedListGuideEnd;
            Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
            if (guideEnd == null) {
                break missingId;
            }

            id = R.id.animatedListIconOne;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = R.id.animatedListIconTwo;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = R.id.animatedListIconThree;
            ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = R.id.animatedListIconFour;
            ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
            if (iconFour == null) {
                break missingId;
            }

            id = R.id.animatedListAnimation;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.animatedListRecycler;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a ConstraintLayout, and it
            // runs only after all nine lookups have passed.
            return new AnimatedListBinding3((ConstraintLayout) rootView, button, guideStart, guideEnd, iconOne,
                    iconTwo, iconThree, iconFour, animationView, listView);
        }
        // Reached only through a break; getResourceName maps the failing integer id to its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
