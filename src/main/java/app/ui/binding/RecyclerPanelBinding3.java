/*
 * Binds the recycler_panel layout: a ConstraintLayout root with thirteen required children,
 * including two image views, four plain views, a RecyclerView, four text views and two
 * MaterialTextViews. inflate turns the layout resource into a view tree, optionally attaches it to
 * a parent, and hands the root to bind, which resolves each child by id in declaration order. The
 * holder is created only when every lookup succeeds; otherwise bind throws a NullPointerException
 * carrying the resource name of the first id it could not find.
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

import com.google.android.material.textview.MaterialTextView;


public final class RecyclerPanelBinding3 implements ViewBinding {
    /**
     * Private so access goes through getRoot, typed as ConstraintLayout.
     */
    private final ConstraintLayout root;
    public final ImageView coverImage;
    public final View panelOne;
    public final View panelTwo;
    public final View panelThree;
    public final View panelFour;
    public final ImageView thumbnail;
    /**
     * Only the reference is held; this class sets no adapter or layout manager on it.
     */
    public final RecyclerView itemList;
    public final TextView captionOne;
    public final TextView captionTwo;
    public final TextView captionThree;
    public final TextView captionFour;
    public final MaterialTextView hintOne;
    public final MaterialTextView hintTwo;
    /**
     * Reached only from bind, with each argument already checked for null.
     */
    private RecyclerPanelBinding3(
        ConstraintLayout root,
        ImageView coverImage,
        View panelOne,
        View panelTwo,
        View panelThree,
        View panelFour,
        ImageView thumbnail,
        RecyclerView itemList,
        TextView captionOne,
        TextView captionTwo,
        TextView captionThree,
        TextView captionFour,
        MaterialTextView hintOne,
        MaterialTextView hintTwo
    ) {
        this.root = root;
        this.coverImage = coverImage;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.panelFour = panelFour;
        this.thumbnail = thumbnail;
        this.itemList = itemList;
        this.captionOne = captionOne;
        this.captionTwo = captionTwo;
        this.captionThree = captionThree;
        this.captionFour = captionFour;
        this.hintOne = hintOne;
        this.hintTwo = hintTwo;
    }
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
    public static RecyclerPanelBinding3 inflate(LayoutInflater inflater) {
        // No parent and no attachment: the returned root is detached and its layout params are not
        // derived from any parent.
        return inflate(inflater, null, false);
    }
    public static RecyclerPanelBinding3 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so inflate returns the layout root for bind; a non-null parent
        // still provides matching layout params.
        View root = inflater.inflate(R.layout.recycler_panel, parent, false);
        // Attachment happens after inflation; parent must be non-null when attachToParent is true,
        // or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    public static RecyclerPanelBinding3 bind(View view) {
        
        // Carries the id being resolved into the shared failure path after the labelled block.
        int id;
        // Leaving this block early keeps the id of the first view that was not found.
        missingId: {
            // Order matters for the error message: if idThumbnail and idHintTwo are both missing,
            // the sixth lookup breaks first and only idThumbnail is named.
            id = R.id.idCoverImage;
            ImageView coverImage = ViewBindings.findChildViewById(view, id);
            if (coverImage == null) {
                break missingId;
            }
            id = R.id.idPanelOne;
            View panelOne = ViewBindings.findChildViewById(view, id);
            if (panelOne == null) {
                break missingId;
            }
            id = R.id.idPanelTwo;
            View panelTwo = ViewBindings.findChildViewById(view, id);
            if (panelTwo == null) {
                break missingId;
            }
            id = R.id.idPanelThree;
            View panelThree = ViewBindings.findChildViewById(view, id);
            if (panelThree == null) {
                break missingId;
            }
            id = R.id.idPanelFour;
            View panelFour = ViewBindings.findChildViewById(view, id);
            if (panelFour == null) {
                break missingId;
            }
            id = R.id.idThumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(view, id);
            if (thumbnail == null) {
                break missingId;
            }
            id = R.id.idItemList;
            RecyclerView itemList = ViewBindings.findChildViewById(view, id);
            if (itemList == null) {
                break missingId;
            }
            id = R.id.idCaptionOne;
            TextView captionOne = ViewBindings.findChildViewById(view, id);
            if (captionOne == null) {
                break missingId;
            }
            id = R.id.idCaptionTwo;
            TextView captionTwo = ViewBindings.findChildViewById(view, id);
            if (captionTwo == null) {
                break missingId;
            }
            id = R.id.idCaptionThree;
            TextView captionThree = ViewBindings.findChildViewById(view, id);
            if (captionThree == null) {
                break missingId;
            }
            id = R.id.idCaptionFour;
            TextView captionFour = ViewBindings.findChildViewById(view, id);
            if (captionFour == null) {
                break missingId;
            }
            id = R.id.idHintOne;
            // The found view is cast on assignment, so a view with this id but another class
            // throws ClassCastException rather than the missing-view exception.
            MaterialTextView hintOne = ViewBindings.findChildViewById(view, id);
            if (hintOne == null) {
                break missingId;
            }
            id = R.id.idHintTwo;
            MaterialTextView hintTwo = ViewBindings.findChildViewById(view, id);
            if (hintTwo == null) {
                break missingId;
            }
            // All thirteen lookups passed; the cast expects the view given to bind to be a
            // ConstraintLayout.
            return new RecyclerPanelBinding3((ConstraintLayout) view, coverImage, panelOne, panelTwo, panelThree, panelFour, thumbnail, itemList, captionOne, captionTwo, captionThree, captionFour, hintOne, hintTwo);
        }
        // Turns the numeric id into its package:type/entry name, only on failure.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
