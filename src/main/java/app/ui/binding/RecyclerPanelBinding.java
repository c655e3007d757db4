/*
 * Binds layout_recycler_panel, rooted in a NestedScrollView, to two buttons and a RecyclerView,
 * and exposes the root a second time as scrollContainer. inflate builds the tree and calls bind.
 * bind looks up the three children by id and throws NullPointerException naming the first one
 * missing. The scroll container needs no lookup.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialButton secondButton;

    /**
     * Refers to the same object as the private root, so getRoot() == scrollContainer holds for
     * every instance.
     */
    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final RecyclerView itemList;

    private RecyclerPanelBinding(@NonNull NestedScrollView rootView,
            @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
            @NonNull RecyclerView itemList, @NonNull NestedScrollView scrollContainer) {
        this.rootView = rootView;
        this.secondButton = secondButton;
        this.scrollContainer = scrollContainer;
        this.firstButton = firstButton;
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens through addView, so attachToParent true needs a non-null parent. The
        // parent is passed to the inflater only for layout parameters.
        View root = inflater.inflate(R.layout.layout_recycler_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerPanelBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // id is set before each of the three lookups, so a break carries the failing one. For
        // example, idSecondButton is reported when both it and idPanelList are missing.
        missingId: {
            id = R.id.idFirstButton;
            MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.idSecondButton;
            MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.idPanelList;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            // The root view itself is the scroll container.
            NestedScrollView scrollContainer = (NestedScrollView) rootView;

            // The root argument and scrollContainer are casts of the same view. A root that is not
            // a NestedScrollView has already thrown ClassCastException at the scrollContainer cast
            // above.
            return new RecyclerPanelBinding((NestedScrollView) rootView, firstButton, secondButton,
                    itemList, scrollContainer);
        }
        // Reached only through a break from one of the three lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
