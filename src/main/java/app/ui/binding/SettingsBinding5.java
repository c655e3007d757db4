/*
 * Inflates or wraps R.layout.settings, rooted in a NestedScrollView, and keeps direct references
 * to nineteen of its children: eight labels, five plain views, three images, a list, a Group and a
 * button. The inflate overloads create the tree and pass it to bind. bind checks every ID and
 * throws at the first absent one, before the private constructor runs. Instances therefore always
 * carry non-null fields, and these are the same view objects that live in the inflated tree.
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

/**
 * ViewBinding class for the settings layout.
 * It provides type-safe access to the views in that layout.
 */
public final class SettingsBinding5 implements ViewBinding {
    /**
     * Returned by getRoot; bind's last step casts the incoming view to NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;
    
    /**
     * Fields are declared in constructor parameter order, but bind looks views up in a different
     * order. The order here therefore says nothing about which missing view gets reported first.
     */
    @NonNull
    public final View dividerOne;
    @NonNull
    public final MaterialTextView labelOne;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final MaterialTextView labelTwo;
    /**
     * A ConstraintLayout Group; its visibility applies to the views it references, and bind leaves
     * it unchanged.
     */
    @NonNull
    public final Group groupHeader;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final View dividerThree;
    @NonNull
    public final MaterialTextView labelThree;
    /**
     * spacer and the four dividers are bound as plain View with no cast, so any view class under
     * their IDs is accepted.
     */
    @NonNull
    public final View spacer;
    /**
     * Listed between spacer and listItems here, yet looked up last in bind.
     */
    @NonNull
    public final MaterialTextView labelEight;
    /**
     * bind sets no adapter or layout manager on this list.
     */
    @NonNull
    public final RecyclerView listItems;
    @NonNull
    public final MaterialTextView labelFive;
    @NonNull
    public final AppCompatImageView imageFirst;
    @NonNull
    public final AppCompatImageView imageThird;
    @NonNull
    public final View dividerFour;
    @NonNull
    public final MaterialTextView labelFour;
    @NonNull
    public final AppCompatImageView imageSecond;
    @NonNull
    public final MaterialTextView labelSix;
    @NonNull
    public final MaterialTextView labelSeven;

    /**
     * Private; bind is its only caller. Eight MaterialTextView and five View parameters are
     * matched by position, so swapping two of the same type compiles but binds each field to the
     * other's view.
     */
    private SettingsBinding5(@NonNull NestedScrollView rootView,
            @NonNull View dividerOne,
            @NonNull MaterialTextView labelOne,
            @NonNull View dividerTwo,
            @NonNull MaterialTextView labelTwo,
            @NonNull Group groupHeader,
            @NonNull MaterialButton actionButton,
            @NonNull View dividerThree,
            @NonNull MaterialTextView labelThree,
            @NonNull View spacer,
            @NonNull MaterialTextView labelEight,
            @NonNull RecyclerView listItems,
            @NonNull MaterialTextView labelFive,
            @NonNull AppCompatImageView imageFirst,
            @NonNull AppCompatImageView imageThird,
            @NonNull View dividerFour,
            @NonNull MaterialTextView labelFour,
            @NonNull AppCompatImageView imageSecond,
            @NonNull MaterialTextView labelSix,
            @NonNull MaterialTextView labelSeven) {
        this.rootView = rootView;
        this.dividerOne = dividerOne;
        this.labelOne = labelOne;
        this.dividerTwo = dividerTwo;
        this.labelTwo = labelTwo;
        this.groupHeader = groupHeader;
        this.actionButton = actionButton;
        this.dividerThree = dividerThree;
        this.labelThree = labelThree;
        this.spacer = spacer;
        this.labelEight = labelEight;
        this.listItems = listItems;
        this.labelFive = labelFive;
        this.imageFirst = imageFirst;
        this.imageThird = imageThird;
        this.dividerFour = dividerFour;
        this.labelFour = labelFour;
        this.imageSecond = imageSecond;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
    }

    /**
     * Typed as NestedScrollView, narrower than ViewBinding's View, so callers reach scroll methods
     * without a cast.
     */
    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Null parent and no attachment: the returned root is left unattached, and its layout
     * attributes have no parent to build LayoutParams from.
     */
    @NonNull
    public static SettingsBinding5 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never told to attach; a non-null parent only lets it build matching layout
     * parameters. Attaching is done afterwards by addView, so attachToParent set to true with a
     * null parent throws NullPointerException there.
     */
    @NonNull
    public static SettingsBinding5 inflate(@NonNull LayoutInflater inflater, 
                                      @Nullable ViewGroup parent, 
                                      boolean attachToParent) {
        View view = inflater.inflate(R.layout.settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Called after addView, so if a lookup fails the view has already been added to the
        // parent.
        return bind(view);
    }

    /**
     * Looks up each child below the given view by ID and casts it to its field's class. An absent
     * ID throws NullPointerException whose message holds the resource name; an ID on a view of an
     * unrelated class throws ClassCastException at the cast.
     */
    @NonNull
    public static SettingsBinding5 bind(@NonNull View view) {
        // Reassigned before every lookup so the exception message names the ID just searched.
        int id;

        // groupHeader is checked first even though four fields are declared before it. If
        // groupHeader and labelOne are both missing, the message names groupHeader's ID, and
        // labelOne is never reached.
        id = R.id.resourceIdGroupHeader;
        Group groupHeader = (Group) ViewBindings.findChildViewById(view, id);
        if (groupHeader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdActionButton;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdDividerOne;
        View dividerOne = ViewBindings.findChildViewById(view, id);
        if (dividerOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdDividerTwo;
        View dividerTwo = ViewBindings.findChildViewById(view, id);
        if (dividerTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdDividerThree;
        View dividerThree = ViewBindings.findChildViewById(view, id);
        if (dividerThree == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdDividerFour;
        View dividerFour = ViewBindings.findChildViewById(view, id);
        if (dividerFour == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The three image lookups cast to AppCompatImageView, so a plain ImageView under these IDs
        // fails with ClassCastException.
        id = R.id.resourceIdImageFirst;
        AppCompatImageView imageFirst = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (imageFirst == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdImageSecond;
        AppCompatImageView imageSecond = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (imageSecond == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdListItems;
        RecyclerView listItems = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (listItems == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdSpacer;
        View spacer = ViewBindings.findChildViewById(view, id);
        if (spacer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdLabelOne;
        MaterialTextView labelOne = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (labelOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdLabelTwo;
        MaterialTextView labelTwo = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (labelTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdLabelThree;
        MaterialTextView labelThree = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (labelThree == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdLabelFour;
        MaterialTextView labelFour = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (labelFour == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdLabelFive;
        MaterialTextView labelFive = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (labelFive == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdImageThird;
        AppCompatImageView imageThird = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (imageThird == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdLabelSix;
        MaterialTextView labelSix = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (labelSix == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdLabelSeven;
        MaterialTextView labelSeven = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (labelSeven == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.resourceIdLabelEight;
        MaterialTextView labelEight = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (labelEight == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The root cast runs after every child check, so a root of another class passes all
        // lookups and fails only here. Arguments follow the constructor's parameter order, not the
        // lookup order above.
        return new SettingsBinding5((NestedScrollView) view, dividerOne, labelOne, dividerTwo, labelTwo, groupHeader, actionButton, dividerThree, labelThree, spacer, labelEight, listItems, labelFive, imageFirst, imageThird, dividerFour, labelFour, imageSecond, labelSix, labelSeven);
    }
}
