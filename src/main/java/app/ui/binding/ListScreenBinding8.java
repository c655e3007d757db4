/*
 * Binds the list_screen layout, whose root is a NestedScrollView, to typed references: a nested
 * DetailCardBinding for the summary child, a MaterialButton, three plain Views, an ImageView, a
 * RecyclerView and six TextViews. Callers either use inflate to build the tree or call bind on an
 * existing one. bind resolves each id in order and stops at the first missing one by throwing from
 * missingId. The summary child is found here only as a View; its inner views are resolved by
 * DetailCardBinding.bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;


/**
 * Typed view binding for the list screen layout.
 */
public final class ListScreenBinding8 implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;
    /**
     * Wraps the child with id listScreenSummary; its inner views are reached through this nested
     * binding, not through fields of this class.
     */
    @NonNull
    public final DetailCardBinding summary;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * Filled from the shared id divider rather than a listScreen-prefixed id, unlike panelTwo and
     * panelThree.
     */
    @NonNull
    public final View panelOne;

    @NonNull
    public final View panelTwo;

    @NonNull
    public final View panelThree;

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textSix;

    /**
     * Private, so instances come only from bind. The arguments must follow this order because
     * several parameters share the type View or TextView, and a swap between them compiles but
     * binds the wrong view.
     */
    private ListScreenBinding8(@NonNull NestedScrollView rootView,
            @NonNull DetailCardBinding summary,
            @NonNull MaterialButton actionButton,
            @NonNull View panelOne,
            @NonNull View panelTwo,
            @NonNull View panelThree,
            @NonNull ImageView iconImage,
            @NonNull RecyclerView itemsList,
            @NonNull TextView textOne,
            @NonNull TextView textTwo,
            @NonNull TextView textThree,
            @NonNull TextView textFour,
            @NonNull TextView textFive,
            @NonNull TextView textSix) {
        this.rootView = rootView;
        this.summary = summary;
        this.actionButton = actionButton;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.iconImage = iconImage;
        this.itemsList = itemsList;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListScreenBinding8 inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout params by a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding8 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root, which bind needs; a given
        // parent still shapes the layout params.
        View root = inflater.inflate(R.layout.list_screen, parent, false);
        // A null parent combined with attachToParent true fails here, since addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding8 bind(@NonNull View rootView) {
        // The summary is resolved first, so a missing summary child is reported before any other
        // absent id.
        int idSummary = R.id.listScreenSummary;
        View summaryChild = ViewBindings.findChildViewById(rootView, idSummary);
        if (summaryChild == null) {
            return missingId(rootView, idSummary);
        }
        // Only null is checked here; any check on the summary's own children happens inside
        // DetailCardBinding.bind.
        DetailCardBinding summary = DetailCardBinding.bind(summaryChild);

        int idActionButton = R.id.listScreenActionButton;
        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, idActionButton);
        if (actionButton == null) {
            return missingId(rootView, idActionButton);
        }

        // R.id.divider is an app-wide id, the same value that ListItemBinding3 uses; here it fills
        // panelOne with the first matching descendant.
        int idPanelOne = R.id.divider;
        View panelOne = ViewBindings.findChildViewById(rootView, idPanelOne);
        if (panelOne == null) {
            return missingId(rootView, idPanelOne);
        }
        int idPanelTwo = R.id.listScreenPanelTwo;
        View panelTwo = ViewBindings.findChildViewById(rootView, idPanelTwo);
        if (panelTwo == null) {
            return missingId(rootView, idPanelTwo);
        }
        int idPanelThree = R.id.listScreenPanelThree;
        View panelThree = ViewBindings.findChildViewById(rootView, idPanelThree);
        if (panelThree == null) {
            return missingId(rootView, idPanelThree);
        }

        int idIconImage = R.id.listScreenIcon;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, idIconImage);
        if (iconImage == null) {
            return missingId(rootView, idIconImage);
        }

        int idItemsList = R.id.listScreenItems;
        RecyclerView itemsList = ViewBindings.findChildViewById(rootView, idItemsList);
        if (itemsList == null) {
            return missingId(rootView, idItemsList);
        }

        int idTextOne = R.id.listScreenTextOne;
        TextView textOne = ViewBindings.findChildViewById(rootView, idTextOne);
        if (textOne == null) {
            return missingId(rootView, idTextOne);
        }

        int idTextTwo = R.id.listScreenTextTwo;
        TextView textTwo = ViewBindings.findChildViewById(rootView, idTextTwo);
        if (textTwo == null) {
            return missingId(rootView, idTextTwo);
        }

        int idTextThree = R.id.listScreenTextThree;
        TextView textThree = ViewBindings.findChildViewById(rootView, idTextThree);
        if (textThree == null) {
            return missingId(rootView, idTextThree);
        }

        int idTextFour = R.id.listScreenTextFour;
        TextView textFour = ViewBindings.findChildViewById(rootView, idTextFour);
        if (textFour == null) {
            return missingId(rootView, idTextFour);
        }

        int idTextFive = R.id.listScreenTextFive;
        TextView textFive = ViewBindings.findChildViewById(rootView, idTextFive);
        if (textFive == null) {
            return missingId(rootView, idTextFive);
        }

        int idTextSix = R.id.listScreenTextSix;
        TextView textSix = ViewBindings.findChildViewById(rootView, idTextSix);
        if (textSix == null) {
            return missingId(rootView, idTextSix);
        }

        // The cast requires the layout root to be a NestedScrollView, or it throws
        // ClassCastException once every lookup has passed.
        return new ListScreenBinding8((NestedScrollView) rootView, summary, actionButton, panelOne, panelTwo, panelThree,
                iconImage, itemsList, textOne, textTwo,
                textThree, textFour, textFive, textSix);
    }

    /**
     * It always throws a NullPointerException that carries the full resource name; the declared
     * return type exists only so that bind can return its call.
     */
    @NonNull
    private static ListScreenBinding8 missingId(@NonNull View rootView, int idId) {
        String missingId = rootView.getResources().getResourceName(idId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
