/*
 * Binds the constraint_list_layout hierarchy, whose root is a ConstraintLayout, to final typed
 * fields: an action button, three dividers, two images, a Group, a RecyclerView and six text
 * views. inflate builds the views and passes the root to bind. bind resolves each id in
 * declaration order and throws a NullPointerException naming the first id that is absent. Callers
 * keep the returned object and use getRoot to attach or display the hierarchy.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


/**
 * Built only inside bind, so each field has passed bind's null check before the object exists.
 */
public final class ConstraintListBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final AppCompatImageView imageStart;

    @NonNull
    public final AppCompatImageView imageEnd;

    /**
     * A ConstraintLayout Group is a helper that applies its visibility to the views it references.
     * It is still a view with an id, so bind looks it up like any widget.
     */
    @NonNull
    public final Group groupContent;

    @NonNull
    public final View dividerMiddle;

    /**
     * bind sets no adapter or layout manager on this list; it only finds the widget.
     */
    @NonNull
    public final RecyclerView recyclerList;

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

    /**
     * The argument order must match the call in bind, since eleven parameters are plain Views or
     * share a widget type with another parameter, and a swap would not be caught at compile time.
     */
    private ConstraintListBinding2(
        @NonNull ConstraintLayout rootView,
        @NonNull MaterialButton actionButton,
        @NonNull View dividerTop,
        @NonNull View dividerBottom,
        @NonNull AppCompatImageView imageStart,
        @NonNull AppCompatImageView imageEnd,
        @NonNull Group groupContent,
        @NonNull View dividerMiddle,
        @NonNull RecyclerView recyclerList,
        @NonNull MaterialTextView textOne,
        @NonNull MaterialTextView textTwo,
        @NonNull MaterialTextView textThree,
        @NonNull MaterialTextView textFour,
        @NonNull MaterialTextView textFive,
        @NonNull MaterialTextView textSix
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.groupContent = groupContent;
        this.dividerMiddle = dividerMiddle;
        this.recyclerList = recyclerList;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintListBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container-specific layout params are produced for the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintListBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // parent is passed only so the inflater can build matching layout params. attachToRoot
        // stays false so that the returned view is the layout root that bind expects, not the
        // parent.
        View root = inflater.inflate(R.layout.constraint_list_layout, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintListBinding2 bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the throw below reports the first id that
        // failed.
        int id;
        missingId: {
            // For a layout lacking listActionButton, this first lookup returns null, id stays
            // R.id.listActionButton, and the other thirteen lookups never run.
            id = R.id.listActionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.dividerTop;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.dividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.imageStart;
            AppCompatImageView imageStart = ViewBindings.findChildViewById(rootView, id);
            if (imageStart == null) {
                break missingId;
            }

            id = R.id.imageEnd;
            AppCompatImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
            if (imageEnd == null) {
                break missingId;
            }

            id = R.id.listGroupContent;
            // Group is found by id like the other views, so a layout that drops the Group fails
            // here even if every view it referenced is present.
            Group groupContent = ViewBindings.findChildViewById(rootView, id);
            if (groupContent == null) {
                break missingId;
            }

            id = R.id.dividerMiddle;
            View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
            if (dividerMiddle == null) {
                break missingId;
            }

            id = R.id.recyclerList;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = R.id.listTextOne;
            MaterialTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.listTextTwo;
            MaterialTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.listTextThree;
            MaterialTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.listTextFour;
            MaterialTextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.listTextFive;
            MaterialTextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = R.id.listTextSix;
            MaterialTextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            // The root is cast only after all fourteen child ids are found. A root that is not a
            // ConstraintLayout therefore throws ClassCastException here, and only when every child
            // is present.
            return new ConstraintListBinding2(
                (ConstraintLayout) rootView,
                actionButton,
                dividerTop,
                dividerBottom,
                imageStart,
                imageEnd,
                groupContent,
                dividerMiddle,
                recyclerList,
                textOne,
                textTwo,
                textThree,
                textFour,
                textFive,
                textSix
            );
        }
        // Reached only by a break from the labeled block. getResourceName turns the stored numeric
        // id into a readable resource name for the message.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }
}
