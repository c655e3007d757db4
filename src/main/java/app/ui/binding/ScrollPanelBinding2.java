/*
 * Gives typed access to the scroll_panel2 layout, a ScrollView root. It holds a button, a
 * RecyclerView, eight MaterialTextViews, three ConstraintLayout panels and two plain views. bind
 * looks the fifteen children up in a fixed order, throws on the first missing one, and otherwise
 * passes them with the root to the private constructor. The inflate overloads inflate without
 * attaching, add the view to the parent on request and delegate to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class ScrollPanelBinding2 implements ViewBinding {
    public final MaterialButton actionButton;
    /**
     * The three ConstraintLayout panels are children inside the layout, not the root; the root is
     * the ScrollView below.
     */
    public final ConstraintLayout bottomPanel;
    public final MaterialTextView captionText;
    public final View dividerView;
    public final ConstraintLayout footerPanel;
    public final MaterialTextView headerText;
    public final RecyclerView listView;
    /**
     * Reachable only through getRoot, since no public field holds it.
     */
    private final ScrollView root;
    public final View separatorView;
    public final ConstraintLayout topPanel;
    /**
     * valueText1 to valueText6 are separate fields found under matching ids, not a collection, so
     * code that fills them has to address each one.
     */
    public final MaterialTextView valueText1;
    public final MaterialTextView valueText2;
    public final MaterialTextView valueText3;
    public final MaterialTextView valueText4;
    public final MaterialTextView valueText5;
    public final MaterialTextView valueText6;

    /**
     * Parameter order follows bind's lookup order rather than field order. With eight
     * MaterialTextView and three ConstraintLayout parameters, a reordered argument list still
     * compiles, so positions must be kept in step with bind.
     */
    private ScrollPanelBinding2(ScrollView root, MaterialButton actionButton, RecyclerView listView, MaterialTextView headerText, View dividerView, ConstraintLayout topPanel, View separatorView, MaterialTextView captionText, ConstraintLayout bottomPanel, MaterialTextView valueText1, MaterialTextView valueText2, MaterialTextView valueText3, MaterialTextView valueText4, MaterialTextView valueText5, MaterialTextView valueText6, ConstraintLayout footerPanel) {
        this.root = root;
        this.actionButton = actionButton;
        this.listView = listView;
        this.headerText = headerText;
        this.dividerView = dividerView;
        this.topPanel = topPanel;
        this.separatorView = separatorView;
        this.captionText = captionText;
        this.bottomPanel = bottomPanel;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.footerPanel = footerPanel;
    }

    /**
     * Each lookup first stores its id in i. When a child is absent, the surrounding ifs fall
     * through to the throw with i naming that child.
     */
    public static ScrollPanelBinding2 bind(View view) {
        // dividerView and separatorView are assigned inside if conditions, so they are declared up
        // front. The && guarantees the assignment happened before either is used.
        View dividerView;
        View separatorView;
        int i = R.id.actionButton;
        MaterialButton actionButton = ViewBindings.findChildViewById(view, i);
        if (actionButton != null) {
            i = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(view, i);
            if (listView != null) {
                i = R.id.headerText;
                MaterialTextView headerText = ViewBindings.findChildViewById(view, i);
                // The assignment to i sits inside the second operand, so it runs only when
                // headerText was found. If headerText is null, i stays R.id.headerText and that id
                // is reported.
                if (headerText != null && (dividerView = ViewBindings.findChildViewById(view, (i = R.id.dividerView))) != null) {
                    i = R.id.topPanel;
                    ConstraintLayout topPanel = ViewBindings.findChildViewById(view, i);
                    // Same pattern here: a missing topPanel reports R.id.topPanel, while a found
                    // topPanel with a missing separator reports R.id.separatorView.
                    if (topPanel != null && (separatorView = ViewBindings.findChildViewById(view, (i = R.id.separatorView))) != null) {
                        i = R.id.captionText;
                        MaterialTextView captionText = ViewBindings.findChildViewById(view, i);
                        if (captionText != null) {
                            i = R.id.bottomPanel;
                            ConstraintLayout bottomPanel = ViewBindings.findChildViewById(view, i);
                            if (bottomPanel != null) {
                                // The six value texts are checked in numeric order, so with
                                // valueText3 and valueText5 both absent the error names
                                // valueText3.
                                i = R.id.valueText1;
                                MaterialTextView valueText1 = ViewBindings.findChildViewById(view, i);
                                if (valueText1 != null) {
                                    i = R.id.valueText2;
                                    MaterialTextView valueText2 = ViewBindings.findChildViewById(view, i);
                                    if (valueText2 != null) {
                                        i = R.id.valueText3;
                                        MaterialTextView valueText3 = ViewBindings.findChildViewById(view, i);
                                        if (valueText3 != null) {
                                            i = R.id.valueText4;
                                            MaterialTextView valueText4 = ViewBindings.findChildViewById(view, i);
                                            if (valueText4 != null) {
                                                i = R.id.valueText5;
                                                MaterialTextView valueText5 = ViewBindings.findChildViewById(view, i);
                                                if (valueText5 != null) {
                                                    i = R.id.valueText6;
                                                    MaterialTextView valueText6 = ViewBindings.findChildViewById(view, i);
                                                    if (valueText6 != null) {
                                                        i = R.id.footerPanel;
                                                        ConstraintLayout footerPanel = ViewBindings.findChildViewById(view, i);
                                                        if (footerPanel != null) {
                                                            // The cast to ScrollView happens only after all
                                                            // fifteen children are found. A layout whose root is
                                                            // another type then fails with ClassCastException
                                                            // instead of the missing-view error.
                                                            return new ScrollPanelBinding2((ScrollView) view, actionButton, listView, headerText, dividerView, topPanel, separatorView, captionText, bottomPanel, valueText1, valueText2, valueText3, valueText4, valueText5, valueText6, footerPanel);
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
        // The error type is NullPointerException even though no null is dereferenced, so callers
        // handling a missing view have to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ScrollPanelBinding2 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ScrollPanelBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the ScrollView itself, which is the view bind
        // requires.
        View view = layoutInflater.inflate(R.layout.scroll_panel2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public ScrollView getRoot() {
        return this.root;
    }
}
