/*
 * Binds the section layout, a LinearLayout that holds two nested bindings alongside two dividers
 * and an image view. bind finds the toolbar and footer container views by id and hands each one to
 * the bind method of CardButtonBinding or CardIconBinding. A SectionBinding is therefore built
 * only when both of those nested calls return. The inflate overloads route through bind, as the
 * other bindings do.
 */
package app.ui.binding;

import digital.neobank.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class SectionBinding implements ViewBinding {
    private final android.widget.LinearLayout root;
    /**
     * A nested binding rather than a view. It wraps the container found under R.id.sectionToolbar.
     */
    public final CardButtonBinding toolbar;
    public final android.view.View topDivider;
    public final android.view.View bottomDivider;
    public final android.widget.ImageView iconView;
    public final CardIconBinding footer;

    private SectionBinding(android.widget.LinearLayout root, CardButtonBinding toolbar, android.view.View topDivider, android.view.View bottomDivider, android.widget.ImageView iconView, CardIconBinding footer) {
        this.root = root;
        this.toolbar = toolbar;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.iconView = iconView;
        this.footer = footer;
    }

    public static SectionBinding bind(android.view.View view) {
        int id = R.id.sectionToolbar;
        android.view.View toolbarView = ViewBindings.findChildViewById(view, id);
        if (toolbarView != null) {
            // The nested bind runs as soon as its container is found, before the remaining section
            // children are checked. Anything it raises surfaces before a missing divider or icon
            // would.
            CardButtonBinding toolbar = CardButtonBinding.bind(toolbarView);
            id = R.id.sectionTopDivider;
            android.view.View topDivider = ViewBindings.findChildViewById(view, id);
            if (topDivider != null) {
                id = R.id.sectionBottomDivider;
                android.view.View bottomDivider = ViewBindings.findChildViewById(view, id);
                if (bottomDivider != null) {
                    id = R.id.sectionIcon;
                    android.widget.ImageView iconView = ViewBindings.findChildViewById(view, id);
                    if (iconView != null) {
                        id = R.id.sectionFooter;
                        android.view.View footerView = ViewBindings.findChildViewById(view, id);
                        if (footerView != null) {
                            // The footer's nested binding is created last, only after the icon
                            // lookup succeeds.
                            CardIconBinding footer = CardIconBinding.bind(footerView);
                            return new SectionBinding((android.widget.LinearLayout) view, toolbar, topDivider, bottomDivider, iconView, footer);
                        }
                    }
                }
            }
        }
        // This throw covers only the section's own ids. The nested bind calls are not caught here,
        // so whatever they raise propagates unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SectionBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the section root rather than parent. A
        // true attachToParent requires a non-null parent.
        android.view.View view = inflater.inflate(R.layout.section, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }
}
