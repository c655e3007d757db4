/*
 * Binds the toolbar_scroll layout, whose NestedScrollView root holds an included progress toolbar,
 * a content container and an icon. inflate reads the layout and passes the root to bind. bind
 * binds the included toolbar through BaseProgressBinding before finding the other two children.
 * The scrollContent field is not looked up: it is the root itself, so root and scrollContent refer
 * to the same view.
 */
package app.ui.binding;

import digital.neobank.databinding.BaseProgressBinding;
import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ToolbarScrollBinding implements ViewBinding {
    private final NestedScrollView root;

    /**
     * A nested binding for the included layout, so its children are reached through it rather than
     * through fields of this class.
     */
    public final BaseProgressBinding toolbar;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView iconView;

    /**
     * Always the same object as root, since bind passes the root view for both.
     */
    public final NestedScrollView scrollContent;

    private ToolbarScrollBinding(NestedScrollView root, BaseProgressBinding toolbar,
                                  ConstraintLayout contentLayout, AppCompatImageView iconView,
                                  NestedScrollView scrollContent) {
        this.root = root;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.scrollContent = scrollContent;
    }

    public static ToolbarScrollBinding bind(View view) {
        int id;
        // Any missing view leaves the block; id then holds the id that was not found.
        bindViews:
        {
            BaseProgressBinding toolbar;
            View toolbarView;
            // Looked up as a plain View because it is the root of an included layout, bound by
            // BaseProgressBinding below.
            toolbarView = ViewBindings.findChildViewById(view, (id = R.id.toolbarScrollToolbar));
            if (toolbarView == null) {
                break bindViews;
            }
            // Throws from inside BaseProgressBinding if one of the toolbar's own children is missing,
            // before the later lookups here.
            toolbar = BaseProgressBinding.bind(toolbarView);

            ConstraintLayout contentLayout;
            // Reached only after the toolbar binding succeeded. id is overwritten here, so an
            // exception for this lookup names toolbarScrollContentLayout.
            contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, (id = R.id.toolbarScrollContentLayout));
            if (contentLayout == null) {
                break bindViews;
            }

            AppCompatImageView iconView;
            iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, (id = R.id.toolbarScrollIconView));
            if (iconView == null) {
                break bindViews;
            }

            NestedScrollView scrollContent;
            // The root itself is used, not a lookup. findChildViewById searches only below the
            // given view, so the root's own id could not be found that way.
            scrollContent = (NestedScrollView) view;
            return new ToolbarScrollBinding((NestedScrollView) view, toolbar, contentLayout,
                    iconView, scrollContent);
        }

        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ToolbarScrollBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolbarScrollBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing attach false keeps the returned view the NestedScrollView root that bind casts.
        // With attach true the inflater would return the parent instead.
        View view = inflater.inflate(R.layout.toolbar_scroll, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
