/*
 * Maps layout_list_screen onto seventeen typed child fields. inflate builds the views with an
 * optional parent and calls bind, which looks up each child in a fixed order and builds the
 * binding only when all of them are present. The first missing id ends bind with a
 * NullPointerException carrying that id's resource name. The root is cast to ConstraintLayout at
 * construction time and exposed only through getRoot().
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


public final class ListScreenBinding10 implements ViewBinding {
    /**
     * Private, so getRoot() is the only way to reach it, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up first by idTopPanel, so idTopPanel is the id reported when the layout has none of
     * its children.
     */
    @NonNull
    public final View topPanel;

    @NonNull
    public final View bottomPanel;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    /**
     * Found by idListRecyclerView; this binding only holds the reference and sets no adapter or
     * layout manager.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    /**
     * Filled from idPrimaryText, and text2 from idSecondaryText. Except for text6, text3 to text10
     * use idListText3 to idListText10.
     */
    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView text6;

    @NonNull
    public final TextView text7;

    @NonNull
    public final TextView text8;

    @NonNull
    public final TextView text9;

    @NonNull
    public final TextView text10;

    /**
     * Called only from bind once every lookup has succeeded, so each field is a real view.
     */
    private ListScreenBinding10(@NonNull final ConstraintLayout rootView,
                                @NonNull final View topPanel,
                                @NonNull final View bottomPanel,
                                @NonNull final ImageView imageFirst,
                                @NonNull final ImageView imageSecond,
                                @NonNull final RecyclerView recyclerView,
                                @NonNull final View dividerTop,
                                @NonNull final View dividerBottom,
                                @NonNull final TextView text1,
                                @NonNull final TextView text2,
                                @NonNull final TextView text3,
                                @NonNull final TextView text4,
                                @NonNull final TextView text5,
                                @NonNull final TextView text6,
                                @NonNull final TextView text7,
                                @NonNull final TextView text8,
                                @NonNull final TextView text9,
                                @NonNull final TextView text10) {
        this.rootView = rootView;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.recyclerView = recyclerView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
    }

    /**
     * Returns the root given to bind, cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListScreenBinding10 inflate(@NonNull final LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root gets no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding10 inflate(@NonNull final LayoutInflater inflater,
                                              @Nullable final ViewGroup parent,
                                              final boolean attachToParent) {
        // The inflater is told not to attach. If parent is given, it only shapes layout
        // parameters, and attaching happens through addView below.
        final View root = inflater.inflate(R.layout.layout_list_screen, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        // Both inflate paths end here, so a layout missing any child fails the same way whichever
        // overload was used.
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding10 bind(@NonNull final View rootView) {
        // id of the view currently looked up; reported when that view is missing
        int id = R.id.idTopPanel;
        // Each following lookup runs only inside the previous success branch. id is updated before
        // each search, so it always names the lookup in progress when the chain stops.
        final View topPanel = ViewBindings.findChildViewById(rootView, id);
        if (topPanel != null) {
            id = R.id.idBottomPanel;
            final View bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel != null) {
                id = R.id.idImageFirst;
                final ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
                if (imageFirst != null) {
                    id = R.id.idImageSecond;
                    final ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
                    if (imageSecond != null) {
                        // Seven non-text views come before any text lookup, so a missing list or
                        // divider is reported ahead of a missing text.
                        id = R.id.idListRecyclerView;
                        final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = R.id.idListDividerTop;
                            final View dividerTop = ViewBindings.findChildViewById(rootView, id);
                            if (dividerTop != null) {
                                id = R.id.idListDividerBottom;
                                final View dividerBottom = ViewBindings.findChildViewById(rootView, id);
                                if (dividerBottom != null) {
                                    id = R.id.idPrimaryText;
                                    final TextView text1 = ViewBindings.findChildViewById(rootView, id);
                                    if (text1 != null) {
                                        id = R.id.idSecondaryText;
                                        final TextView text2 = ViewBindings.findChildViewById(rootView, id);
                                        if (text2 != null) {
                                            id = R.id.idListText3;
                                            final TextView text3 = ViewBindings.findChildViewById(rootView, id);
                                            if (text3 != null) {
                                                id = R.id.idListText4;
                                                final TextView text4 = ViewBindings.findChildViewById(rootView, id);
                                                if (text4 != null) {
                                                    id = R.id.idListText5;
                                                    final TextView text5 = ViewBindings.findChildViewById(rootView, id);
                                                    if (text5 != null) {
                                                        // The sixth text is searched by idText, which breaks
                                                        // the idListTextN pattern its neighbours follow.
                                                        id = R.id.idText;
                                                        final TextView text6 = ViewBindings.findChildViewById(rootView, id);
                                                        if (text6 != null) {
                                                            id = R.id.idListText7;
                                                            final TextView text7 = ViewBindings.findChildViewById(rootView, id);
                                                            if (text7 != null) {
                                                                id = R.id.idListText8;
                                                                final TextView text8 = ViewBindings.findChildViewById(rootView, id);
                                                                if (text8 != null) {
                                                                    id = R.id.idListText9;
                                                                    final TextView text9 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (text9 != null) {
                                                                        id = R.id.idListText10;
                                                                        final TextView text10 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (text10 != null) {
                                                                            // The ConstraintLayout cast happens only here, after
                                                                            // all seventeen children were found, so a root of
                                                                            // another type throws ClassCastException only when
                                                                            // nothing is missing.
                                                                            return new ListScreenBinding10((ConstraintLayout) rootView, topPanel, bottomPanel, imageFirst, imageSecond, recyclerView, dividerTop, dividerBottom, text1, text2, text3, text4, text5, text6, text7, text8, text9, text10);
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
                            }
                        }
                    }
                }
            }
        }
        // For example, if the first eight views exist but text2 does not, id is
        // R.id.idSecondaryText here and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
