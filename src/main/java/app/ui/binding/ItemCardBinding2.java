/*
 * Gives typed access to the item_card layout, a ConstraintLayout root with eleven required
 * descendants, among them two icons, a thumbnail, a RecyclerView and five text views. The static
 * inflate overloads produce the view tree and pass it to bind. bind looks up every view by id in a
 * fixed order and constructs the binding only if all of them are present. A missing view ends the
 * lookup at once with a NullPointerException naming that id, and later views are not examined.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Found by R.id.action_button, the same id name that AnimatedBannerBinding uses for its
     * closeButton.
     */
    public final MaterialButton actionButton;

    /**
     * Declared as View, so the lookup accepts whatever view class carries R.id.divider_view.
     */
    public final View dividerView;

    /**
     * leftIcon and rightIcon need an AppCompatImageView at their ids, while thumbnail below
     * accepts any ImageView.
     */
    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    public final ImageView thumbnail;

    /**
     * bind only locates this list and sets no adapter or layout manager on it.
     */
    public final RecyclerView listView;

    public final MaterialTextView labelOne;

    public final MaterialTextView labelTwo;

    public final MaterialTextView labelThree;

    public final MaterialTextView labelFour;

    public final MaterialTextView labelFive;

    private ItemCardBinding2(ConstraintLayout rootView, MaterialButton actionButton,
            View dividerView, AppCompatImageView leftIcon, AppCompatImageView rightIcon,
            ImageView thumbnail, RecyclerView listView, MaterialTextView labelOne,
            MaterialTextView labelTwo, MaterialTextView labelThree, MaterialTextView labelFour,
            MaterialTextView labelFive) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.dividerView = dividerView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.thumbnail = thumbnail;
        this.listView = listView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same root view that was passed to bind, typed as ConstraintLayout.
        return rootView;
    }

    public static ItemCardBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCardBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching, so the returned view is the layout root that
        // bind expects rather than parent. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCardBinding2 bind(View rootView) {
        int id;
        // Any lookup that returns null breaks out here with id naming the absent view; the eleven
        // checks run in declaration order.
        missingId: {
            id = R.id.action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.left_icon;
            AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.right_icon;
            AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.label_one;
            MaterialTextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.label_two;
            MaterialTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.label_three;
            MaterialTextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.label_four;
            MaterialTextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.label_five;
            MaterialTextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            // The cast assumes the item_card root is a ConstraintLayout. A different root type
            // throws a ClassCastException here even after every child was found.
            return new ItemCardBinding2((ConstraintLayout) rootView, actionButton, dividerView,
                    leftIcon, rightIcon, thumbnail, listView, labelOne, labelTwo, labelThree,
                    labelFour, labelFive);
        }
        // For example, if label_three is missing, labelOne and labelTwo are found first, the ninth
        // check breaks, and the message ends with the resource name of label_three.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
