/*
 * Wraps the layout_main view tree: a LinearLayout root with a toolbar container, a logo, a toolbar
 * and a content area. bind resolves these by id in order. For the toolbar, it passes the found
 * view to ToolbarBinding2.bind, so the holder exposes a nested binding instead of a raw view. Any
 * missing id ends in a NullPointerException that names it.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout toolbarContainer;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ToolbarBinding2 toolbar;

    @NonNull
    public final LinearLayout content;

    private LayoutMainBinding(@NonNull LinearLayout rootView,
                              @NonNull RelativeLayout toolbarContainer, @NonNull ImageView logo,
                              @NonNull ToolbarBinding2 toolbar, @NonNull LinearLayout content) {
        this.rootView = rootView;
        this.toolbarContainer = toolbarContainer;
        this.logo = logo;
        this.toolbar = toolbar;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. Attachment happens separately, so bind sees
        // the same root either way.
        View root = inflater.inflate(R.layout.layout_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.idToolbarContainer;
            RelativeLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer != null) {
                id = R.id.idLogo;
                ImageView logo = ViewBindings.findChildViewById(rootView, id);
                if (logo != null) {
                    id = R.id.idToolbar;
                    // The toolbar is looked up as a plain View because it is passed to
                    // ToolbarBinding2.bind rather than stored directly.
                    View toolbarView = ViewBindings.findChildViewById(rootView, id);
                    if (toolbarView != null) {
                        // The nested bind runs before the content lookup, so whatever it does with
                        // toolbarView happens even if content later turns out to be missing.
                        ToolbarBinding2 toolbar = ToolbarBinding2.bind(toolbarView);
                        id = R.id.idContent;
                        LinearLayout content = ViewBindings.findChildViewById(rootView, id);
                        if (content != null) {
                            return new LayoutMainBinding((LinearLayout) rootView, toolbarContainer, logo, toolbar,
                                    content);
                        }
                    }
                }
            }
        }
        // id here is the last one tried. For example, a missing content view leaves it at
        // R.id.idContent, while a missing toolbar leaves it at R.id.idToolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
