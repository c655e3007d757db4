/*
 * Holds typed references to the views of the card_verify_code layout, so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * Bind finds each of eleven child views by resource id and only then calls the private
 * constructor, so an instance exists only when every view was found. A missing view aborts bind
 * with a NullPointerException naming the first absent id. getRoot returns the ConstraintLayout
 * root for placing the card in a hierarchy.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding class for card_verify_code.xml
 */
public final class CardBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageTwo;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MaterialTextView textViewFour;

    @NonNull
    public final MaterialTextView textViewOne;

    @NonNull
    public final MaterialTextView textViewThree;

    @NonNull
    public final MaterialTextView textViewTwo;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    private CardBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageOne,
            @NonNull AppCompatImageView imageTwo, @NonNull ImageView imageView,
            @NonNull ConstraintLayout cardLayout, @NonNull View dividerOne,
            @NonNull View dividerTwo, @NonNull View dividerThree,
            @NonNull MaterialTextView textViewOne, @NonNull MaterialTextView textViewTwo,
            @NonNull MaterialTextView textViewThree, @NonNull MaterialTextView textViewFour) {
        // Arguments are only stored here. The lookups and null checks have already happened in
        // bind, the only caller of this private constructor.
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageView = imageView;
        this.cardLayout = cardLayout;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.textViewOne = textViewOne;
        this.textViewTwo = textViewTwo;
        this.textViewThree = textViewThree;
        this.textViewFour = textViewFour;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false, so the inflater can build layout params
        // that match the parent while the add is done separately below. This way bind always
        // receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.card_verify_code, parent, false);
        // When attachToParent is true, parent must be non-null, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardBinding2 bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, after a break, it still holds the id that
        // could not be found for the error message.
        int id;
        // Labeled block: each failed lookup breaks out to the throw that follows it and skips
        // construction. Success returns from inside the block.
        missingId:
        {
            id = R.id.imageOne;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when nothing matches. The lookups run in this fixed order, so the first missing
            // one is the one reported.
            AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.imageTwo;
            AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.textViewContainer;
            ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }

            id = R.id.upper_divider_line;
            View dividerOne = ViewBindings.findChildViewById(rootView, id);
            if (dividerOne == null) {
                break missingId;
            }

            id = R.id.middle_divider_line;
            View dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }

            id = R.id.lower_divider_line;
            View dividerThree = ViewBindings.findChildViewById(rootView, id);
            if (dividerThree == null) {
                break missingId;
            }

            id = R.id.textViewOne;
            MaterialTextView textViewOne = ViewBindings.findChildViewById(rootView, id);
            if (textViewOne == null) {
                break missingId;
            }

            id = R.id.textViewTwo;
            MaterialTextView textViewTwo = ViewBindings.findChildViewById(rootView, id);
            if (textViewTwo == null) {
                break missingId;
            }

            id = R.id.textViewThree;
            MaterialTextView textViewThree = ViewBindings.findChildViewById(rootView, id);
            if (textViewThree == null) {
                break missingId;
            }

            id = R.id.textViewFour;
            MaterialTextView textViewFour = ViewBindings.findChildViewById(rootView, id);
            if (textViewFour == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout. A root of another type
            // passed to bind raises ClassCastException here.
            return new CardBinding2((ConstraintLayout) rootView, imageOne, imageTwo, imageView,
                    cardLayout, dividerOne, dividerTwo, dividerThree, textViewOne, textViewTwo,
                    textViewThree, textViewFour);
        }
        // getResourceName yields a package:type/entry string, so a missing imageTwo gives a
        // message ending in id/imageTwo.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
