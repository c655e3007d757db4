/*
 * Binds the nested_scroll_layout hierarchy, rooted at a NestedScrollView, to seventeen typed child
 * views: a background, an action button, three dividers, a Group, three images and eight text
 * views. inflate builds the hierarchy and passes its root to bind. bind resolves the ids in order
 * and throws a NullPointerException naming the first missing one. The resulting fields are final
 * and are read through the instance, with getRoot giving the scroll view to attach.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


/**
 * The private constructor means every instance comes from bind, after all seventeen lookups have
 * succeeded.
 */
public final class NestedScrollBinding4 implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    /**
     * A ConstraintLayout Group that applies its visibility to the views it references. It is bound
     * by id like any other view.
     */
    @NonNull
    public final Group groupContent;

    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageTwo;

    @NonNull
    public final AppCompatImageView imageThree;

    @NonNull
    public final MaterialTextView textOne;

    @NonNull
    public final MaterialTextView textTwo;

    @NonNull
    public final MaterialTextView textThree;

    @NonNull
    public final MaterialTextView textFour;

    @NonNull
    public final MaterialTextView textFive;

    @NonNull
    public final MaterialTextView textSix;

    @NonNull
    public final MaterialTextView textSeven;

    /**
     * Bound to R.id.statusText, not a nested-prefixed id. The status layout uses the same id,
     * which causes no clash because each bind searches only below its own root.
     */
    @NonNull
    public final MaterialTextView textEight;

    @NonNull
    public final View footerDivider;

    /**
     * The parameter order must match the call in bind, since many parameters share a type and a
     * swap would compile unnoticed.
     */
    private NestedScrollBinding4(
        @NonNull NestedScrollView rootView,
        @NonNull View backgroundView,
        @NonNull MaterialButton actionButton,
        @NonNull View dividerOne,
        @NonNull View dividerTwo,
        @NonNull Group groupContent,
        @NonNull AppCompatImageView imageOne,
        @NonNull AppCompatImageView imageTwo,
        @NonNull AppCompatImageView imageThree,
        @NonNull MaterialTextView textOne,
        @NonNull MaterialTextView textTwo,
        @NonNull MaterialTextView textThree,
        @NonNull MaterialTextView textFour,
        @NonNull MaterialTextView textFive,
        @NonNull MaterialTextView textSix,
        @NonNull MaterialTextView textSeven,
        @NonNull MaterialTextView textEight,
        @NonNull View footerDivider
    ) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.actionButton = actionButton;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.groupContent = groupContent;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.footerDivider = footerDivider;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static NestedScrollBinding4 inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container-specific layout params are produced for the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NestedScrollBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is given only so layout params match it. attachToRoot is false so that the layout
        // root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.nested_scroll_layout, parent, false);
        // Calling with attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NestedScrollBinding4 bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the message after a break names the id that
        // failed.
        int id;
        // Each check breaks to the throw on null. For example, if R.id.imageTwo is missing,
        // backgroundView through imageOne are found, the break happens with id equal to
        // R.id.imageTwo, and the remaining lookups are skipped.
        missingId: {
            id = R.id.backgroundView;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.nestedActionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.nestedDividerOne;
            View dividerOne = ViewBindings.findChildViewById(rootView, id);
            if (dividerOne == null) {
                break missingId;
            }

            id = R.id.nestedDividerTwo;
            View dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }

            id = R.id.nestedGroupContent;
            // The Group must itself be present under its own id; the views it references are
            // checked separately by their own ids.
            Group groupContent = ViewBindings.findChildViewById(rootView, id);
            if (groupContent == null) {
                break missingId;
            }

            id = R.id.imageOne;
            AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.imageTwo;
            AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.imageThree;
            AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.nestedTextOne;
            MaterialTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.nestedTextTwo;
            MaterialTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.nestedTextThree;
            MaterialTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.nestedTextFour;
            MaterialTextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.nestedTextFive;
            MaterialTextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = R.id.nestedTextSix;
            MaterialTextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            id = R.id.nestedTextSeven;
            MaterialTextView textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }

            id = R.id.statusText;
            // This MaterialTextView lookup uses R.id.statusText. If the view found under that id
            // is not a MaterialTextView, the assignment throws ClassCastException instead of
            // breaking.
            MaterialTextView textEight = ViewBindings.findChildViewById(rootView, id);
            if (textEight == null) {
                break missingId;
            }

            id = R.id.footerDivider;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }

            // The root is cast only after all seventeen children are found, so a root that is not
            // a NestedScrollView fails here with ClassCastException.
            return new NestedScrollBinding4(
                    (NestedScrollView) rootView, backgroundView, actionButton, dividerOne, dividerTwo, groupContent,
                    imageOne, imageTwo, imageThree, textOne, textTwo, textThree, textFour, textFive, textSix, textSeven,
                    textEight, footerDivider);
        }
        // Reached only through a break. getResourceName turns the stored numeric id into a
        // readable resource name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
