/*
 * Binds a list row layout with a ConstraintLayout root holding an icon, a plain separator View,
 * and title and subtitle text views. bind looks up the four children by id in that order and
 * returns a binding holding them all, or throws with the resource name of the first one absent.
 * The inflate methods only build the tree and pass its root to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView icon;
    /**
     * Typed as a plain View, so any view class carrying idSeparator satisfies the lookup.
     */
    public final View separator;
    public final TextView title;
    public final TextView subtitle;
    private ListItemBinding(ConstraintLayout rootView, AppCompatImageView icon, View separator, TextView title,
            TextView subtitle) {
        this.rootView = rootView;
        this.icon = icon;
        this.separator = separator;
        this.title = title;
        this.subtitle = subtitle;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }
    @NonNull
    public static ListItemBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            ViewGroup viewGroup,
            boolean attachToParent) {
        // attachToRoot false keeps the inflater from attaching. The next line attaches on request
        // and then needs a non-null viewGroup.
        View rootView = inflater.inflate(R.layout.layout_list_item, viewGroup, false);
        if (attachToParent) viewGroup.addView(rootView);
        return bind(rootView);
    }
    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        int id;
        // If the icon and separator exist but idTitle does not, the block breaks with id =
        // R.id.idTitle and the exception below names that resource.
        missingId: {
            id = R.id.idIcon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if(icon == null) break missingId;
            id = R.id.idSeparator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if(separator == null) break missingId;
            id = R.id.idTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if(title == null) break missingId;
            id = R.id.idSubtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if(subtitle != null) {
                return new ListItemBinding((ConstraintLayout)rootView, icon, separator, title, subtitle);
            }
        }
        // id holds the first required view that was not found
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
