/*
 * Maps a layout rooted in a plain ScrollView onto fourteen typed, non-null fields: an animation, a
 * button, four images, a title and subtitle, five labels and a divider. inflate loads the layout
 * detached from any parent and may then add it to one. Either way the root goes through bind,
 * which resolves each child by ID and throws for the first one that is absent. The binding keeps
 * no other state, and its references stay fixed for its lifetime.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds references only and adds no behaviour. Any styling, listeners or text changes are made by
 * whoever holds the binding, through these fields.
 */
public final class AnimatedScrollBinding3 implements ViewBinding {
    /**
     * The ScrollView that bind received, returned unchanged by getRoot.
     */
    @NonNull
    private final ScrollView rootScroll;

    /**
     * All fields are assigned once in the constructor. Because bind rejects any missing child,
     * none of them is ever null.
     */
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ImageView iconStart;
    @NonNull
    public final ImageView iconMiddle;
    @NonNull
    public final ImageView iconEnd;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final ImageView iconExtra;
    /**
     * The five label fields are numbered in the order bind assigns them, not by their ID names:
     * label4 comes from a differently named ID than its neighbours.
     */
    @NonNull
    public final MaterialTextView label1;
    @NonNull
    public final MaterialTextView label2;
    @NonNull
    public final MaterialTextView label3;
    @NonNull
    public final MaterialTextView label4;
    @NonNull
    public final MaterialTextView label5;
    /**
     * Declared as a plain View, so only generic View operations such as visibility or layout are
     * available without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * Parameters follow the same order as the arguments in bind. Several share a type, so
     * reordering one side only would still compile but would put views in the wrong fields.
     */
    private AnimatedScrollBinding3(
            @NonNull ScrollView rootScroll,
            @NonNull LottieAnimationView animationView,
            @NonNull MaterialButton actionButton,
            @NonNull ImageView iconStart,
            @NonNull ImageView iconMiddle,
            @NonNull ImageView iconEnd,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText,
            @NonNull ImageView iconExtra,
            @NonNull MaterialTextView label1,
            @NonNull MaterialTextView label2,
            @NonNull MaterialTextView label3,
            @NonNull MaterialTextView label4,
            @NonNull MaterialTextView label5,
            @NonNull View divider
    ) {
        this.rootScroll = rootScroll;
        this.animationView = animationView;
        this.actionButton = actionButton;
        this.iconStart = iconStart;
        this.iconMiddle = iconMiddle;
        this.iconEnd = iconEnd;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconExtra = iconExtra;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.divider = divider;
    }

    /**
     * Fourteen lookups run in sequence, each followed by a null check, and the first failure
     * throws. A layout missing only iconEndId therefore passes the first four checks and reports
     * iconEndId on the fifth.
     */
    @NonNull
    public static AnimatedScrollBinding3 bind(@NonNull View view) {
        // Each lookup assigns into a type chosen by the local variable. A view with the right ID
        // but an incompatible class fails with a ClassCastException at that assignment, not with
        // the missing-view message.
        int id = R.id.animationViewId;
        LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
        if (animationView == null) {
            throw missingId(view, id);
        }

        id = R.id.scrollActionButtonId;
        MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton == null) {
            throw missingId(view, id);
        }

        id = R.id.iconStartId;
        ImageView iconStart = ViewBindings.findChildViewById(view, id);
        if (iconStart == null) {
            throw missingId(view, id);
        }

        id = R.id.iconMiddleId;
        ImageView iconMiddle = ViewBindings.findChildViewById(view, id);
        if (iconMiddle == null) {
            throw missingId(view, id);
        }

        id = R.id.iconEndId;
        ImageView iconEnd = ViewBindings.findChildViewById(view, id);
        if (iconEnd == null) {
            throw missingId(view, id);
        }

        id = R.id.titleTextId;
        MaterialTextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw missingId(view, id);
        }

        id = R.id.subtitleTextId;
        MaterialTextView subtitleText = ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw missingId(view, id);
        }

        id = R.id.iconExtraId;
        ImageView iconExtra = ViewBindings.findChildViewById(view, id);
        if (iconExtra == null) {
            throw missingId(view, id);
        }

        id = R.id.scrollLabel1Id;
        MaterialTextView label1 = ViewBindings.findChildViewById(view, id);
        if (label1 == null) {
            throw missingId(view, id);
        }

        id = R.id.scrollLabel2Id;
        MaterialTextView label2 = ViewBindings.findChildViewById(view, id);
        if (label2 == null) {
            throw missingId(view, id);
        }

        id = R.id.scrollLabel3Id;
        MaterialTextView label3 = ViewBindings.findChildViewById(view, id);
        if (label3 == null) {
            throw missingId(view, id);
        }

        // label4 is resolved through sharedLabelId rather than a scrollLabel-style ID.
        // ScrollFormBinding7 uses the same ID for its label1, but each binding searches only its
        // own root, so the two do not collide.
        id = R.id.sharedLabelId;
        MaterialTextView label4 = ViewBindings.findChildViewById(view, id);
        if (label4 == null) {
            throw missingId(view, id);
        }

        id = R.id.scrollLabel5Id;
        MaterialTextView label5 = ViewBindings.findChildViewById(view, id);
        if (label5 == null) {
            throw missingId(view, id);
        }

        id = R.id.scrollDividerId;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) {
            throw missingId(view, id);
        }

        // The root is cast only after all fourteen children have been found. A wrong root type
        // surfaces as a ClassCastException.
        return new AnimatedScrollBinding3(
                (ScrollView) view,
                animationView,
                actionButton,
                iconStart,
                iconMiddle,
                iconEnd,
                titleText,
                subtitleText,
                iconExtra,
                label1,
                label2,
                label3,
                label4,
                label5,
                divider
        );
    }

    /**
     * getResourceName needs a Resources lookup, so the message is built from the bound view's
     * resources rather than from a fixed string.
     */
    private static NullPointerException missingId(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static AnimatedScrollBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root with no parent, which means no parent layout parameters are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnimatedScrollBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false keeps the inflater from adding the view itself, so it returns the layout root that
        // bind expects rather than the parent.
        View view = inflater.inflate(
                R.layout.animated_scroll_layout,
                parent,
                false
        );

        // Attaching is done by hand here and needs a non-null parent whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(view);
        }

        // bind runs on the inflated root in both branches, so an inflated layout that lacks a
        // required child fails here.
        return bind(view);
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        // Returns the scroll view captured at bind time. The same instance comes back on every
        // call.
        return rootScroll;
    }
}
