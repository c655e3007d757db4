/*
 * Binds the card_detail layout to typed view references. inflate builds the tree from
 * R.layout.card_detail and passes its root to bind. bind looks up fifteen child ids in a fixed
 * order: a button, a card, a spacer, two icons, an inner ConstraintLayout and nine labels. It
 * returns a binding holding all of them with the root, or throws naming the first id it could not
 * find. Callers may also call bind directly on a view inflated elsewhere. The binding keeps no
 * state beyond these references, taken once when it is built.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;


/**
 * Holds the views of one inflated card_detail tree; instances come only from bind, because the
 * constructor is private, so every child field of a built instance has passed a null check.
 */
public final class CardDetailBinding implements ViewBinding {
    /**
     * Root of the tree, exposed through getRoot; bind casts the passed view to NestedScrollView,
     * so a layout whose root is another type fails there with a ClassCastException.
     */
    private final NestedScrollView rootView;
    /**
     * Child references are final and set once, so they keep pointing at this tree's views;
     * inflating the layout again needs a new binding.
     */
    public final MaterialButton button;
    public final MaterialCardView card;
    public final View spacer;
    public final AppCompatImageView iconStart;
    public final AppCompatImageView iconEnd;
    public final ConstraintLayout layout;
    /**
     * The nine labels follow the ids cardDetailLabel1 to cardDetailLabel9 in the same order;
     * swapping two constructor arguments would silently cross them, since all share one type.
     */
    public final MaterialTextView label1;
    public final MaterialTextView label2;
    public final MaterialTextView label3;
    public final MaterialTextView label4;
    public final MaterialTextView label5;
    public final MaterialTextView label6;
    public final MaterialTextView label7;
    public final MaterialTextView label8;
    public final MaterialTextView label9;

    /**
     * Takes the arguments in the exact order bind passes them; the two AppCompatImageView
     * parameters and the nine MaterialTextView parameters are told apart only by position.
     */
    private CardDetailBinding(NestedScrollView nestedScrollView, MaterialButton materialButton, MaterialCardView materialCardView,
            View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, ConstraintLayout constraintLayout,
            MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3,
            MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialTextView materialTextView6,
            MaterialTextView materialTextView7, MaterialTextView materialTextView8, MaterialTextView materialTextView9) {
        this.rootView = nestedScrollView;
        this.button = materialButton;
        this.card = materialCardView;
        this.spacer = view;
        this.iconStart = appCompatImageView;
        this.iconEnd = appCompatImageView2;
        this.layout = constraintLayout;
        this.label1 = materialTextView;
        this.label2 = materialTextView2;
        this.label3 = materialTextView3;
        this.label4 = materialTextView4;
        this.label5 = materialTextView5;
        this.label6 = materialTextView6;
        this.label7 = materialTextView7;
        this.label8 = materialTextView8;
        this.label9 = materialTextView9;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
    /**
     * Shortcut for inflating without a parent: with a null parent the inflater has no container to
     * build layout params for the root, and nothing is attached.
     */
    public static CardDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, since addView is called on it
     * directly.
     */
    public static CardDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs;
        // viewGroup is still passed so the root gets layout params suited to that parent.
        View inflate = layoutInflater.inflate(R.layout.card_detail, viewGroup, false);
        // Attaching is done by hand after inflation, so the returned tree is the same whether or
        // not it is added.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Resolves each required child of view in a fixed order, nesting one null check per view; the
     * first lookup that returns null ends the chain and falls through to the throw.
     */
    public static CardDetailBinding bind(View view) {
        // id is reassigned before each lookup, so when a check fails it still holds the missing
        // id; for example, if only cardDetailLabel4 is absent, the chain stops there and the error
        // names cardDetailLabel4, and the later ids are never tried.
        int id = R.id.cardDetailButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (materialButton != null) {
            id = R.id.cardDetailCard;
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (materialCardView != null) {
                id = R.id.cardDetailSpacer;
                // The spacer is kept as a plain View, so no cast is needed and any view type under
                // that id is accepted.
                View findViewById = ViewBindings.findChildViewById(view, id);
                if (findViewById != null) {
                    id = R.id.cardDetailIconStart;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (appCompatImageView != null) {
                        id = R.id.cardDetailIconEnd;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (appCompatImageView2 != null) {
                            id = R.id.cardDetailLayout;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (constraintLayout != null) {
                                id = R.id.cardDetailLabel1;
                                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                if (materialTextView != null) {
                                    id = R.id.cardDetailLabel2;
                                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                    if (materialTextView2 != null) {
                                        id = R.id.cardDetailLabel3;
                                        MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                        if (materialTextView3 != null) {
                                            id = R.id.cardDetailLabel4;
                                            MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                            if (materialTextView4 != null) {
                                                id = R.id.cardDetailLabel5;
                                                MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                if (materialTextView5 != null) {
                                                    id = R.id.cardDetailLabel6;
                                                    MaterialTextView materialTextView6 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                    if (materialTextView6 != null) {
                                                        id = R.id.cardDetailLabel7;
                                                        MaterialTextView materialTextView7 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                        if (materialTextView7 != null) {
                                                            id = R.id.cardDetailLabel8;
                                                            MaterialTextView materialTextView8 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                            if (materialTextView8 != null) {
                                                                id = R.id.cardDetailLabel9;
                                                                MaterialTextView materialTextView9 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                                if (materialTextView9 != null) {
                                                                    // Reached only when all fifteen lookups succeeded;
                                                                    // the casts above would already have thrown if a
                                                                    // view under an id had a different class.
                                                                    return new CardDetailBinding((NestedScrollView) view,
                                                                            materialButton,
                                                                            materialCardView,
                                                                            findViewById,
                                                                            appCompatImageView,
                                                                            appCompatImageView2,
                                                                            constraintLayout,
                                                                            materialTextView,
                                                                            materialTextView2,
                                                                            materialTextView3,
                                                                            materialTextView4,
                                                                            materialTextView5,
                                                                            materialTextView6,
                                                                            materialTextView7,
                                                                            materialTextView8,
                                                                            materialTextView9);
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
                    }
                }
            }
        }
        // The message is built from the resource name of id, read through the view's Resources, so
        // it names the missing entry rather than the raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
