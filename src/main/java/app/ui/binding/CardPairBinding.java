/*
 * Holds typed references to the views of the card_pair layout so callers can reach them without
 * repeated lookups. Either inflate overload turns the layout into a view tree and hands its root
 * to bind. Bind looks up ten child views by resource ID, stopping at the first one absent, and
 * only then builds the object through the private constructor. A missing child ends in a
 * NullPointerException whose message carries that ID's resource name, and a root that is not a
 * ConstraintLayout fails the cast in bind. Every reference is final and set once, so an instance
 * describes one inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class CardPairBinding implements ViewBinding {
    /**
     * The root is the view passed to bind itself, not a looked-up child; it stays private and is
     * reached only through getRoot, as the ViewBinding contract requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final AppCompatImageView startImage;

    @NonNull
    public final AppCompatImageView endImage;

    @NonNull
    public final ImageView image;

    /**
     * titleOne, titleTwo and titleThree come from firstCardText, secondCardText and thirdCardText,
     * while titleFour comes from titleText; only bind fixes this mapping.
     */
    @NonNull
    public final MaterialTextView titleOne;

    /**
     * Bound from R.id.cardContainer, a ConstraintLayout child distinct from the root
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MaterialTextView titleThree;

    @NonNull
    public final MaterialTextView titleTwo;

    @NonNull
    public final MaterialTextView titleFour;

    /**
     * Arguments are positional and several share a type, so the three dividers or the four text
     * views could be swapped without a compile error; the single call in bind must match this
     * order.
     */
    private CardPairBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
            @NonNull View divider2, @NonNull View divider3, @NonNull AppCompatImageView startImage,
            @NonNull AppCompatImageView endImage, @NonNull ImageView image,
            @NonNull MaterialTextView titleOne, @NonNull ConstraintLayout container,
            @NonNull MaterialTextView titleThree, @NonNull MaterialTextView titleTwo,
            @NonNull MaterialTextView titleFour) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.startImage = startImage;
        this.endImage = endImage;
        this.image = image;
        this.titleOne = titleOne;
        this.container = container;
        this.titleThree = titleThree;
        this.titleTwo = titleTwo;
        this.titleFour = titleFour;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardPairBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached
        // until the caller adds getRoot to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching is wanted, so a non-null parent still supplies
        // layout params while the add happens below, and bind sees the inflated root either way.
        View root = inflater.inflate(R.layout.card_pair, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardPairBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup falls through to the break and then the throw; id always holds the ID
        // most recently tried, so it names the first missing view. For example, if startImage is
        // found but endImage is not, the message names the endImage resource.
        missingId: {
            id = R.id.startImage;
            AppCompatImageView startImage = ViewBindings.findChildViewById(rootView, id);
            if (startImage != null) {
                id = R.id.endImage;
                AppCompatImageView endImage = ViewBindings.findChildViewById(rootView, id);
                if (endImage != null) {
                    id = R.id.cardImage;
                    ImageView image = ViewBindings.findChildViewById(rootView, id);
                    if (image != null) {
                        id = R.id.cardContainer;
                        ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
                        if (container != null) {
                            id = R.id.firstDivider;
                            View divider1 = ViewBindings.findChildViewById(rootView, id);
                            if (divider1 != null) {
                                id = R.id.secondDivider;
                                View divider2 = ViewBindings.findChildViewById(rootView, id);
                                if (divider2 != null) {
                                    id = R.id.thirdDivider;
                                    View divider3 = ViewBindings.findChildViewById(rootView, id);
                                    if (divider3 != null) {
                                        id = R.id.firstCardText;
                                        MaterialTextView titleOne = ViewBindings.findChildViewById(rootView, id);
                                        if (titleOne != null) {
                                            id = R.id.secondCardText;
                                            MaterialTextView titleTwo = ViewBindings.findChildViewById(rootView, id);
                                            if (titleTwo != null) {
                                                id = R.id.thirdCardText;
                                                MaterialTextView titleThree = ViewBindings.findChildViewById(rootView, id);
                                                if (titleThree != null) {
                                                    id = R.id.titleText;
                                                    MaterialTextView titleFour = ViewBindings.findChildViewById(rootView, id);
                                                    if (titleFour != null) {
                                                        // Reached only when all ten lookups succeed; the
                                                        // cast needs a ConstraintLayout root, and the
                                                        // arguments follow the constructor's order, not the
                                                        // lookup order.
                                                        return new CardPairBinding((ConstraintLayout) rootView, divider1, divider2, divider3, startImage, endImage, image, titleOne, container, titleThree, titleTwo, titleFour);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its readable resource name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
