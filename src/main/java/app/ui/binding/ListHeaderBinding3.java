/*
 * Binds the list_header3 layout, a NestedScrollView root with an icon, a RecyclerView and a
 * TextView, to final typed fields. Both inflate overloads hand the inflated root to bind, which
 * resolves the three child IDs in order and throws a NullPointerException naming the first one
 * missing.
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


public final class ListHeaderBinding3 implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView text;

    private ListHeaderBinding3(@NonNull NestedScrollView rootView, @NonNull AppCompatImageView icon,
            @NonNull RecyclerView list, @NonNull TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.list = list;
        this.text = text;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListHeaderBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHeaderBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so bind receives the inflated root, not the parent;
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.list_header3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListHeaderBinding3 bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress; a null at listIcon, headerList or headerText breaks
        // out with that ID still set.
        missingId: {
            id = R.id.listIcon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.headerList;
                RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                if (list != null) {
                    id = R.id.headerText;
                    TextView text = ViewBindings.findChildViewById(rootView, id);
                    if (text != null) {
                        // The cast throws ClassCastException if the root is not a
                        // NestedScrollView, even when all three children were found.
                        return new ListHeaderBinding3((NestedScrollView) rootView, icon, list, text);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
