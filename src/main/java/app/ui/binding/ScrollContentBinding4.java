/*
 * Gives typed access to R.layout.scroll_content: a close button, a body container and three text
 * views inside a NestedScrollView root. inflate builds the layout detached, optionally attaches
 * it, and calls bind. bind resolves each child by ID, throwing on the first missing one. It passes
 * the cast root twice, so rootScroll and scrollView refer to one object.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollContentBinding4 implements ViewBinding {
    public final MaterialButton closeButton;
    public final ConstraintLayout bodyLayout;
    public final MaterialTextView headerText;
    public final MaterialTextView messageText;
    private final NestedScrollView rootScroll;
    /**
     * Never looked up separately: bind passes the cast root here, so calls made through this field
     * and through getRoot act on the same view.
     */
    public final NestedScrollView scrollView;
    public final MaterialTextView titleText;

    private ScrollContentBinding4(NestedScrollView nestedScrollView, MaterialButton materialButton, ConstraintLayout constraintLayout, MaterialTextView materialTextView, NestedScrollView nestedScrollView2, MaterialTextView materialTextView2, MaterialTextView materialTextView3) {
        this.rootScroll = nestedScrollView;
        this.closeButton = materialButton;
        this.bodyLayout = constraintLayout;
        this.headerText = materialTextView;
        this.scrollView = nestedScrollView2;
        this.titleText = materialTextView2;
        this.messageText = materialTextView3;
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootScroll;
    }

    public static ScrollContentBinding4 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup must be non-null when attachToParent is true.
     */
    public static ScrollContentBinding4 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used for layout params only; addView below attaches the view, and only
        // when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.scroll_content, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    // Looks up every child view; the first one missing is reported by its resource name.
    // The root view doubles as the scroll view.
    public static ScrollContentBinding4 bind(View view) {
        // The close button is checked first, so its absence is reported before the root's type or
        // any other child is examined.
        int i14 = R.id.scrollClose;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i14);
        if (materialButton != null) {
            i14 = R.id.scrollBody;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i14);
            if (constraintLayout != null) {
                i14 = R.id.scrollHeader;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, i14);
                if (materialTextView != null) {
                    // The cast sits after three lookups, so a root that is not a NestedScrollView
                    // throws ClassCastException only once the button, body and header are found.
                    // An earlier miss throws NullPointerException instead.
                    NestedScrollView nestedScrollView = (NestedScrollView) view;
                    i14 = R.id.scrollTitle;
                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, i14);
                    if (materialTextView2 != null) {
                        i14 = R.id.scrollMessage;
                        MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, i14);
                        if (materialTextView3 != null) {
                            // nestedScrollView appears twice, filling both the private root and
                            // the public scrollView field.
                            return new ScrollContentBinding4(nestedScrollView, materialButton, constraintLayout, materialTextView, nestedScrollView, materialTextView2, materialTextView3);
                        }
                    }
                }
            }
        }
        // For example, a missing scrollTitle reaches here with i14 equal to R.id.scrollTitle,
        // since i14 is set just before that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i14)));
    }
}
