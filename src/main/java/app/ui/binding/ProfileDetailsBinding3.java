/*
 * Provides typed access to the profile_details_layout tree: a NestedScrollView root with a
 * MaterialButton, five divider views, four image views, a RecyclerView, a ConstraintLayout Group
 * and fifteen MaterialTextView titles. inflate turns the layout into views and hands the root to
 * bind, which resolves all twenty-seven children by id in one fixed sequence. The first lookup
 * that returns null ends the sequence and raises a NullPointerException with that view's resource
 * name; bind calls the private constructor only when every lookup succeeds. Every instance
 * therefore holds twenty-seven non-null children plus the root.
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
 * Fields are final and public except root, which callers reach through getRoot; none is reassigned
 * after construction.
 */
public final class ProfileDetailsBinding3 implements ViewBinding {
    /**
     * The scroll container returned by getRoot; it is the view bind received, cast to
     * NestedScrollView.
     */
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final View thirdDivider;

    @NonNull
    public final View fourthDivider;

    /**
     * The first of three icons looked up in sequence after the four dividers; groupIcon is a
     * separate lookup made after itemGroup.
     */
    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatImageView thirdIcon;

    @NonNull
    public final RecyclerView itemList;

    /**
     * A Group is a ConstraintLayout helper that is itself a View, so it is found by id like the
     * other children.
     */
    @NonNull
    public final Group itemGroup;

    @NonNull
    public final AppCompatImageView groupIcon;

    /**
     * titleOne to titleFifteen are fifteen separate fields, each filled from its own lookup in
     * bind; they are not held in an array.
     */
    @NonNull
    public final MaterialTextView titleOne;

    @NonNull
    public final MaterialTextView titleTwo;

    @NonNull
    public final MaterialTextView titleThree;

    @NonNull
    public final MaterialTextView titleFour;

    @NonNull
    public final MaterialTextView titleFive;

    @NonNull
    public final MaterialTextView titleSix;

    @NonNull
    public final MaterialTextView titleSeven;

    @NonNull
    public final MaterialTextView titleEight;

    @NonNull
    public final MaterialTextView titleNine;

    @NonNull
    public final MaterialTextView titleTen;

    @NonNull
    public final MaterialTextView titleEleven;

    @NonNull
    public final MaterialTextView titleTwelve;

    @NonNull
    public final MaterialTextView titleThirteen;

    @NonNull
    public final MaterialTextView titleFourteen;

    @NonNull
    public final MaterialTextView titleFifteen;

    /**
     * The last child bind looks up; its id is checked after all fifteen titles.
     */
    @NonNull
    public final View footerDivider;

    /**
     * Private so that only bind, after every lookup has passed, can create an instance; the
     * twenty-seven child parameters must stay in the same order as bind passes them.
     */
    private ProfileDetailsBinding3(@NonNull NestedScrollView rootView,
            @NonNull MaterialButton actionButton,
            @NonNull View firstDivider,
            @NonNull View secondDivider,
            @NonNull View thirdDivider,
            @NonNull View fourthDivider,
            @NonNull AppCompatImageView firstIcon,
            @NonNull AppCompatImageView secondIcon,
            @NonNull AppCompatImageView thirdIcon,
            @NonNull RecyclerView itemList,
            @NonNull Group itemGroup,
            @NonNull AppCompatImageView groupIcon,
            @NonNull MaterialTextView titleOne,
            @NonNull MaterialTextView titleTwo,
            @NonNull MaterialTextView titleThree,
            @NonNull MaterialTextView titleFour,
            @NonNull MaterialTextView titleFive,
            @NonNull MaterialTextView titleSix,
            @NonNull MaterialTextView titleSeven,
            @NonNull MaterialTextView titleEight,
            @NonNull MaterialTextView titleNine,
            @NonNull MaterialTextView titleTen,
            @NonNull MaterialTextView titleEleven,
            @NonNull MaterialTextView titleTwelve,
            @NonNull MaterialTextView titleThirteen,
            @NonNull MaterialTextView titleFourteen,
            @NonNull MaterialTextView titleFifteen,
            @NonNull View footerDivider) {
        // Each assignment copies a reference only, so the binding and the caller share the same
        // view objects.
        this.root = rootView;
        this.actionButton = actionButton;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.itemList = itemList;
        this.itemGroup = itemGroup;
        this.groupIcon = groupIcon;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.titleFour = titleFour;
        this.titleFive = titleFive;
        this.titleSix = titleSix;
        this.titleSeven = titleSeven;
        this.titleEight = titleEight;
        this.titleNine = titleNine;
        this.titleTen = titleTen;
        this.titleEleven = titleEleven;
        this.titleTwelve = titleTwelve;
        this.titleThirteen = titleThirteen;
        this.titleFourteen = titleFourteen;
        this.titleFifteen = titleFifteen;
        this.footerDivider = footerDivider;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the stored root rather than doing a new lookup, so repeated calls give the same
        // object.
        return root;
    }

    @NonNull
    public static ProfileDetailsBinding3 inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the new NestedScrollView gets no layout params from a
        // container and is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileDetailsBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps attachment under this method's control; a non-null parent still lets
        // the inflater create matching layout params.
        View view = inflater.inflate(R.layout.profile_details_layout, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; parent must then be non-null or this call
            // throws NullPointerException.
            parent.addView(view);
        }
        // bind does the id checks, so an inflated layout missing a required child fails here
        // rather than later in the caller.
        return bind(view);
    }

    @NonNull
    public static ProfileDetailsBinding3 bind(@NonNull View rootView) {
        // Updated before each lookup so that after a break it names the child that was not found.
        int viewId;
        // each lookup breaks out with the id of the first missing child
        missingView: {
            // First of twenty-seven lookups; the order below decides which id is reported when
            // more than one child is absent.
            viewId = R.id.profileActionButtonId;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, viewId);
            if (actionButton == null)
                break missingView;
            viewId = R.id.profileFirstDividerId;
            View firstDivider = ViewBindings.findChildViewById(rootView, viewId);
            if (firstDivider == null)
                break missingView;
            viewId = R.id.profileSecondDividerId;
            View secondDivider = ViewBindings.findChildViewById(rootView, viewId);
            if (secondDivider == null)
                break missingView;
            viewId = R.id.profileThirdDividerId;
            View thirdDivider = ViewBindings.findChildViewById(rootView, viewId);
            if (thirdDivider == null)
                break missingView;
            viewId = R.id.profileFourthDividerId;
            View fourthDivider = ViewBindings.findChildViewById(rootView, viewId);
            if (fourthDivider == null)
                break missingView;
            viewId = R.id.firstIconId;
            AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, viewId);
            if (firstIcon == null)
                break missingView;
            viewId = R.id.secondIconId;
            AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, viewId);
            if (secondIcon == null)
                break missingView;
            viewId = R.id.thirdIconId;
            AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, viewId);
            if (thirdIcon == null)
                break missingView;
            // The list view is found like any other child; this class sets no adapter or layout
            // manager on it.
            viewId = R.id.profileItemListId;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, viewId);
            if (itemList == null)
                break missingView;
            // findChildViewById is generic, so the Group cast happens at this assignment; a view
            // of another class under this id throws ClassCastException instead of reaching the
            // null check.
            viewId = R.id.itemGroupId;
            Group itemGroup = ViewBindings.findChildViewById(rootView, viewId);
            if (itemGroup == null)
                break missingView;
            viewId = R.id.groupIconId;
            AppCompatImageView groupIcon = ViewBindings.findChildViewById(rootView, viewId);
            if (groupIcon == null)
                break missingView;
            // The titles are resolved in order from titleOne to titleFifteen; for example, if
            // titleOne to titleFour exist and titleFive does not, viewId is titleFiveId at the
            // break.
            viewId = R.id.titleOneId;
            MaterialTextView titleOne = ViewBindings.findChildViewById(rootView, viewId);
            if (titleOne == null)
                break missingView;
            viewId = R.id.titleTwoId;
            MaterialTextView titleTwo = ViewBindings.findChildViewById(rootView, viewId);
            if (titleTwo == null)
                break missingView;
            viewId = R.id.titleThreeId;
            MaterialTextView titleThree = ViewBindings.findChildViewById(rootView, viewId);
            if (titleThree == null)
                break missingView;
            viewId = R.id.titleFourId;
            MaterialTextView titleFour = ViewBindings.findChildViewById(rootView, viewId);
            if (titleFour == null)
                break missingView;
            viewId = R.id.titleFiveId;
            MaterialTextView titleFive = ViewBindings.findChildViewById(rootView, viewId);
            if (titleFive == null)
                break missingView;
            viewId = R.id.titleSixId;
            MaterialTextView titleSix = ViewBindings.findChildViewById(rootView, viewId);
            if (titleSix == null)
                break missingView;
            viewId = R.id.titleSevenId;
            MaterialTextView titleSeven = ViewBindings.findChildViewById(rootView, viewId);
            if (titleSeven == null)
                break missingView;
            viewId = R.id.titleEightId;
            MaterialTextView titleEight = ViewBindings.findChildViewById(rootView, viewId);
            if (titleEight == null)
                break missingView;
            viewId = R.id.titleNineId;
            MaterialTextView titleNine = ViewBindings.findChildViewById(rootView, viewId);
            if (titleNine == null)
                break missingView;
            viewId = R.id.titleTenId;
            MaterialTextView titleTen = ViewBindings.findChildViewById(rootView, viewId);
            if (titleTen == null)
                break missingView;
            viewId = R.id.titleElevenId;
            MaterialTextView titleEleven = ViewBindings.findChildViewById(rootView, viewId);
            if (titleEleven == null)
                break missingView;
            viewId = R.id.helperTextId;
            MaterialTextView titleTwelve = ViewBindings.findChildViewById(rootView, viewId);
            if (titleTwelve == null)
                break missingView;
            viewId = R.id.titleThirteenId;
            MaterialTextView titleThirteen = ViewBindings.findChildViewById(rootView, viewId);
            if (titleThirteen == null)
                break missingView;
            viewId = R.id.titleFourteenId;
            MaterialTextView titleFourteen = ViewBindings.findChildViewById(rootView, viewId);
            if (titleFourteen == null)
                break missingView;
            viewId = R.id.titleFifteenId;
            MaterialTextView titleFifteen = ViewBindings.findChildViewById(rootView, viewId);
            if (titleFifteen == null)
                break missingView;
            // Checked last, so it is reported only when every earlier child was found.
            viewId = R.id.footerDividerId;
            View footerDivider = ViewBindings.findChildViewById(rootView, viewId);
            if (footerDivider == null)
                break missingView;
            // The cast assumes the layout's root is a NestedScrollView; a different root type
            // throws ClassCastException here even though all children were found.
            return new ProfileDetailsBinding3((NestedScrollView) rootView, actionButton, firstDivider, secondDivider,
                    thirdDivider, fourthDivider, firstIcon
                    , secondIcon, thirdIcon,
                    itemList, itemGroup, groupIcon,
                    titleOne, titleTwo, titleThree, titleFour
                    , titleFive, titleSix, titleSeven,
                    titleEight, titleNine, titleTen
                    , titleEleven, titleTwelve,
                    titleThirteen, titleFourteen,
                    titleFifteen, footerDivider);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // identifies the child in readable form.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: "
                + missingId);
    }
}
