/*
 * Inflates or wraps the campaign_balance layout and exposes its root ConstraintLayout, one
 * MaterialButton and one RecyclerView as final fields. inflate always ends in bind, and bind can
 * also be called on a root inflated elsewhere. bind looks the two children up in a fixed order and
 * either builds the holder or throws, naming the first ID it could not find.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CampaignBalanceBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final MaterialButton actionButton;
    public final RecyclerView recyclerView;

    private CampaignBalanceBinding(
            ConstraintLayout rootView,
            MaterialButton actionButton,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CampaignBalanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CampaignBalanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.campaign_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CampaignBalanceBinding bind(View rootView) {
        // id always holds the ID being tried, so if the button is found but the list is not, the
        // exception names balanceRecyclerViewId.
        int id = R.id.balanceButtonId;
        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.balanceRecyclerViewId;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                // The cast throws ClassCastException if the layout's root is not a
                // ConstraintLayout.
                return new CampaignBalanceBinding(
                        (ConstraintLayout) rootView,
                        actionButton,
                        recyclerView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
