/*
 * Inflates or wraps a layout rooted in a ConstraintLayout and keeps direct references to fourteen
 * of its child views, so callers can reach them without repeated lookups. Both inflate overloads
 * build the view tree from R.layout.check_item and pass its root to bind. bind resolves every
 * child ID first and only then calls the private constructor. A binding therefore exists only when
 * every lookup succeeded, and none of its fields is null. The binding holds references only; the
 * views stay part of the inflated tree and of whatever parent it is added to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

/**
 * ViewBinding class for the check item layout.
 * It provides type-safe access to the views in that layout.
 */
public final class CheckItemBinding3 implements ViewBinding {
    /**
     * Exposed only through getRoot; it is the very view handed to bind, cast to ConstraintLayout
     * after all child lookups pass.
     */
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * Each public field is final and filled once from bind, so adding a view means adding a field,
     * a constructor parameter, its assignment and a lookup in bind together.
     */
    @NonNull
    public final MaterialCheckBox checkBox;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View dividerMiddle;
    @NonNull
    public final RecyclerView listItems;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View overlay;
    @NonNull
    public final ImageView imageBadge;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final MaterialTextView heading;
    @NonNull
    public final MaterialTextView subheading;

    /**
     * Private, so bind is the one way to build an instance. Arguments are matched by position, and
     * several share a type (four TextView and four plain View parameters), so two swapped
     * arguments of the same type still compile but wire a field to the wrong view.
     */
    private CheckItemBinding3(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCheckBox checkBox,
            @NonNull View dividerTop,
            @NonNull TextView subtitleText,
            @NonNull View dividerMiddle,
            @NonNull RecyclerView listItems,
            @NonNull View dividerBottom,
            @NonNull View overlay,
            @NonNull ImageView imageBadge,
            @NonNull ImageView imageIcon,
            @NonNull TextView titleText,
            @NonNull TextView priceText,
            @NonNull TextView statusText,
            @NonNull MaterialTextView heading,
            @NonNull MaterialTextView subheading) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.dividerTop = dividerTop;
        this.subtitleText = subtitleText;
        this.dividerMiddle = dividerMiddle;
        this.listItems = listItems;
        this.dividerBottom = dividerBottom;
        this.overlay = overlay;
        this.imageBadge = imageBadge;
        this.imageIcon = imageIcon;
        this.titleText = titleText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.heading = heading;
        this.subheading = subheading;
    }

    /**
     * Returns the root as a ConstraintLayout, narrower than the View declared by ViewBinding, so
     * callers can use layout methods without a cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, so the root's layout attributes have no
     * parent to build LayoutParams against and the returned root is left unattached.
     */
    @NonNull
    public static CheckItemBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so a non-null parent only lets it build matching
     * layout parameters. Attaching, when asked for, is done afterwards through addView, so
     * attachToParent set to true requires a non-null parent; otherwise addView throws
     * NullPointerException.
     */
    @NonNull
    public static CheckItemBinding3 inflate(@NonNull LayoutInflater inflater, 
                                      @Nullable ViewGroup parent, 
                                      boolean attachToParent) {
        View view = inflater.inflate(R.layout.check_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after addView, so if a lookup throws, the view has already been added to the
        // parent.
        return bind(view);
    }

    /**
     * Finds each required child below the given view by ID and casts it to the field's class. An
     * absent ID throws NullPointerException whose message carries the resource name from
     * getResourceName; an ID placed on a view of an unrelated class throws ClassCastException at
     * the cast instead. Checks run in a fixed order and stop at the first failure: with the check
     * box and the badge both missing, the message names only the check box ID.
     */
    @NonNull
    public static CheckItemBinding3 bind(@NonNull View view) {
        // Reassigned before each lookup so the message built in the following throw names the ID
        // just searched, not an earlier one.
        int id;

        id = R.id.resourceIdCheckBox;
        MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, id);
        if (checkBox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdCheckImageBadge;
        ImageView imageBadge = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageBadge == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdCheckDividerTop;
        View dividerTop = ViewBindings.findChildViewById(view, id);
        if (dividerTop == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdCheckDividerMiddle;
        View dividerMiddle = ViewBindings.findChildViewById(view, id);
        if (dividerMiddle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdCheckDividerBottom;
        View dividerBottom = ViewBindings.findChildViewById(view, id);
        if (dividerBottom == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdCheckOverlay;
        View overlay = ViewBindings.findChildViewById(view, id);
        if (overlay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdImageIcon;
        ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The list is only located; bind sets neither an adapter nor a layout manager on it.
        id = R.id.resourceIdCheckListItems;
        RecyclerView listItems = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (listItems == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdCheckSubtitleText;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdCheckTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdCheckPriceText;
        TextView priceText = (TextView) ViewBindings.findChildViewById(view, id);
        if (priceText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdCheckStatusText;
        TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
        if (statusText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdCheckHeading;
        // Cast to MaterialTextView, so a plain TextView under this ID fails with
        // ClassCastException. The four TextView lookups above are looser and also accept a
        // MaterialTextView, because it extends TextView.
        MaterialTextView heading = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (heading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdCheckSubheading;
        MaterialTextView subheading = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (subheading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The root cast comes after every child check, so a layout whose root is not a
        // ConstraintLayout passes all lookups and fails only here with ClassCastException.
        // Arguments follow the constructor's parameter order, which differs from the lookup order
        // above.
        return new CheckItemBinding3((ConstraintLayout) view, checkBox, dividerTop, subtitleText, dividerMiddle, listItems, dividerBottom, overlay, imageBadge, imageIcon, titleText, priceText, statusText, heading, subheading);
    }
}
