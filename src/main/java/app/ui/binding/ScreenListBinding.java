/*
 * Provides typed access to the screen_list layout. Its root is a NestedScrollView holding images,
 * an action button, a RecyclerView, two panel views, a header, a footer and several text labels.
 * Both inflate overloads create the tree and end in bind, which resolves twelve child ids in a
 * fixed sequence and builds the holder only when each one is present. On the first missing id,
 * bind throws a NullPointerException that names that id's resource. The fields are final, so a
 * holder stays tied to the views found when bind ran.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ScreenListBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View panelTop;

    @NonNull
    public final View panelBottom;

    @NonNull
    public final MaterialTextView header;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final MaterialTextView footer;

    @NonNull
    public final TextView label4;

    /**
     * Only bind calls this, and only after all twelve lookups have returned non-null views.
     */
    private ScreenListBinding(@NonNull NestedScrollView rootView,
                              @NonNull AppCompatImageView avatar, @NonNull MaterialButton actionButton,
                              @NonNull AppCompatImageView icon, @NonNull RecyclerView recyclerView,
                              @NonNull View panelTop, @NonNull View panelBottom,
                              @NonNull MaterialTextView header, @NonNull TextView label1,
                              @NonNull TextView label2, @NonNull TextView label3,
                              @NonNull MaterialTextView footer, @NonNull TextView label4) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.actionButton = actionButton;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.panelTop = panelTop;
        this.panelBottom = panelBottom;
        this.header = header;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.footer = footer;
        this.label4 = label4;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent. The result is detached, and its root has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenListBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater resolve layout params against parent without
        // adding the root. Attaching is left to the step below.
        View root = inflater.inflate(R.layout.screen_list, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and this call needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenListBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so when a null check fails and control drops out of
        // this block, id identifies exactly the view that was missing.
        missingId:
        {
            id = R.id.idAvatar;
            AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar != null) {
                id = R.id.idActionButton;
                // Each lookup's result decides whether the next one runs. If actionButton is
                // absent, for instance, icon and everything after it are never searched.
                MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    id = R.id.idListIcon;
                    AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
                    if (icon != null) {
                        id = R.id.idItemsRecyclerView;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = R.id.idPanelTop;
                            // The two panel lookups accept any View subclass, because they are
                            // typed only as View.
                            View panelTop = ViewBindings.findChildViewById(rootView, id);
                            if (panelTop != null) {
                                id = R.id.idPanelBottom;
                                View panelBottom = ViewBindings.findChildViewById(rootView, id);
                                if (panelBottom != null) {
                                    id = R.id.idHeader;
                                    MaterialTextView header = ViewBindings.findChildViewById(rootView, id);
                                    if (header != null) {
                                        id = R.id.idListLabel1;
                                        TextView label1 = ViewBindings.findChildViewById(rootView, id);
                                        if (label1 != null) {
                                            id = R.id.idListLabel2;
                                            TextView label2 = ViewBindings.findChildViewById(rootView, id);
                                            if (label2 != null) {
                                                id = R.id.idListLabel3;
                                                TextView label3 = ViewBindings.findChildViewById(rootView, id);
                                                if (label3 != null) {
                                                    id = R.id.idFooter;
                                                    MaterialTextView footer = ViewBindings.findChildViewById(rootView, id);
                                                    if (footer != null) {
                                                        // label4 is looked up by R.id.idLabel4, the same id
                                                        // name ItemRowBinding uses for its subtitle. Each
                                                        // search stays within its own rootView.
                                                        id = R.id.idLabel4;
                                                        TextView label4 = ViewBindings.findChildViewById(rootView, id);
                                                        if (label4 != null) {
                                                            // The cast to NestedScrollView happens last, so the
                                                            // root type is checked only after all children are
                                                            // found.
                                                            return new ScreenListBinding((NestedScrollView) rootView,
                                                                    avatar, actionButton, icon, recyclerView, panelTop,
                                                                    panelBottom, header, label1, label2, label3,
                                                                    footer, label4);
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
        // id holds the failing lookup's id. For example, a missing footer gives R.id.idFooter, and
        // its resource name is appended after the fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
