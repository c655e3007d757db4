/*
 * Binds a detail screen layout rooted in a NestedScrollView to thirty typed child references: two
 * buttons, four plain dividers, three icons, a RecyclerView, a set of text views and a
 * ConstraintLayout Group. The inflate overloads create the view tree and delegate to bind. bind
 * checks the ids one by one in the constructor's parameter order and keeps each view it finds in a
 * local. It constructs the binding only after every lookup succeeds. One missing view aborts the
 * whole bind with an exception naming its resource, so callers never receive a partly filled
 * binding.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class DetailScreenBinding4 implements ViewBinding {
    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    /**
     * Typed as plain View, so the lookup accepts any view class placed under this id. The same
     * holds for the other dividers.
     */
    @NonNull
    public final View headerDivider;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final View sectionDivider;

    @NonNull
    public final AppCompatImageView startIcon;

    @NonNull
    public final AppCompatImageView endIcon;

    /**
     * bind sets neither an adapter nor a layout manager on this list; it only hands over the
     * instance found in the layout.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final AppCompatImageView badgeIcon;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView valueText;

    @NonNull
    public final MaterialTextView dateText;

    @NonNull
    public final MaterialTextView timeText;

    @NonNull
    public final MaterialTextView statusText;

    @NonNull
    public final MaterialTextView noteText;

    @NonNull
    public final MaterialTextView detailText;

    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final MaterialTextView captionText;

    @NonNull
    public final MaterialTextView hintText;

    @NonNull
    public final MaterialTextView nameText;

    @NonNull
    public final MaterialTextView codeText;

    @NonNull
    public final MaterialTextView amountText;

    @NonNull
    public final MaterialTextView balanceText;

    @NonNull
    public final MaterialTextView rateText;

    @NonNull
    public final MaterialTextView feeText;

    @NonNull
    public final MaterialTextView totalText;

    @NonNull
    public final MaterialTextView limitText;

    @NonNull
    public final View summaryDivider;

    /**
     * A ConstraintLayout Group is a helper view that applies its visibility to the views it
     * references. Toggling it can therefore show or hide several views at once. Which views it
     * references is set in the layout, not here.
     */
    @NonNull
    public final Group summaryGroup;

    /**
     * Private and reached only through getRoot. getRoot returns the NestedScrollView type rather
     * than plain View, so callers need no cast.
     */
    @NonNull
    private final NestedScrollView scrollRoot;

    /**
     * Argument order must match the call in bind exactly. Most parameters share the type
     * MaterialTextView, so swapping two of them would still compile but would attach the wrong
     * views to the fields.
     */
    private DetailScreenBinding4(@NonNull NestedScrollView scrollRoot,
            @NonNull MaterialButton primaryButton,
            @NonNull MaterialButton secondaryButton,
            @NonNull View headerDivider,
            @NonNull View footerDivider,
            @NonNull View sectionDivider,
            @NonNull AppCompatImageView startIcon,
            @NonNull AppCompatImageView endIcon,
            @NonNull RecyclerView itemList,
            @NonNull AppCompatImageView badgeIcon,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView valueText,
            @NonNull MaterialTextView dateText,
            @NonNull MaterialTextView timeText,
            @NonNull MaterialTextView statusText,
            @NonNull MaterialTextView noteText,
            @NonNull MaterialTextView detailText,
            @NonNull MaterialTextView footerText,
            @NonNull MaterialTextView captionText,
            @NonNull MaterialTextView hintText,
            @NonNull MaterialTextView nameText,
            @NonNull MaterialTextView codeText,
            @NonNull MaterialTextView amountText,
            @NonNull MaterialTextView balanceText,
            @NonNull MaterialTextView rateText,
            @NonNull MaterialTextView feeText,
            @NonNull MaterialTextView totalText,
            @NonNull MaterialTextView limitText,
            @NonNull View summaryDivider,
            @NonNull Group summaryGroup) {
        this.scrollRoot = scrollRoot;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.headerDivider = headerDivider;
        this.footerDivider = footerDivider;
        this.sectionDivider = sectionDivider;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.itemList = itemList;
        this.badgeIcon = badgeIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.captionText = captionText;
        this.hintText = hintText;
        this.nameText = nameText;
        this.codeText = codeText;
        this.amountText = amountText;
        this.balanceText = balanceText;
        this.rateText = rateText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.limitText = limitText;
        this.summaryDivider = summaryDivider;
        this.summaryGroup = summaryGroup;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return scrollRoot;
    }

    @NonNull
    public static DetailScreenBinding4 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and has no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailScreenBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to resolve layout params, because attachToRoot is false here.
        // Attachment happens only in the addView below, so callers passing true must also pass a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_detail_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailScreenBinding4 bind(@NonNull View root) {
        // Declared outside the labeled block so its last value is still readable after a break
        // jumps past the return.
        int id;
        missingId:
        {
            // When several ids are absent, only the first in this order is reported. For example,
            // if both dateTextId and limitTextId are missing, the exception names dateTextId, and
            // the limit view is never looked up.
            id = R.id.primaryButtonId;
            // ViewBindings.findChildViewById is generic, so its result is cast to the declared
            // local type. A view under this id with an incompatible class fails with
            // ClassCastException rather than the missing-view exception.
            MaterialButton primaryButton = ViewBindings.findChildViewById(root, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButtonId;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(root, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.headerDividerId;
            View headerDivider = ViewBindings.findChildViewById(root, id);
            if (headerDivider == null) {
                break missingId;
            }

            id = R.id.footerDividerId;
            View footerDivider = ViewBindings.findChildViewById(root, id);
            if (footerDivider == null) {
                break missingId;
            }

            id = R.id.sectionDividerId;
            View sectionDivider = ViewBindings.findChildViewById(root, id);
            if (sectionDivider == null) {
                break missingId;
            }

            id = R.id.startIconId;
            AppCompatImageView startIcon = ViewBindings.findChildViewById(root, id);
            if (startIcon == null) {
                break missingId;
            }

            id = R.id.endIconId;
            AppCompatImageView endIcon = ViewBindings.findChildViewById(root, id);
            if (endIcon == null) {
                break missingId;
            }

            id = R.id.itemListId;
            // The layout must hold a RecyclerView, or a subclass of it, under itemListId, or the
            // typed assignment fails.
            RecyclerView itemList = ViewBindings.findChildViewById(root, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.badgeIconId;
            AppCompatImageView badgeIcon = ViewBindings.findChildViewById(root, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = R.id.titleTextId;
            MaterialTextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleTextId;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(root, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.valueTextId;
            MaterialTextView valueText = ViewBindings.findChildViewById(root, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.dateTextId;
            MaterialTextView dateText = ViewBindings.findChildViewById(root, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.timeTextId;
            MaterialTextView timeText = ViewBindings.findChildViewById(root, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.statusTextId;
            MaterialTextView statusText = ViewBindings.findChildViewById(root, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.noteTextId;
            MaterialTextView noteText = ViewBindings.findChildViewById(root, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.detailTextId;
            MaterialTextView detailText = ViewBindings.findChildViewById(root, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.footerTextId;
            MaterialTextView footerText = ViewBindings.findChildViewById(root, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.captionTextId;
            MaterialTextView captionText = ViewBindings.findChildViewById(root, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.hintTextId;
            MaterialTextView hintText = ViewBindings.findChildViewById(root, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.nameTextId;
            MaterialTextView nameText = ViewBindings.findChildViewById(root, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.codeTextId;
            MaterialTextView codeText = ViewBindings.findChildViewById(root, id);
            if (codeText == null) {
                break missingId;
            }

            id = R.id.amountTextId;
            MaterialTextView amountText = ViewBindings.findChildViewById(root, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.balanceTextId;
            MaterialTextView balanceText = ViewBindings.findChildViewById(root, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.rateTextId;
            MaterialTextView rateText = ViewBindings.findChildViewById(root, id);
            if (rateText == null) {
                break missingId;
            }

            id = R.id.feeTextId;
            MaterialTextView feeText = ViewBindings.findChildViewById(root, id);
            if (feeText == null) {
                break missingId;
            }

            id = R.id.totalTextId;
            MaterialTextView totalText = ViewBindings.findChildViewById(root, id);
            if (totalText == null) {
                break missingId;
            }

            id = R.id.limitTextId;
            MaterialTextView limitText = ViewBindings.findChildViewById(root, id);
            if (limitText == null) {
                break missingId;
            }

            id = R.id.summaryDividerId;
            View summaryDivider = ViewBindings.findChildViewById(root, id);
            if (summaryDivider == null) {
                break missingId;
            }

            id = R.id.summaryGroupId;
            // Group is itself a View subclass, so it is found and checked exactly like the visible
            // children above.
            Group summaryGroup = ViewBindings.findChildViewById(root, id);
            if (summaryGroup == null) {
                break missingId;
            }

            // This is reached only after all thirty lookups passed. The cast then needs the
            // layout's root to be a NestedScrollView; any other root type throws
            // ClassCastException here.
            return new DetailScreenBinding4((NestedScrollView) root, primaryButton, secondaryButton, headerDivider,
                    footerDivider, sectionDivider, startIcon, endIcon, itemList, badgeIcon, titleText, subtitleText,
                    valueText, dateText, timeText, statusText, noteText, detailText, footerText, captionText, hintText,
                    nameText, codeText, amountText, balanceText, rateText, feeText, totalText, limitText, summaryDivider,
                    summaryGroup);
        }
        // Reached only when a required child view is missing; id holds the one that failed.
        String missingName = root.getResources().getResourceName(id);
        // getResourceName returns the fully qualified name of the id, such as package:id/entry, so
        // the message identifies the missing view by name rather than by its raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
