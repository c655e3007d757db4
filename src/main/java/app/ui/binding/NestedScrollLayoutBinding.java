/*
 * Binds the nested_scroll_layout resource to twenty-one typed child views plus the scrolling root.
 * inflate produces the tree and passes the root to bind. bind looks up each child by id in a fixed
 * order, stops at the first absent one, and otherwise hands all of them, with the root cast to
 * NestedScrollView, to the private constructor. The constructor sets every public final field
 * once, and only bind calls it after its null checks, so a returned binding holds no null view. A
 * failed lookup ends in a NullPointerException naming the resource id instead of producing a
 * partly filled object.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NestedScrollLayoutBinding implements ViewBinding {

    /**
     * Typed as NestedScrollView and kept private. getRoot returns the scrolling container itself,
     * as the ViewBinding contract expects.
     */
    @androidx.annotation.NonNull
    private final NestedScrollView rootView;

    /**
     * Declared as plain View, so any view class under this id satisfies the lookup. The two
     * divider fields below work the same way.
     */
    @NonNull
    public final View infoBackground;

    @NonNull
    public final View infoDividerStart;

    @NonNull
    public final View infoDividerEnd;

    @NonNull
    public final MaterialTextView infoTitle;

    @NonNull
    public final MaterialTextView infoSubtitle;

    /**
     * Typed as ImageView rather than AppCompatImageView. The view under R.id.icon therefore only
     * has to be some ImageView subclass, unlike the other image fields.
     */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final AppCompatImageView infoImage;

    @NonNull
    public final AppCompatImageView infoStatusImage;

    @NonNull
    public final AppCompatImageView firstInfoImage;

    @NonNull
    public final AppCompatImageView secondInfoImage;

    @NonNull
    public final AppCompatImageView thirdInfoImage;

    @NonNull
    public final MaterialTextView firstInfoLabel;

    @NonNull
    public final MaterialTextView firstInfoValue;

    @NonNull
    public final MaterialTextView secondInfoLabel;

    @NonNull
    public final MaterialTextView secondInfoValue;

    @NonNull
    public final MaterialTextView thirdInfoLabel;

    @NonNull
    public final MaterialTextView thirdInfoValue;

    @NonNull
    public final MaterialTextView fourthInfoLabel;

    @NonNull
    public final MaterialTextView fourthInfoValue;

    @NonNull
    public final MaterialTextView fifthInfoLabel;

    @NonNull
    public final MaterialTextView fifthInfoValue;

    private NestedScrollLayoutBinding(@androidx.annotation.NonNull NestedScrollView rootView, @NonNull View infoBackground, @NonNull View infoDividerStart, @NonNull View infoDividerEnd, @NonNull MaterialTextView infoTitle, @NonNull MaterialTextView infoSubtitle, @NonNull ImageView icon, @NonNull AppCompatImageView infoImage, @NonNull AppCompatImageView infoStatusImage, @NonNull AppCompatImageView firstInfoImage, @NonNull AppCompatImageView secondInfoImage, @NonNull AppCompatImageView thirdInfoImage, @NonNull MaterialTextView firstInfoLabel, @NonNull MaterialTextView firstInfoValue, @NonNull MaterialTextView secondInfoLabel, @NonNull MaterialTextView secondInfoValue, @NonNull MaterialTextView thirdInfoLabel, @NonNull MaterialTextView thirdInfoValue, @NonNull MaterialTextView fourthInfoLabel, @NonNull MaterialTextView fourthInfoValue, @NonNull MaterialTextView fifthInfoLabel, @NonNull MaterialTextView fifthInfoValue) {
        this.rootView = rootView;
        this.infoBackground = infoBackground;
        this.infoDividerStart = infoDividerStart;
        this.infoDividerEnd = infoDividerEnd;
        this.infoTitle = infoTitle;
        this.infoSubtitle = infoSubtitle;
        this.icon = icon;
        this.infoImage = infoImage;
        this.infoStatusImage = infoStatusImage;
        this.firstInfoImage = firstInfoImage;
        this.secondInfoImage = secondInfoImage;
        this.thirdInfoImage = thirdInfoImage;
        this.firstInfoLabel = firstInfoLabel;
        this.firstInfoValue = firstInfoValue;
        this.secondInfoLabel = secondInfoLabel;
        this.secondInfoValue = secondInfoValue;
        this.thirdInfoLabel = thirdInfoLabel;
        this.thirdInfoValue = thirdInfoValue;
        this.fourthInfoLabel = fourthInfoLabel;
        this.fourthInfoValue = fourthInfoValue;
        this.fifthInfoLabel = fifthInfoLabel;
        this.fifthInfoValue = fifthInfoValue;
    }

    @Override
    @androidx.annotation.NonNull
    public NestedScrollView getRoot() {
        // Returns the same NestedScrollView instance on every call; views are never recreated by
        // the binding.
        return rootView;
    }

    @NonNull
    public static NestedScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment. The root's layout params then come only from
        // what the layout itself allows without a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NestedScrollLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given with false so the inflater can read the parent's layout params while
        // attachment is left to the branch below.
        View root = inflater.inflate(R.layout.nested_scroll_layout, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException
            // before any id is checked.
            parent.addView(root);
        }
        // Both inflate paths end here, so the inflated tree must contain every id bind requires.
        return bind(root);
    }

    @NonNull
    public static NestedScrollLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // Lookups run in field order. When several views are absent, only the first one tried
            // is reported.
            id = R.id.infoBackground;
            View infoBackground = ViewBindings.findChildViewById(rootView, id);
            if (infoBackground == null) {
                break missingId;
            }

            id = R.id.infoDividerStart;
            View infoDividerStart = ViewBindings.findChildViewById(rootView, id);
            if (infoDividerStart == null) {
                break missingId;
            }

            id = R.id.infoDividerEnd;
            View infoDividerEnd = ViewBindings.findChildViewById(rootView, id);
            if (infoDividerEnd == null) {
                break missingId;
            }

            id = R.id.infoTitle;
            // findChildViewById is generic, so this assignment carries an implicit cast. A view of
            // another class under this id throws ClassCastException here rather than taking the
            // missing-id path.
            MaterialTextView infoTitle = ViewBindings.findChildViewById(rootView, id);
            if (infoTitle == null) {
                break missingId;
            }

            id = R.id.infoSubtitle;
            MaterialTextView infoSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (infoSubtitle == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.infoImage;
            // The three numbered images and infoStatusImage must be AppCompatImageView instances,
            // a narrower type than icon above.
            AppCompatImageView infoImage = ViewBindings.findChildViewById(rootView, id);
            if (infoImage == null) {
                break missingId;
            }

            id = R.id.infoStatusImage;
            AppCompatImageView infoStatusImage = ViewBindings.findChildViewById(rootView, id);
            if (infoStatusImage == null) {
                break missingId;
            }

            id = R.id.firstInfoImage;
            AppCompatImageView firstInfoImage = ViewBindings.findChildViewById(rootView, id);
            if (firstInfoImage == null) {
                break missingId;
            }

            id = R.id.secondInfoImage;
            AppCompatImageView secondInfoImage = ViewBindings.findChildViewById(rootView, id);
            if (secondInfoImage == null) {
                break missingId;
            }

            id = R.id.thirdInfoImage;
            AppCompatImageView thirdInfoImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdInfoImage == null) {
                break missingId;
            }

            // The five label and value pairs are each checked label first, so a row missing both
            // reports its label id.
            id = R.id.firstInfoLabel;
            MaterialTextView firstInfoLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstInfoLabel == null) {
                break missingId;
            }

            id = R.id.firstInfoValue;
            MaterialTextView firstInfoValue = ViewBindings.findChildViewById(rootView, id);
            if (firstInfoValue == null) {
                break missingId;
            }

            id = R.id.secondInfoLabel;
            MaterialTextView secondInfoLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondInfoLabel == null) {
                break missingId;
            }

            id = R.id.secondInfoValue;
            MaterialTextView secondInfoValue = ViewBindings.findChildViewById(rootView, id);
            if (secondInfoValue == null) {
                break missingId;
            }

            id = R.id.thirdInfoLabel;
            MaterialTextView thirdInfoLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdInfoLabel == null) {
                break missingId;
            }

            id = R.id.thirdInfoValue;
            MaterialTextView thirdInfoValue = ViewBindings.findChildViewById(rootView, id);
            if (thirdInfoValue == null) {
                break missingId;
            }

            id = R.id.fourthInfoLabel;
            MaterialTextView fourthInfoLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthInfoLabel == null) {
                break missingId;
            }

            id = R.id.fourthInfoValue;
            MaterialTextView fourthInfoValue = ViewBindings.findChildViewById(rootView, id);
            if (fourthInfoValue == null) {
                break missingId;
            }

            id = R.id.fifthInfoLabel;
            MaterialTextView fifthInfoLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthInfoLabel == null) {
                break missingId;
            }

            id = R.id.fifthInfoValue;
            MaterialTextView fifthInfoValue = ViewBindings.findChildViewById(rootView, id);
            if (fifthInfoValue == null) {
                break missingId;
            }

            // The root is cast only after all twenty-one lookups succeed. A root that is not a
            // NestedScrollView throws ClassCastException even when every child was found.
            return new NestedScrollLayoutBinding((NestedScrollView) rootView, infoBackground, infoDividerStart, infoDividerEnd, infoTitle,
                    infoSubtitle, icon, infoImage, infoStatusImage, firstInfoImage, secondInfoImage,
                    thirdInfoImage, firstInfoLabel, firstInfoValue, secondInfoLabel, secondInfoValue,
                    thirdInfoLabel, thirdInfoValue, fourthInfoLabel, fourthInfoValue, fifthInfoLabel,
                    fifthInfoValue);
        }
        // This line is reached only via break, so id holds the first missing view. For example, if
        // infoTitle and fifthInfoValue are both absent, the message names R.id.infoTitle as a
        // package:id/infoTitle string.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as NullPointerException, so callers must catch that type to
        // handle an incomplete layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
