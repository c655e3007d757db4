/*
 * Binds the saving motion layout, whose root is a SwipeRefreshLayout holding panels, containers, a
 * SavingMotionLayout, a RecyclerView and a header bound through BannerFormBinding. The inflate
 * overloads inflate saving_motion_layout and pass the root to bind. bind resolves nine children by
 * id in a fixed order and reuses the root as the refresh layout. It calls the private constructor
 * only when every lookup found a view, and fields are final and set once.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import digital.neobank.core.components.SavingMotionLayout;


public final class SavingMotionBinding implements ViewBinding {
    /**
     * The root and idRefreshLayout are the same object, since bind casts the root view once and
     * passes it for both.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * The four panel fields are typed as plain View and looked up without a cast, so any view type
     * with those ids is accepted.
     */
    @NonNull
    public final View idFirstPanel;
    @NonNull
    public final View idSecondPanel;
    @NonNull
    public final LinearLayout idContentContainer;
    @NonNull
    public final FrameLayout idFrameContainer;
    @NonNull
    public final SavingMotionLayout idMotionLayout;
    @NonNull
    public final RecyclerView idRecyclerView;
    @NonNull
    public final SwipeRefreshLayout idRefreshLayout;
    /**
     * Holds a nested binding rather than a view: whatever BannerFormBinding.bind produced from the
     * view with the header id.
     */
    @NonNull
    public final BannerFormBinding idHeader;
    @NonNull
    public final View idFooterPanel;
    @NonNull
    public final View idBottomPanel;

    private SavingMotionBinding(
            @NonNull SwipeRefreshLayout rootView,
            @NonNull View idFirstPanel,
            @NonNull View idSecondPanel,
            @NonNull LinearLayout idContentContainer,
            @NonNull FrameLayout idFrameContainer,
            @NonNull SavingMotionLayout idMotionLayout,
            @NonNull RecyclerView idRecyclerView,
            @NonNull SwipeRefreshLayout idRefreshLayout,
            @NonNull BannerFormBinding idHeader,
            @NonNull View idFooterPanel,
            @NonNull View idBottomPanel
    ) {

        this.rootView = rootView;
        this.idFirstPanel = idFirstPanel;
        this.idSecondPanel = idSecondPanel;
        this.idContentContainer = idContentContainer;
        this.idFrameContainer = idFrameContainer;
        this.idMotionLayout = idMotionLayout;
        this.idRecyclerView = idRecyclerView;
        this.idRefreshLayout = idRefreshLayout;
        this.idHeader = idHeader;
        this.idFooterPanel = idFooterPanel;
        this.idBottomPanel = idBottomPanel;
    }

    @NonNull
    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SavingMotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SavingMotionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {

        // The inflater is told not to attach. With attachToParent true the parent must be
        // non-null, because addView is called on it.
        View view = inflater.inflate(
                R.layout.saving_motion_layout,
                parent,
                false
        );

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static SavingMotionBinding bind(@NonNull View rootView) {

        int id;

        // id tracks the view being searched. If the first six are found and idHeader is missing,
        // the exception names idHeader and the footer and bottom panels are never searched.
        id = R.id.idFirstPanel;
        View firstPanel = ViewBindings.findChildViewById(rootView, id);
        if (firstPanel != null) {
            id = R.id.idSecondPanel;
            View secondPanel = ViewBindings.findChildViewById(rootView, id);
            if (secondPanel != null) {
                id = R.id.idContentContainer;
                LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentContainer != null) {
                    id = R.id.idFrameContainer;
                    FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (frameContainer != null) {
                        id = R.id.idMotionLayout;
                        SavingMotionLayout motionLayout = (SavingMotionLayout) ViewBindings.findChildViewById(rootView, id);
                        if (motionLayout != null) {
                            id = R.id.idRecyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (recyclerView != null) {
                                // No lookup happens here: the root itself serves as the refresh
                                // layout, so id is not updated. A root that is not a
                                // SwipeRefreshLayout throws ClassCastException at this cast, after
                                // the first six children were already found.
                                SwipeRefreshLayout idRefreshLayout =
                                        (SwipeRefreshLayout) rootView;

                                id = R.id.idHeader;
                                View idHeaderIdentifier = ViewBindings.findChildViewById(rootView, id);
                                if (idHeaderIdentifier != null) {
                                    // The header view is handed to BannerFormBinding.bind before
                                    // the footer and bottom lookups are tried.
                                    BannerFormBinding idHeader =
                                            BannerFormBinding.bind(
                                                    idHeaderIdentifier
                                            );

                                    id = R.id.idFooterPanel;
                                    View idFooterPanel = ViewBindings.findChildViewById(rootView, id);
                                    if (idFooterPanel != null) {
                                        id = R.id.idBottomPanel;
                                        View idBottomPanel = ViewBindings.findChildViewById(rootView, id);
                                        if (idBottomPanel != null) {

                                            // The cast root is passed twice, once as rootView and
                                            // once as idRefreshLayout, to match the constructor's
                                            // parameter order.
                                            return new SavingMotionBinding(
                                                    idRefreshLayout,
                                                    firstPanel,
                                                    secondPanel,
                                                    contentContainer,
                                                    frameContainer,
                                                    motionLayout,
                                                    recyclerView,
                                                    idRefreshLayout,
                                                    idHeader,
                                                    idFooterPanel,
                                                    idBottomPanel
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a null lookup; the message appends getResourceName of the id searched
        // last.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(id)
                )
        );
    }
}
