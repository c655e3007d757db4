/*
 * Exposes a scrollable layout whose root is a NestedScrollView, covering an image, a badge image,
 * two buttons, two cards, two inner ConstraintLayouts, a divider, a RecyclerView and four text
 * views. Both inflate overloads inflate cards_recycler and hand the root to bind. Bind resolves
 * fourteen children by id, one after another, and builds the binding only when every lookup
 * succeeded. The first missing child aborts the whole bind with an exception naming its id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;


public final class CardsRecyclerBinding implements ViewBinding{
    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialCardView firstCard;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final MaterialCardView secondCard;

    @NonNull
    public final ConstraintLayout secondLayout;

    /**
     * Typed as plain View, so the divider lookup accepts any view class carrying that id.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final MaterialTextView secondText;

    /**
     * Returned by getRoot. It is the view passed to bind, not a child found by id, and is private
     * so callers reach it only through getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialTextView thirdText;

    @NonNull
    public final MaterialTextView fourthText;

    @NonNull
    public final MaterialTextView firstText;


    /**
     * Arguments are positional and several share a type (two image views, two buttons, two cards,
     * two layouts, four text views). Swapping two of the same type still compiles but binds the
     * wrong views, and the parameter order here differs from the field declaration order above.
     */
    private CardsRecyclerBinding(
            @NonNull NestedScrollView rootView,
            @NonNull AppCompatImageView imageView,
            @NonNull MaterialButton firstButton,
            @NonNull MaterialButton secondButton,
            @NonNull MaterialCardView firstCard,
            @NonNull MaterialCardView secondCard,
            @NonNull View divider,
            @NonNull AppCompatImageView badgeImage,
            @NonNull ConstraintLayout firstLayout,
            @NonNull ConstraintLayout secondLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull MaterialTextView firstText,
            @NonNull MaterialTextView secondText,
            @NonNull MaterialTextView thirdText,
            @NonNull MaterialTextView fourthText
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.divider = divider;
        this.badgeImage = badgeImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardsRecyclerBinding bind(@NonNull View rootView) {
        // Each lookup reassigns id first, so a null result leaves id pointing at the missing
        // child. With a layout lacking cardsDivider, the five views found before it are dropped
        // and the error names cardsDivider.
        int id = R.id.cardsImage;
        missingId: {
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.cardsFirstButton;
            MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.cardsSecondButton;
            MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }
            id = R.id.cardsFirstCard;
            MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) {
                break missingId;
            }
            id = R.id.cardsSecondCard;
            MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }
            id = R.id.cardsDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.cardsBadgeImage;
            AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }
            id = R.id.cardsFirstLayout;
            ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }
            id = R.id.cardsSecondLayout;
            ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }
            id = R.id.cardsRecycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.cardsFirstText;
            MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.cardsSecondText;
            MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }
            id = R.id.cardsThirdText;
            MaterialTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }
            // The fourth text view is bound to bottomText rather than an id with the cards prefix,
            // so the layout must define that exact id for bind to succeed.
            id = R.id.bottomText;
            MaterialTextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }
            // The root is cast to NestedScrollView only after all fourteen lookups succeed, so a
            // root of another type yields a ClassCastException, not the missing-view error.
            return new CardsRecyclerBinding((NestedScrollView) rootView, imageView, firstButton,
                    secondButton, firstCard, secondCard, divider, badgeImage, firstLayout, secondLayout,
                    recyclerView, firstText, secondText, thirdText, fourthText);
        }
        // Reached only by a break from the block above. getResourceName expands the numeric id
        // into its package:type/entry form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static CardsRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When given, the parent only supplies layout parameters here because attachToRoot is
        // false. Attaching happens below, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.cards_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
