/*
 * Binds the ten required child views of the details_screen layout, whose root is a
 * NestedScrollView, to public fields: one button, three image views and six text views. inflate
 * creates the layout and delegates to bind. bind walks the ids in a fixed order, with each lookup
 * nested inside the success of the previous one. It either returns a fully populated instance or
 * throws, naming the first id it could not find. Fields are final once built, and getRoot returns
 * the scroll view that bind received.
 */
package app.ui.binding;

import digital.neobank.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DetailsScreenBinding implements ViewBinding {
    /**
     * The view given to bind, cast to NestedScrollView. bind does not check its type beforehand,
     * so a root of another class fails with ClassCastException.
     */
    private final androidx.core.widget.NestedScrollView root;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final android.widget.ImageView firstIcon;
    public final android.widget.ImageView secondIcon;
    public final android.widget.ImageView thirdIcon;
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    public final com.google.android.material.textview.MaterialTextView detailText;
    public final com.google.android.material.textview.MaterialTextView valueText;
    public final com.google.android.material.textview.MaterialTextView amountText;
    public final com.google.android.material.textview.MaterialTextView noteText;

    private DetailsScreenBinding(androidx.core.widget.NestedScrollView root, com.google.android.material.button.MaterialButton actionButton, android.widget.ImageView firstIcon, android.widget.ImageView secondIcon, android.widget.ImageView thirdIcon, com.google.android.material.textview.MaterialTextView titleText, com.google.android.material.textview.MaterialTextView subtitleText, com.google.android.material.textview.MaterialTextView detailText, com.google.android.material.textview.MaterialTextView valueText, com.google.android.material.textview.MaterialTextView amountText, com.google.android.material.textview.MaterialTextView noteText) {
        this.root = root;
        this.actionButton = actionButton;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.valueText = valueText;
        this.amountText = amountText;
        this.noteText = noteText;
    }

    /**
     * Lookup order is the action button, then the three icons, then the title, subtitle, detail,
     * value, amount and note texts. For example, if detailsFirstIcon and noteText are both absent,
     * the exception names detailsFirstIcon, because the search stops at the first miss.
     */
    public static DetailsScreenBinding bind(android.view.View view) {
        int id = R.id.detailsActionButton;
        com.google.android.material.button.MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.detailsFirstIcon;
            android.widget.ImageView firstIcon = ViewBindings.findChildViewById(view, id);
            if (firstIcon != null) {
                id = R.id.detailsSecondIcon;
                android.widget.ImageView secondIcon = ViewBindings.findChildViewById(view, id);
                if (secondIcon != null) {
                    id = R.id.detailsThirdIcon;
                    android.widget.ImageView thirdIcon = ViewBindings.findChildViewById(view, id);
                    if (thirdIcon != null) {
                        id = R.id.detailsTitleText;
                        com.google.android.material.textview.MaterialTextView titleText = ViewBindings.findChildViewById(view, id);
                        if (titleText != null) {
                            id = R.id.detailsSubtitleText;
                            com.google.android.material.textview.MaterialTextView subtitleText = ViewBindings.findChildViewById(view, id);
                            if (subtitleText != null) {
                                id = R.id.detailsDetailText;
                                com.google.android.material.textview.MaterialTextView detailText = ViewBindings.findChildViewById(view, id);
                                if (detailText != null) {
                                    id = R.id.detailsValueText;
                                    com.google.android.material.textview.MaterialTextView valueText = ViewBindings.findChildViewById(view, id);
                                    if (valueText != null) {
                                        id = R.id.detailsAmountText;
                                        com.google.android.material.textview.MaterialTextView amountText = ViewBindings.findChildViewById(view, id);
                                        if (amountText != null) {
                                            // The note text is looked up under R.id.noteText, the
                                            // same id FormListBinding uses for its status text.
                                            // Each binding searches only inside the view it is
                                            // given.
                                            id = R.id.noteText;
                                            com.google.android.material.textview.MaterialTextView noteText = ViewBindings.findChildViewById(view, id);
                                            if (noteText != null) {
                                                // The root is cast only after all ten children are
                                                // found, so a missing child is reported before any
                                                // mismatch in the root's type.
                                                return new DetailsScreenBinding((androidx.core.widget.NestedScrollView) view, actionButton, firstIcon, secondIcon, thirdIcon, titleText, subtitleText, detailText, valueText, amountText, noteText);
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
        // id is reassigned before every lookup, which lets this single throw report whichever view
        // was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DetailsScreenBinding inflate(android.view.LayoutInflater inflater) {
        // Overload with no parent: the new view is returned unattached and addView is never
        // reached.
        return inflate(inflater, null, false);
    }

    public static DetailsScreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout root rather than
        // parent; attaching is done below by hand. Passing attachToParent true with a null parent
        // throws NullPointerException at addView.
        android.view.View view = inflater.inflate(R.layout.details_screen, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public androidx.core.widget.NestedScrollView getRoot() {
        return root;
    }
}
