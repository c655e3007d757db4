/*
 * Exposes the gallery layout's views as final typed fields under a NestedScrollView root. inflate
 * builds the tree without attaching it, adds it to parent only when asked, and then calls bind.
 * bind resolves six required descendants by id, stops at the first absent one and throws with that
 * view's resource name.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryBinding2 implements ViewBinding {
    private final NestedScrollView rootView;

    public final AppCompatImageView coverImage;

    public final RecyclerView itemList;

    /**
     * Typed as plain View, so any view class carrying R.id.divider satisfies the lookup.
     */
    public final View divider;

    public final TextView nameText;

    public final TextView priceText;

    /**
     * The view found under R.id.badge_text must be a MaterialTextView, or the assignment in bind
     * fails with a ClassCastException.
     */
    public final MaterialTextView badgeText;

    private GalleryBinding2(NestedScrollView rootView, AppCompatImageView coverImage,
            RecyclerView itemList, View divider, TextView nameText, TextView priceText,
            MaterialTextView badgeText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.itemList = itemList;
        this.divider = divider;
        this.nameText = nameText;
        this.priceText = priceText;
        this.badgeText = badgeText;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static GalleryBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GalleryBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent may be null here; it only matters when attachToParent is true, where addView
        // below needs a real container.
        View root = inflater.inflate(R.layout.gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GalleryBinding2 bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it identifies the missing view.
        missingId: {
            id = R.id.cover_image;
            AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.item_list;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.badge_text;
            MaterialTextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            // Runs only when all six lookups succeeded; the root is cast to NestedScrollView
            // without a check.
            return new GalleryBinding2((NestedScrollView) rootView, coverImage, itemList, divider,
                    nameText, priceText, badgeText);
        }
        // For example, with cover_image present but item_list absent, the second check breaks and
        // the message names item_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
