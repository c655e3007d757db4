/*
 * Gives typed, direct access to fourteen child views of the layout_profile_details layout beneath
 * its NestedScrollView root. These include two MaterialButtons, a LottieAnimationView, an
 * IndeterminateCheckBox, a ConstraintLayout Group, a RecyclerView, a SwipeRefreshLayout and two
 * uncast Views. inflate creates the root and hands it to bind, which resolves the children by ID
 * in a fixed order and throws NullPointerException naming the first that is absent. bind is the
 * only caller of the private constructor, so every public field of a returned binding is non-null
 * and lies in getRoot()'s tree.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.checkbox.IndeterminateCheckBox;


public final class ProfileDetailsBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * headerLayout and actionsLayout are both RelativeLayouts, bound from resourceIdHeaderLayout
     * and resourceIdFooterLayout respectively.
     */
    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * Typed as LottieAnimationView so callers can drive the animation through that library's API
     * without casting.
     */
    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final MaterialButton passwordButton;

    @NonNull
    public final RelativeLayout actionsLayout;

    /**
     * logoutButton is the view at resourceIdSecondaryButton and passwordButton the one at
     * resourceIdPrimaryButton. bind casts both to MaterialButton.
     */
    @NonNull
    public final MaterialButton logoutButton;

    /**
     * Cast in bind to the IndeterminateCheckBox class. A standard CheckBox at
     * resourceIdTermsCheckBox would fail that cast.
     */
    @NonNull
    public final IndeterminateCheckBox termsCheckBox;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View contentDivider;

    /**
     * A ConstraintLayout Group is a helper rather than a drawn view; changing its visibility
     * applies to the views it references. It is bound from resourceIdContentGroup.
     */
    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final MaterialTextView emptyTextView;

    @NonNull
    public final RecyclerView resultsRecyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * contentDivider and headerDivider are plain Views bound without a cast, from
     * resourceIdDivider and resourceIdSeparator.
     */
    @NonNull
    public final View headerDivider;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Stores the views unchecked. Because the constructor is private, the guarantees on the fields
     * come from bind's lookups.
     */
    private ProfileDetailsBinding(
            @NonNull NestedScrollView rootView,
            @NonNull RelativeLayout headerLayout,
            @NonNull LottieAnimationView lottieView,
            @NonNull MaterialButton passwordButton,
            @NonNull RelativeLayout actionsLayout,
            @NonNull MaterialButton logoutButton,
            @NonNull IndeterminateCheckBox termsCheckBox,
            @NonNull ConstraintLayout contentLayout,
            @NonNull View contentDivider,
            @NonNull Group emptyGroup,
            @NonNull MaterialTextView emptyTextView,
            @NonNull RecyclerView resultsRecyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull View headerDivider,
            @NonNull LinearLayout bottomLayout) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.lottieView = lottieView;
        this.passwordButton = passwordButton;
        this.actionsLayout = actionsLayout;
        this.logoutButton = logoutButton;
        this.termsCheckBox = termsCheckBox;
        this.contentLayout = contentLayout;
        this.contentDivider = contentDivider;
        this.emptyGroup = emptyGroup;
        this.emptyTextView = emptyTextView;
        this.resultsRecyclerView = resultsRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.headerDivider = headerDivider;
        this.bottomLayout = bottomLayout;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the NestedScrollView root's layout_ attributes produce no layout
     * params. Use the three-argument form when a container is known.
     */
    @NonNull
    public static ProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileDetailsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself. Passing true would
        // return parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(
                R.layout.layout_profile_details,
                parent,
                false
        );

        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ProfileDetailsBinding bind(@NonNull View rootView) {
        // Each cast happens before its null check. A view of another class under the ID fails with
        // ClassCastException rather than the missing-view message.
        int headerLayoutId = R.id.resourceIdHeaderLayout;
        RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(
                rootView,
                headerLayoutId
        );
        if (headerLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(headerLayoutId)
            );
        }

        int lottieViewId = R.id.resourceIdAnimation;
        LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(
                rootView,
                lottieViewId
        );
        if (lottieView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(lottieViewId)
            );
        }

        int passwordButtonId = R.id.resourceIdPrimaryButton;
        MaterialButton passwordButton = (MaterialButton) ViewBindings.findChildViewById(
                rootView,
                passwordButtonId
        );
        if (passwordButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(passwordButtonId)
            );
        }

        // actionsLayout is the RelativeLayout at resourceIdFooterLayout. SettingsFormBinding uses
        // the same ID for a ConstraintLayout, which works because each bind only searches the root
        // it is given.
        int actionsLayoutId = R.id.resourceIdFooterLayout;
        RelativeLayout actionsLayout = (RelativeLayout) ViewBindings.findChildViewById(
                rootView,
                actionsLayoutId
        );
        if (actionsLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(actionsLayoutId)
            );
        }

        int logoutButtonId = R.id.resourceIdSecondaryButton;
        MaterialButton logoutButton = (MaterialButton) ViewBindings.findChildViewById(
                rootView,
                logoutButtonId
        );
        if (logoutButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(logoutButtonId)
            );
        }

        // If the view at this ID is another checkbox class, the cast throws ClassCastException
        // before contentLayout and later views are looked up.
        int termsCheckBoxId = R.id.resourceIdTermsCheckBox;
        IndeterminateCheckBox termsCheckBox = (IndeterminateCheckBox) ViewBindings.findChildViewById(
                rootView,
                termsCheckBoxId
        );
        if (termsCheckBox == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(termsCheckBoxId)
            );
        }

        int contentLayoutId = R.id.resourceIdContent;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(
                rootView,
                contentLayoutId
        );
        if (contentLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(contentLayoutId)
            );
        }

        int contentDividerId = R.id.resourceIdDivider;
        // Only presence is checked for this divider, so any view class under resourceIdDivider is
        // accepted. ChipFilterBinding reuses this ID in its own layout without conflict.
        View contentDivider = ViewBindings.findChildViewById(rootView, contentDividerId);
        if (contentDivider == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(contentDividerId)
            );
        }

        int emptyGroupId = R.id.resourceIdContentGroup;
        Group emptyGroup = (Group) ViewBindings.findChildViewById(rootView, emptyGroupId);
        if (emptyGroup == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(emptyGroupId)
            );
        }

        int emptyTextViewId = R.id.resourceIdMessage;
        MaterialTextView emptyTextView = (MaterialTextView) ViewBindings.findChildViewById(
                rootView,
                emptyTextViewId
        );
        if (emptyTextView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(emptyTextViewId)
            );
        }

        int resultsRecyclerViewId = R.id.resourceIdItemsList;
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

        // swipeRefreshLayout and resultsRecyclerView are found independently. findChildViewById
        // searches recursively under each direct child of the root, so the nesting between them
        // does not affect bind.
        int swipeRefreshLayoutId = R.id.resourceIdRefreshLayout;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(
                rootView,
                swipeRefreshLayoutId
        );
        if (swipeRefreshLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(swipeRefreshLayoutId)
            );
        }

        int headerDividerId = R.id.resourceIdSeparator;
        View headerDivider = ViewBindings.findChildViewById(rootView, headerDividerId);
        if (headerDivider == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(headerDividerId)
            );
        }

        // bottomLayout is checked last, so its absence is reported only when all thirteen earlier
        // lookups succeeded.
        int bottomLayoutId = R.id.resourceIdBottomLayout;
        LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(
                rootView,
                bottomLayoutId
        );
        if (bottomLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(bottomLayoutId)
            );
        }

        // The root is cast rather than searched for, because the lookups cover only its
        // descendants. A root that is not a NestedScrollView fails here with ClassCastException.
        return new ProfileDetailsBinding(
                (NestedScrollView) rootView,
                headerLayout,
                lottieView,
                passwordButton,
                actionsLayout,
                logoutButton,
                termsCheckBox,
                contentLayout,
                contentDivider,
                emptyGroup,
                emptyTextView,
                resultsRecyclerView,
                swipeRefreshLayout,
                headerDivider,
                bottomLayout
        );
    }
}
