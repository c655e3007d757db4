/*
 * Binds the views of a layout whose root is a NestedScrollView to typed fields. The inflate
 * overloads load the layout without attaching it, optionally add it to a parent, and pass the root
 * to bind. bind looks up nine required children by ID and stops at the first one it cannot find.
 * Once built, the object only holds these references and never changes, and getRoot returns the
 * same scroll view on every call.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnimatedNestedScrollBinding implements ViewBinding {
    /**
     * Kept private so callers reach the root only through getRoot, which returns the narrower
     * NestedScrollView type instead of View.
     */
    @NonNull
    private final NestedScrollView rootScroll;

    /**
     * Each public field is final and points into the root's view tree. None can be null, because
     * bind throws before the constructor runs if any lookup fails.
     */
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final View divider;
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
    @NonNull
    public final MaterialTextView label6;

    /**
     * Private, so instances come only from bind or inflate, and both have already checked every
     * argument against null.
     */
    private AnimatedNestedScrollBinding(
            @NonNull NestedScrollView rootScroll,
            @NonNull MaterialButton actionButton,
            @NonNull LottieAnimationView animationView,
            @NonNull View divider,
            @NonNull MaterialTextView label1,
            @NonNull MaterialTextView label2,
            @NonNull MaterialTextView label3,
            @NonNull MaterialTextView label4,
            @NonNull MaterialTextView label5,
            @NonNull MaterialTextView label6
    ) {
        this.rootScroll = rootScroll;
        this.actionButton = actionButton;
        this.animationView = animationView;
        this.divider = divider;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
    }

    /**
     * Children are looked up one at a time in a fixed order, and the first miss ends the call. If
     * both label2Id and label5Id are absent, the exception names only label2Id. A single id
     * variable is reassigned before each lookup, so the throw always reports the ID that just
     * failed.
     */
    @NonNull
    public static AnimatedNestedScrollBinding bind(@NonNull View view) {
        int id = R.id.nestedActionButtonId;
        MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton == null) {
            throw missingId(view, id);
        }

        id = R.id.nestedAnimationViewId;
        LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
        if (animationView == null) {
            throw missingId(view, id);
        }

        id = R.id.dividerId;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) {
            throw missingId(view, id);
        }

        id = R.id.label1Id;
        MaterialTextView label1 = ViewBindings.findChildViewById(view, id);
        if (label1 == null) {
            throw missingId(view, id);
        }

        id = R.id.label2Id;
        MaterialTextView label2 = ViewBindings.findChildViewById(view, id);
        if (label2 == null) {
            throw missingId(view, id);
        }

        id = R.id.label3Id;
        MaterialTextView label3 = ViewBindings.findChildViewById(view, id);
        if (label3 == null) {
            throw missingId(view, id);
        }

        id = R.id.label4Id;
        MaterialTextView label4 = ViewBindings.findChildViewById(view, id);
        if (label4 == null) {
            throw missingId(view, id);
        }

        id = R.id.label5Id;
        MaterialTextView label5 = ViewBindings.findChildViewById(view, id);
        if (label5 == null) {
            throw missingId(view, id);
        }

        id = R.id.label6Id;
        MaterialTextView label6 = ViewBindings.findChildViewById(view, id);
        if (label6 == null) {
            throw missingId(view, id);
        }

        // The cast runs after every child lookup has succeeded. A root of some other type
        // therefore fails here with a ClassCastException rather than with the missing-view
        // message.
        return new AnimatedNestedScrollBinding(
                (NestedScrollView) view,
                actionButton,
                animationView,
                divider,
                label1,
                label2,
                label3,
                label4,
                label5,
                label6
        );
    }

    /**
     * Returns the exception instead of throwing it, so each call site reads throw missingId(...)
     * and the compiler sees that branch end. getResourceName turns the int ID into its
     * package:type/entry name for the message.
     */
    private static NullPointerException missingId(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static AnimatedNestedScrollBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the layout's root layout attributes have no container to resolve
        // against, so the returned root carries no layout parameters until something adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnimatedNestedScrollBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the parent only as the source of layout parameters. With true,
        // inflate would return the parent rather than the layout root, and bind would then search
        // and cast the wrong view.
        View view = inflater.inflate(
                R.layout.animated_nested_scroll_layout,
                parent,
                false
        );

        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }

        // Binding happens after attachment, so a missing child still throws even though the view
        // has already been added to the parent.
        return bind(view);
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootScroll;
    }
}
