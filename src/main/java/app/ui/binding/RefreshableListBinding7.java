/*
 * Binds the refreshable_list7 layout, whose root is a NestedScrollView, to eleven typed child
 * fields. inflate creates the tree and hands its root to bind, which checks the children one by
 * one in declaration order and calls the private constructor only when all eleven were found. A
 * missing child stops binding with a NullPointerException naming the first absent id. The root
 * cast happens only after every lookup has succeeded.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;


public final class RefreshableListBinding7 implements ViewBinding {
    /**
     * Private, and exposed through getRoot() as the NestedScrollView cast in bind.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final FloatingActionButton fab;

    /**
     * A ConstraintLayout Group, found by idGroup like any other child.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView emptyText;

    /**
     * Filled from idPrimaryText; subtitleText uses idSecondaryText and footerText uses
     * idFooterText.
     */
    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView footerText;

    /**
     * Only bind invokes this, after all eleven lookups have returned non-null views.
     */
    private RefreshableListBinding7(@NonNull final NestedScrollView rootView,
                                    @NonNull final View divider,
                                    @NonNull final AppCompatImageView avatarImage,
                                    @NonNull final FloatingActionButton fab,
                                    @NonNull final Group group,
                                    @NonNull final LinearLayout linearLayout,
                                    @NonNull final RecyclerView recyclerView,
                                    @NonNull final SwipeRefreshLayout swipeRefresh,
                                    @NonNull final TextView emptyText,
                                    @NonNull final MaterialTextView titleText,
                                    @NonNull final MaterialTextView subtitleText,
                                    @NonNull final MaterialTextView footerText) {
        this.rootView = rootView;
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.fab = fab;
        this.group = group;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.emptyText = emptyText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshableListBinding7 inflate(@NonNull final LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the root gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshableListBinding7 inflate(@NonNull final LayoutInflater inflater,
                                                  @Nullable final ViewGroup parent,
                                                  final boolean attachToParent) {
        // attachToRoot is false, so the inflater does not add the view. The explicit addView below
        // requires parent to be non-null when attachToParent is true.
        final View root = inflater.inflate(R.layout.refreshable_list7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Whatever attachToParent is, the freshly inflated root goes through bind, so both inflate
        // overloads share its checks.
        return bind(root);
    }

    @NonNull
    public static RefreshableListBinding7 bind(@NonNull final View rootView) {
        // id of the view currently looked up; reported when that view is missing
        int id = R.id.idDivider;
        // Nested checks make each lookup depend on the one before. For example, if divider,
        // avatarImage and fab are found but the Group is not, id still holds R.id.idGroup when
        // control reaches the throw.
        final View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = R.id.idAvatarImage;
            final AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage != null) {
                id = R.id.idFab;
                final FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
                if (fab != null) {
                    id = R.id.idGroup;
                    final Group group = ViewBindings.findChildViewById(rootView, id);
                    if (group != null) {
                        id = R.id.idLinearLayout;
                        final LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
                        if (linearLayout != null) {
                            id = R.id.idRecyclerView;
                            final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                            if (recyclerView != null) {
                                id = R.id.idSwipeRefresh;
                                // swipeRefresh and recyclerView are separate lookups from the same
                                // root, so the binding holds both however they are nested in the
                                // layout.
                                final SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
                                if (swipeRefresh != null) {
                                    id = R.id.idEmptyText;
                                    final TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                                    if (emptyText != null) {
                                        id = R.id.idPrimaryText;
                                        final MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
                                        if (titleText != null) {
                                            id = R.id.idSecondaryText;
                                            final MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                            if (subtitleText != null) {
                                                id = R.id.idFooterText;
                                                final MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                if (footerText != null) {
                                                    // The NestedScrollView cast is the last step and
                                                    // fails with ClassCastException if the root is of
                                                    // another type.
                                                    return new RefreshableListBinding7((NestedScrollView) rootView, divider, avatarImage, fab, group, linearLayout, recyclerView, swipeRefresh, emptyText, titleText, subtitleText, footerText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; getResourceName converts the id left behind into its
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
