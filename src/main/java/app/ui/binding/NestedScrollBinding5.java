/*
 * Binds the nested_scroll layout, whose root is a NestedScrollView containing an included
 * sub-layout, a ConstraintLayout and an image view. bind finds the include's root by id and hands
 * it to LottieRelativeBinding.bind, so the nested binding is built as part of this one and exposed
 * as a field. The root appears twice, as the private root and as the public scrollView field, both
 * the same object.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class NestedScrollBinding5 implements ViewBinding {
    private final NestedScrollView root;
    public final LottieRelativeBinding toolbarInclude;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView logoImage;
    public final NestedScrollView scrollView;
    private NestedScrollBinding5(
        NestedScrollView root,
        LottieRelativeBinding toolbarInclude,
        ConstraintLayout contentLayout,
        AppCompatImageView logoImage,
        NestedScrollView scrollView
    ) {
        this.root = root;
        this.toolbarInclude = toolbarInclude;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.scrollView = scrollView;
    }
    @Override
    public NestedScrollView getRoot() {
        return root;
    }
    public static NestedScrollBinding5 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static NestedScrollBinding5 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.nested_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    public static NestedScrollBinding5 bind(View view) {
        
        int id;
        // Leaving this block early keeps the id of the first view that was not found.
        missingId: {
            id = R.id.idToolbarInclude;
            // The included layout is first found as a plain View; a null here is reported like any
            // other missing child.
            View toolbarIncludeView = ViewBindings.findChildViewById(view, id);
            if (toolbarIncludeView == null) {
                break missingId;
            }
            // The nested bind runs before contentLayout and logoImage are checked, so anything it
            // throws surfaces before those ids are tested.
            LottieRelativeBinding toolbarInclude = LottieRelativeBinding.bind(toolbarIncludeView);
            id = R.id.idContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.idLogoImage;
            AppCompatImageView logoImage = ViewBindings.findChildViewById(view, id);
            if (logoImage == null) {
                break missingId;
            }
            // scrollView is the root itself, not a child lookup, so it cannot be missing; both
            // casts throw ClassCastException if the bound view is not a NestedScrollView.
            NestedScrollView scrollView = (NestedScrollView) view;
            return new NestedScrollBinding5((NestedScrollView) view, toolbarInclude, contentLayout, logoImage, scrollView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
