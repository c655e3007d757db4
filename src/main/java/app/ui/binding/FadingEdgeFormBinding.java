/*
 * Binds the form layout: an action button, a frame container, an included checkable row, two
 * guidelines, a list layout, a fading-edge scroll view and a caption. inflate builds the tree from
 * the form layout resource and defers to bind. bind looks up eight required children in a fixed
 * order, wraps the included row in its own binding, and casts the root to ConstraintLayout only
 * once every child has been found. Any child that is not found ends bind with a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import digital.neobank.core.components.BottomFadingEdgeScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FadingEdgeFormBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * This holds a whole CheckableRowBinding, not a single view, so the row's own children are
     * reached through it.
     */
    @NonNull
    public final CheckableRowBinding toolbarSection;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final BottomFadingEdgeScrollView scrollView;

    @NonNull
    public final AppCompatTextView captionText;

    private FadingEdgeFormBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull MaterialButton actionButton,
                                  @NonNull FrameLayout frameContainer,
                                  @NonNull CheckableRowBinding toolbarSection,
                                  @NonNull Guideline startGuideline,
                                  @NonNull Guideline endGuideline,
                                  @NonNull LinearLayout listLayout,
                                  @NonNull BottomFadingEdgeScrollView scrollView,
                                  @NonNull AppCompatTextView captionText) {

        this.rootView = rootView;

        this.actionButton = actionButton;
        this.frameContainer = frameContainer;
        this.toolbarSection = toolbarSection;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.listLayout = listLayout;
        this.scrollView = scrollView;
        this.captionText = captionText;
    }

    @NonNull
    public static FadingEdgeFormBinding bind(@NonNull View rootView) {

        // Holds the id being looked up, so the throw after the block can name whichever one was
        // missing.
        int id;

        // A null lookup breaks out of this labeled block and skips the return, so control reaches
        // the throw only when a child is absent.
        missingId:
        {
            id = R.id.actionButtonId;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The same id is used by SwitchSettingsBinding for a ConstraintLayout. Lookups are
            // scoped to this root, so here it must resolve to a FrameLayout, or the cast throws
            // ClassCastException.
            id = R.id.containerId;
            FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.toolbarSectionId;
            // The included row is fetched as a plain View because CheckableRowBinding.bind does
            // the typing. If its own children are missing, that nested bind throws with an id from
            // the row layout, not from this one.
            View toolbarSectionView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSectionView == null) {
                break missingId;
            }
            CheckableRowBinding toolbarSection = CheckableRowBinding.bind(toolbarSectionView);

            id = R.id.startGuidelineId;
            // The guidelines are looked up like any other child, so a layout that drops either one
            // fails bind even though the guidelines draw nothing.
            Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.endGuidelineId;
            Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.listLayoutId;
            LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.scrollViewId;
            BottomFadingEdgeScrollView scrollView = (BottomFadingEdgeScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.captionTextId;
            AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // The root cast runs only after all eight lookups succeed. A root of the wrong type
            // therefore surfaces as a ClassCastException only when the children are complete.
            return new FadingEdgeFormBinding(
                    (ConstraintLayout) rootView,
                    actionButton,
                    frameContainer,
                    toolbarSection,
                    startGuideline,
                    endGuideline,
                    listLayout,
                    scrollView,
                    captionText);
        }

        // The message uses getResourceName, so it shows the resource name of the missing id, not
        // its integer value.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static FadingEdgeFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FadingEdgeFormBinding inflate(@NonNull LayoutInflater inflater,
                                                ViewGroup parent,
                                                boolean attachToParent) {

        // The parent only supplies layout params here, and attaching happens below, so the root is
        // added at most once.
        View root = inflater.inflate(R.layout.layout_fading_edge_form, parent, false);

        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
