/*
 * Binds the list_button layout's ConstraintLayout root to its button, icon, RecyclerView and title
 * text, which bind checks in that order. inflate and inflateWithParent both inflate the layout and
 * then pass through bind. bind throws a NullPointerException naming the first id it cannot find,
 * and only constructs the binding when all four views are present.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;

public final class ListButtonBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton actionButton;
    public final ImageView iconView;
    public final RecyclerView listView;
    public final TextView titleText;

    private ListButtonBinding(
            ConstraintLayout rootView,
            MaterialButton actionButton,
            ImageView iconView,
            RecyclerView listView,
            TextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.listView = listView;
        this.titleText = titleText;
    }

    /**
     * Each lookup is nested under the previous null check, and viewId is updated before each one.
     * This makes the failure message name the missing view: for example, it reports
     * R.id.list_button_icon when the icon is absent even though the button was found.
     */
    public static ListButtonBinding bind(View rootView) {
        int viewId = R.id.list_button_action_button;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
        if (actionButton != null) {
            viewId = R.id.list_button_icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (iconView != null) {
                viewId = R.id.list_button_list;
                RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                if (listView != null) {
                    // The title is looked up under the unprefixed title_text id, the same id
                    // LottieListBinding uses. The list_button layout must declare exactly that id
                    // for bind to succeed.
                    viewId = R.id.title_text;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                    if (titleText != null) {
                        // The root is cast to ConstraintLayout only here, after all four children
                        // were found.
                        return new ListButtonBinding(
                                (ConstraintLayout) rootView,
                                actionButton,
                                iconView,
                                listView,
                                titleText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }

    public static ListButtonBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it before
     * bind runs.
     */
    public static ListButtonBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
