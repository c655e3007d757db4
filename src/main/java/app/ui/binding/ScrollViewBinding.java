/*
 * Binds the scroll_view hierarchy, rooted at a ScrollView, to typed fields for four icons, an
 * action button, a title, a checkbox of type IndeterminateCheckBox and five text views. inflate
 * builds the hierarchy and passes its root to bind. bind looks up each id in order, casts the root
 * midway, and throws a NullPointerException naming the first id that is missing. Fields are final
 * and read directly, and getRoot gives the scroll view to attach.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.checkbox.IndeterminateCheckBox;


/**
 * Only bind creates instances, so each field has passed bind's null check.
 */
public final class ScrollViewBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final IndeterminateCheckBox checkBox;

    @NonNull
    public final ImageView iconTop;

    @NonNull
    public final ImageView iconMiddle;

    @NonNull
    public final ImageView iconBottom;

    /**
     * Refers to the same object as rootView; bind casts the root once for this field and once more
     * when constructing.
     */
    @NonNull
    public final ScrollView scrollContainer;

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

    /**
     * The argument order must match the call in bind; several ImageView and MaterialTextView
     * parameters sit side by side, and a swap would compile.
     */
    private ScrollViewBinding(
        @NonNull ScrollView rootView,
        @NonNull ImageView iconLeft,
        @NonNull MaterialButton actionButton,
        @NonNull MaterialTextView titleText,
        @NonNull IndeterminateCheckBox checkBox,
        @NonNull ImageView iconTop,
        @NonNull ImageView iconMiddle,
        @NonNull ImageView iconBottom,
        @NonNull ScrollView scrollContainer,
        @NonNull MaterialTextView textOne,
        @NonNull MaterialTextView textTwo,
        @NonNull MaterialTextView textThree,
        @NonNull MaterialTextView textFour,
        @NonNull MaterialTextView textFive
    ) {
        this.rootView = rootView;
        this.iconLeft = iconLeft;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.checkBox = checkBox;
        this.iconTop = iconTop;
        this.iconMiddle = iconMiddle;
        this.iconBottom = iconBottom;
        this.scrollContainer = scrollContainer;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container-specific layout params are created for the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollViewBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // parent is supplied only for layout params. attachToRoot is false so that bind receives
        // the root view, not the parent.
        View root = inflater.inflate(R.layout.scroll_view, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollViewBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so after a break the message names the view that was
        // not found.
        int id;
        // Any null lookup breaks to the throw, skipping construction. For example, with no
        // R.id.checkBox in the layout, the first three views are found, the break leaves id equal
        // to R.id.checkBox, and the icon and text lookups never run.
        missingId: {
            id = R.id.iconLeft;
            ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
            if (iconLeft == null) {
                break missingId;
            }

            id = R.id.scrollActionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.scrollTitleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.checkBox;
            // If the view with this id is not an IndeterminateCheckBox, the assignment throws
            // ClassCastException rather than reaching the null check.
            IndeterminateCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.iconTop;
            ImageView iconTop = ViewBindings.findChildViewById(rootView, id);
            if (iconTop == null) {
                break missingId;
            }

            id = R.id.iconMiddle;
            ImageView iconMiddle = ViewBindings.findChildViewById(rootView, id);
            if (iconMiddle == null) {
                break missingId;
            }

            id = R.id.iconBottom;
            ImageView iconBottom = ViewBindings.findChildViewById(rootView, id);
            if (iconBottom == null) {
                break missingId;
            }

            // This cast runs before the text-view lookups, so a root that is not a ScrollView
            // throws ClassCastException even when a later text view would have been reported
            // missing.
            ScrollView scrollContainer = (ScrollView) rootView;
            id = R.id.scrollTextOne;
            MaterialTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.scrollTextTwo;
            MaterialTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.scrollTextThree;
            MaterialTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.scrollTextFour;
            MaterialTextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.scrollTextFive;
            MaterialTextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            // Casting rootView again yields the same object as scrollContainer, so both fields
            // refer to the root.
            return new ScrollViewBinding(
                (ScrollView) rootView,
                iconLeft,
                actionButton,
                titleText,
                checkBox,
                iconTop,
                iconMiddle,
                iconBottom,
                scrollContainer,
                textOne,
                textTwo,
                textThree,
                textFour,
                textFive
            );
        }
        // Reached only by a break. getResourceName turns the numeric id left in id into a readable
        // resource name.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }
}
