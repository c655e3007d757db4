/*
 * Binds the loading_form layout, a ScrollView containing an action button, a container, and a top
 * and a bottom section that each have a card, an icon, a CustomLoading indicator and a title row.
 * bind looks up the ten required children in a fixed order and stops at the first one missing,
 * throwing an exception that names it. The two title rows are wrapped in nested TitleRowBinding
 * objects, so callers reach their children through rowTop and rowBottom rather than through this
 * class. The inflate overloads only create the view tree and delegate to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import digital.neobank.core.components.loading.CustomLoading;


/**
 * A view binding class for the loading form.
 */
public final class LoadingFormBinding implements ViewBinding {
    private final ScrollView root;
    public final MaterialButton actionButton;
    public final LinearLayout container;
    public final CardView cardTop;
    public final CardView cardBottom;
    public final AppCompatImageView iconTop;
    public final AppCompatImageView iconBottom;
    public final CustomLoading loadingTop;
    public final CustomLoading loadingBottom;
    /**
     * Nested binding for the included top title row, built from the view found under
     * R.id.loadingRowTop.
     */
    public final TitleRowBinding rowTop;
    public final TitleRowBinding rowBottom;

    /**
     * Private, and bind is its only caller, passing a non-null value for every argument.
     */
    private LoadingFormBinding(ScrollView __root, MaterialButton actionButton,
                               LinearLayout container, CardView cardTop,
                               CardView cardBottom, AppCompatImageView iconTop,
                               AppCompatImageView iconBottom, CustomLoading loadingTop,
                               CustomLoading loadingBottom, TitleRowBinding rowTop,
                               TitleRowBinding rowBottom) {
        this.root = __root;
        this.actionButton = actionButton;
        this.container = container;
        this.cardTop = cardTop;
        this.cardBottom = cardBottom;
        this.iconTop = iconTop;
        this.iconBottom = iconBottom;
        this.loadingTop = loadingTop;
        this.loadingBottom = loadingBottom;
        this.rowTop = rowTop;
        this.rowBottom = rowBottom;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static LoadingFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoadingFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // Giving the parent to the inflater lets it produce matching layout params for the
        // ScrollView root, even when the root is not attached.
        View root = inflater.inflate(R.layout.loading_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoadingFormBinding bind(View rootView) {
        int id;
        // Lookups run in declaration order, and a null at any step breaks here with id naming that
        // step, so a layout lacking both icons reports loadingIconTop.
        missingId: {
            id = R.id.loadingActionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.loadingContainer;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.loadingCardTop;
            CardView cardTop = ViewBindings.findChildViewById(rootView, id);
            if (cardTop == null) {
                break missingId;
            }

            id = R.id.loadingCardBottom;
            CardView cardBottom = ViewBindings.findChildViewById(rootView, id);
            if (cardBottom == null) {
                break missingId;
            }

            id = R.id.loadingIconTop;
            AppCompatImageView iconTop = ViewBindings.findChildViewById(rootView, id);
            if (iconTop == null) {
                break missingId;
            }

            id = R.id.loadingIconBottom;
            AppCompatImageView iconBottom = ViewBindings.findChildViewById(rootView, id);
            if (iconBottom == null) {
                break missingId;
            }

            id = R.id.loadingTop;
            CustomLoading loadingTop = ViewBindings.findChildViewById(rootView, id);
            if (loadingTop == null) {
                break missingId;
            }

            id = R.id.loadingBottom;
            CustomLoading loadingBottom = ViewBindings.findChildViewById(rootView, id);
            if (loadingBottom == null) {
                break missingId;
            }

            id = R.id.loadingRowTop;
            // The row is fetched as a plain View because only its ID is known here, and
            // TitleRowBinding.bind then resolves that row's own children.
            View rowTop = ViewBindings.findChildViewById(rootView, id);
            if (rowTop == null) {
                break missingId;
            }
            // This nested bind runs before the bottom row is looked up, so anything it throws
            // surfaces ahead of a missing loadingRowBottom.
            TitleRowBinding binding_rowTop = TitleRowBinding.bind(rowTop);

            id = R.id.loadingRowBottom;
            View rowBottom = ViewBindings.findChildViewById(rootView, id);
            if (rowBottom == null) {
                break missingId;
            }
            TitleRowBinding binding_rowBottom = TitleRowBinding.bind(rowBottom);

            // The ScrollView cast fails if the layout's root is a different type.
            return new LoadingFormBinding((ScrollView) rootView, actionButton, container, cardTop,
                    cardBottom, iconTop, iconBottom, loadingTop, loadingBottom, binding_rowTop,
                    binding_rowBottom);
        }
        // Reached only through a break, so id is the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
