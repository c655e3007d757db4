/*
 * Binds loading_screen: a ScrollView root with an action button, a LinearLayout, a CardView, an
 * image, a CustomLoading view and an included title row that gets its own TitleRowBinding. bind
 * looks up the six children by id in a fixed order, stops at the first missing one and throws with
 * its resource name. Otherwise it wraps the title-row view in a TitleRowBinding and stores that
 * binding inside the new one. inflate only creates the tree, attaches it if asked, and defers to
 * bind.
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


public final class LoadingScreenBinding implements ViewBinding {
    private final ScrollView rootView;

    public final MaterialButton actionButton;

    public final LinearLayout contentLayout;

    public final CardView cardView;

    public final AppCompatImageView iconImage;

    public final CustomLoading loadingView;

    /**
     * Holds a nested binding rather than a view; reach the included row's views through this
     * object.
     */
    public final TitleRowBinding includedBinding;

    private LoadingScreenBinding(ScrollView rootView, MaterialButton actionButton,
            LinearLayout contentLayout, CardView cardView, AppCompatImageView iconImage,
            CustomLoading loadingView, TitleRowBinding includedBinding) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.loadingView = loadingView;
        this.includedBinding = includedBinding;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static LoadingScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoadingScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false and attaching is done by addView below, so a true flag needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.loading_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoadingScreenBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.loadingActionButton;
            // Lookup order decides which id the exception names. With loadingCardView and
            // loadingView both absent, the block breaks with id left at loadingCardView.
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.loadingContentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.loadingCardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.loadingIconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.loadingView;
            CustomLoading loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.loadingTitleRow;
            // The include is fetched as a plain View and passed to TitleRowBinding.bind. A null
            // here reports loadingTitleRow through this method's message, but anything that call
            // throws propagates out uncaught.
            View includedBinding = ViewBindings.findChildViewById(rootView, id);
            if (includedBinding == null) {
                break missingId;
            }
            TitleRowBinding binding_includedBinding = TitleRowBinding.bind(includedBinding);

            return new LoadingScreenBinding((ScrollView) rootView, actionButton, contentLayout,
                    cardView, iconImage, loadingView, binding_includedBinding);
        }
        // Reached only through a break, so id is the last value assigned before the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
