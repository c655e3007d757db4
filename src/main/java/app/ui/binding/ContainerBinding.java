/*
 * Binds a layout whose NestedScrollView root contains one included sub-layout, exposed as a nested
 * FormContentBinding. bind finds the include's root view by id and hands it to
 * FormContentBinding.bind. The views inside the include are therefore resolved by that binding,
 * not here.
 */
package app.ui.binding;

import digital.neobank.databinding.FormContentBinding;
import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ContainerBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final FormContentBinding content;
    private ContainerBinding(NestedScrollView rootView, FormContentBinding content) {
        this.rootView = rootView;
        this.content = content;
    }
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
    @NonNull
    public static ContainerBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            ViewGroup viewGroup,
            boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent only shapes layout params. Attaching
        // happens on the next line, which needs a non-null viewGroup when attachToParent is true.
        View rootView = inflater.inflate(R.layout.layout_container, viewGroup, false);
        if (attachToParent) viewGroup.addView(rootView);
        return bind(rootView);
    }
    @NonNull
    public static ContainerBinding bind(@NonNull View rootView) {
        int id = R.id.idContentInclude;
        View contentView = ViewBindings.findChildViewById(rootView, id);
        // With only one required view the failing id is already known, so no labeled block is
        // needed; if the view is absent, the exception names the idContentInclude resource.
        if(contentView == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Any exception from binding the included layout propagates from here, before the root
        // cast below.
        FormContentBinding content = FormContentBinding.bind(contentView);
        return new ContainerBinding((NestedScrollView)rootView, content);
    }
}
