/*
 * Binds the layout_profile_detail3 tree to eleven typed child fields: an avatar, an action button,
 * an IndeterminateCheckBox, a divider, a badge, a RecyclerView, a ConstraintLayout Group and four
 * text views. inflate builds the tree, and bind resolves each child by ID in declaration order. A
 * missing child throws NullPointerException naming the first absent ID, and a view of the wrong
 * class throws ClassCastException. The root is cast only after all eleven resolve, and the
 * instance then holds those references without further lookups.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import digital.neobank.core.components.checkbox.IndeterminateCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileDetailBinding3 implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatImageView avatarImage;

    public final MaterialButton actionButton;

    public final IndeterminateCheckBox selectCheckBox;

    /**
     * Plain View, so any class under idDetailDivider is accepted without a cast.
     */
    public final View divider;

    public final ImageView badgeImage;

    public final RecyclerView itemList;

    /**
     * Group is a View subclass, so findChildViewById returns it like any other child, and the
     * bound field is the Group itself.
     */
    public final Group detailGroup;

    public final TextView nameText;

    public final TextView emailText;

    public final TextView phoneText;

    public final TextView addressText;

    private ProfileDetailBinding3(
            ConstraintLayout root,
            AppCompatImageView avatarImage,
            MaterialButton actionButton,
            IndeterminateCheckBox selectCheckBox,
            View divider,
            ImageView badgeImage,
            RecyclerView itemList,
            Group detailGroup,
            TextView nameText,
            TextView emailText,
            TextView phoneText,
            TextView addressText
    ) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.actionButton = actionButton;
        this.selectCheckBox = selectCheckBox;
        this.divider = divider;
        this.badgeImage = badgeImage;
        this.itemList = itemList;
        this.detailGroup = detailGroup;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
    }

    /**
     * The order of lookups decides which ID an error names. With the avatar and the address text
     * both missing, only the avatar's ID appears in the exception.
     */
    public static ProfileDetailBinding3 bind(View rootView) {
        int idAvatarImage = R.id.idAvatarImage;
        AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, idAvatarImage);
        if (avatarImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idAvatarImage));
        }
        int idActionButton = R.id.idActionButton;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, idActionButton);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idActionButton));
        }
        int idSelectCheckBox = R.id.idSelectAllCheckBox;
        // The view under idSelectAllCheckBox must be an IndeterminateCheckBox or a subclass; a
        // plain checkbox there throws ClassCastException at this cast.
        IndeterminateCheckBox selectCheckBox = (IndeterminateCheckBox) ViewBindings.findChildViewById(rootView, idSelectCheckBox);
        if (selectCheckBox == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idSelectCheckBox));
        }
        int idDivider = R.id.idDetailDivider;
        View divider = ViewBindings.findChildViewById(rootView, idDivider);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idDivider));
        }
        int idBadgeImage = R.id.idDetailBadgeImage;
        ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, idBadgeImage);
        if (badgeImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idBadgeImage));
        }
        int idItemList = R.id.idDetailItemList;
        RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, idItemList);
        if (itemList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idItemList));
        }
        int idDetailGroup = R.id.idDetailGroup;
        // A Group found under this ID passes the cast, but any other view class there throws
        // ClassCastException before the null check.
        Group detailGroup = (Group) ViewBindings.findChildViewById(rootView, idDetailGroup);
        if (detailGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idDetailGroup));
        }
        int idNameText = R.id.idNameText;
        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, idNameText);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idNameText));
        }
        int idEmailText = R.id.idEmailText;
        TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, idEmailText);
        if (emailText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idEmailText));
        }
        int idPhoneText = R.id.idPhoneText;
        TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, idPhoneText);
        if (phoneText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idPhoneText));
        }
        int idAddressText = R.id.idAddressText;
        TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, idAddressText);
        if (addressText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idAddressText));
        }
        // The ConstraintLayout cast of the root happens only here, after every child has been
        // found and cast.
        return new ProfileDetailBinding3((ConstraintLayout) rootView, avatarImage, actionButton, selectCheckBox, divider, badgeImage, itemList, detailGroup, nameText, emailText, phoneText, addressText);
    }

    public static ProfileDetailBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileDetailBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so bind receives the inflated root instead of the parent,
        // while a given parent still supplies layout params.
        View root = inflater.inflate(R.layout.layout_profile_detail3, parent, false);
        // Attaching requires a non-null parent; otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the view bind received, which inflate has already added to the parent when
        // attachToParent was true.
        return root;
    }
}
