/*
 * Gives typed, direct access to the ten child views of the layout_chip_filter layout beneath its
 * ConstraintLayout root: a MaterialButton, a ChipGroup, two LinearLayouts, a plain View, a
 * HorizontalScrollView, an AppCompatImageView, a RecyclerView, a SwipeRefreshLayout and a
 * MaterialTextView. inflate builds the root view and delegates to bind. bind resolves the children
 * by ID one at a time and throws NullPointerException naming the first absent one. bind alone
 * calls the private constructor, so every public field of a returned binding refers to a view
 * within getRoot()'s tree.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;


public final class ChipFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ChipGroup selectedChipGroup;

    @NonNull
    public final LinearLayout selectedChipContainer;

    /**
     * Typed as plain View because bind applies no cast to it. Only View-level operations such as
     * visibility are available without one.
     */
    @NonNull
    public final View selectedChipDivider;

    @NonNull
    public final HorizontalScrollView chipScrollView;

    @NonNull
    public final AppCompatImageView statusImageView;

    @NonNull
    public final RecyclerView resultsRecyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final MaterialTextView messageTextView;

    @NonNull
    public final LinearLayout loadingContent;

    /**
     * Stores the views as given without checking them. Since only bind reaches this constructor,
     * the non-null guarantee on the fields depends on bind's checks.
     */
    private ChipFilterBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton actionButton,
            @NonNull ChipGroup selectedChipGroup,
            @NonNull LinearLayout selectedChipContainer,
            @NonNull View selectedChipDivider,
            @NonNull HorizontalScrollView chipScrollView,
            @NonNull AppCompatImageView statusImageView,
            @NonNull RecyclerView resultsRecyclerView,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull MaterialTextView messageTextView,
            @NonNull LinearLayout loadingContent) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.selectedChipGroup = selectedChipGroup;
        this.selectedChipContainer = selectedChipContainer;
        this.selectedChipDivider = selectedChipDivider;
        this.chipScrollView = chipScrollView;
        this.statusImageView = statusImageView;
        this.resultsRecyclerView = resultsRecyclerView;
        this.refreshLayout = refreshLayout;
        this.messageTextView = messageTextView;
        this.loadingContent = loadingContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the ConstraintLayout root gets no layout params from a
     * container. Prefer the three-argument form when the destination ViewGroup is known.
     */
    @NonNull
    public static ChipFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChipFilterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root, which bind needs.
        // Passing true would return parent instead, and bind would then search and cast the wrong
        // view.
        View root = inflater.inflate(
                R.layout.layout_chip_filter,
                parent,
                false
        );

        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException after inflation has already happened.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ChipFilterBinding bind(@NonNull View rootView) {
        // Each lookup is cast to the expected widget class before the null check. A view of
        // another class under this ID therefore fails with ClassCastException rather than the
        // missing-view message.
        int actionButtonId = R.id.resourceIdActionButton;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(
                rootView,
                actionButtonId
        );
        if (actionButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(actionButtonId)
            );
        }

        int selectedChipGroupId = R.id.resourceIdChipGroup;
        ChipGroup selectedChipGroup = (ChipGroup) ViewBindings.findChildViewById(
                rootView,
                selectedChipGroupId
        );
        if (selectedChipGroup == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(selectedChipGroupId)
            );
        }

        int selectedChipContainerId = R.id.resourceIdChipContainer;
        LinearLayout selectedChipContainer = (LinearLayout) ViewBindings.findChildViewById(
                rootView,
                selectedChipContainerId
        );
        if (selectedChipContainer == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(selectedChipContainerId)
            );
        }

        int selectedChipDividerId = R.id.resourceIdDivider;
        // No cast here, so any view class at resourceIdDivider passes; only presence is checked.
        // ProfileDetailsBinding uses the same ID, which does not clash because lookups are scoped
        // to the root passed in.
        View selectedChipDivider = ViewBindings.findChildViewById(rootView, selectedChipDividerId);
        if (selectedChipDivider == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(selectedChipDividerId)
            );
        }

        int chipScrollViewId = R.id.resourceIdChipScroll;
        HorizontalScrollView chipScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(
                rootView,
                chipScrollViewId
        );
        if (chipScrollView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(chipScrollViewId)
            );
        }

        int statusImageViewId = R.id.resourceIdIcon;
        AppCompatImageView statusImageView = (AppCompatImageView) ViewBindings.findChildViewById(
                rootView,
                statusImageViewId
        );
        if (statusImageView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(statusImageViewId)
            );
        }

        int resultsRecyclerViewId = R.id.resourceIdResultsList;
        RecyclerView resultsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(
                rootView,
                resultsRecyclerViewId
        );
        if (resultsRecyclerView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(resultsRecyclerViewId)
            );
        }

        int refreshLayoutId = R.id.resourceIdRefreshChips;
        // refreshLayout and resultsRecyclerView are found independently. findChildViewById
        // searches recursively under each direct child of the root, so it finds them however the
        // layout nests them.
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(
                rootView,
                refreshLayoutId
        );
        if (refreshLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(refreshLayoutId)
            );
        }

        int messageTextViewId = R.id.resourceIdEmptyText;
        MaterialTextView messageTextView = (MaterialTextView) ViewBindings.findChildViewById(
                rootView,
                messageTextViewId
        );
        if (messageTextView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(messageTextViewId)
            );
        }

        // loadingContent is the LinearLayout at resourceIdFooter. As the last lookup, its absence
        // is reported only when all nine earlier views were found.
        int loadingContentId = R.id.resourceIdFooter;
        LinearLayout loadingContent = (LinearLayout) ViewBindings.findChildViewById(
                rootView,
                loadingContentId
        );
        if (loadingContent == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(loadingContentId)
            );
        }

        // The root is cast instead of searched for, because the lookups above cover only its
        // descendants. A root of another class fails here with ClassCastException.
        return new ChipFilterBinding(
                (ConstraintLayout) rootView,
                actionButton,
                selectedChipGroup,
                selectedChipContainer,
                selectedChipDivider,
                chipScrollView,
                statusImageView,
                resultsRecyclerView,
                refreshLayout,
                messageTextView,
                loadingContent
        );
    }
}
