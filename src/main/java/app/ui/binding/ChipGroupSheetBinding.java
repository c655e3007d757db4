/*
 * Holds typed references to the children of one inflated layout whose root is a ConstraintLayout,
 * so callers reach its button, chip group, horizontal scroller, swipe-refresh list and other views
 * without their own lookups. Data flows one way: inflate or inflateWithParent builds the view tree
 * from R.layout.l3 and hands it to bind. bind looks up eleven required children by ID before
 * calling the private constructor. Every public field is final and assigned once, and bind either
 * returns a fully populated instance or throws, so a caller never receives a partly bound object.
 */
package app.ui.binding;

import digital.neobank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public final class ChipGroupSheetBinding implements ViewBinding {

    /**
     * The view passed to bind, kept private and exposed only through getRoot.
     */
    private final ConstraintLayout rootLayout;

    public final MaterialButton actionButton;

    public final ChipGroup chipGroup;

    public final LinearLayout linearLayout1;

    /**
     * Typed as plain View because its lookup applies no cast, so a view of any class under this ID
     * is accepted.
     */
    public final View divider;

    public final FloatingActionButton fabButton;

    public final HorizontalScrollView horizontalScroll;

    public final AppCompatImageView imageView;

    public final SwipeRefreshLayout swipeRefresh;

    public final RecyclerView recyclerView;

    public final MaterialTextView materialTextView;

    public final LinearLayout linearLayout2;

    private ChipGroupSheetBinding(@NonNull ConstraintLayout rootLayout,
                                  @NonNull MaterialButton actionButton,
                                  @NonNull ChipGroup chipGroup,
                                  @NonNull LinearLayout linearLayout1,
                                  @NonNull View divider,
                                  @NonNull FloatingActionButton fabButton,
                                  @NonNull HorizontalScrollView horizontalScroll,
                                  @NonNull AppCompatImageView imageView,
                                  @NonNull SwipeRefreshLayout swipeRefresh,
                                  @NonNull RecyclerView recyclerView,
                                  @NonNull MaterialTextView materialTextView,
                                  @NonNull LinearLayout linearLayout2) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.chipGroup = chipGroup;
        this.linearLayout1 = linearLayout1;
        this.divider = divider;
        this.fabButton = fabButton;
        this.horizontalScroll = horizontalScroll;
        this.imageView = imageView;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.materialTextView = materialTextView;
        this.linearLayout2 = linearLayout2;
    }

    /**
     * Walks the required IDs in a fixed order, and each nested check runs only if the previous
     * view was found. The local id is overwritten before each lookup, so when a check fails and
     * control drops out of the nesting, id still names the first missing view. For example, if
     * R.id.Fu resolves but nothing carries R.id.Iz, id is R.id.Iz at the throw. A view of the
     * wrong type under an ID fails its cast with ClassCastException instead.
     */
    public static ChipGroupSheetBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.Fu;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.Iz;
            ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
            if (chipGroup != null) {
                id = R.id.Oz;
                LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (linearLayout1 != null) {
                    id = R.id.JE;
                    View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        id = R.id.wJ;
                        FloatingActionButton fabButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
                        if (fabButton != null) {
                            id = R.id.IL;
                            HorizontalScrollView horizontalScroll = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
                            if (horizontalScroll != null) {
                                id = R.id.dR;
                                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imageView != null) {
                                    id = R.id.Ke0;
                                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (swipeRefresh != null) {
                                        id = R.id.ci0;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                        if (recyclerView != null) {
                                            id = R.id.NC0;
                                            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (materialTextView != null) {
                                                id = R.id.XR0;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (linearLayout2 != null) {
                                                    // The root itself is cast rather than searched for,
                                                    // so bind must receive the layout's top-level
                                                    // ConstraintLayout and not an ancestor or child of
                                                    // it.
                                                    return new ChipGroupSheetBinding((ConstraintLayout) rootView, actionButton, chipGroup, linearLayout1, divider, fabButton, horizontalScroll, imageView, swipeRefresh, recyclerView, materialTextView, linearLayout2);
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
        // Reached only when some lookup returned null; the integer left in id is turned into its
        // resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ChipGroupSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ChipGroupSheetBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater build layout params
        // suited to the parent without adding the view, and makes inflate return the layout's own
        // root, which bind needs, rather than the parent.
        View view = inflater.inflate(R.layout.l3, parent, false);
        // When attachToParent is true, parent is dereferenced, so a caller asking to attach must
        // supply a non-null parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
