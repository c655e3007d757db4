/*
 * Gives typed access to a checkable list item: a check box, an icon and two text views under a
 * RelativeLayout root. inflate builds the view from R.layout.item_check and passes it to bind.
 * bind finds the four children in order and returns a binding, or throws with the first missing
 * id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCheckBinding implements ViewBinding {

    private final RelativeLayout rootLayout;

    public final AppCompatCheckBox checkBox;

    public final AppCompatImageView icon;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    private ItemCheckBinding(
        final RelativeLayout layout,
        final AppCompatCheckBox checkBox,
        final AppCompatImageView icon,
        final MaterialTextView titleText,
        final MaterialTextView subtitleText
    ) {

        this.rootLayout = layout;
        this.checkBox = checkBox;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;

    }

    /**
     * The lookups run in the order checkBox, checkIcon, checkTitle, detailText, and the first null
     * stops the chain. Because id is reassigned before each search, it is the value the exception
     * reports.
     */
    public static ItemCheckBinding bind(final View view) {

        int id = R.id.checkBox;
        final AppCompatCheckBox checkBox = ViewBindings.findChildViewById(view, id);
        if (checkBox != null) {

            id = R.id.checkIcon;
            final AppCompatImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon != null) {

                id = R.id.checkTitle;
                final MaterialTextView titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {

                    // subtitleText is filled from the detailText id, not from a subtitle-named id.
                    id = R.id.detailText;
                    final MaterialTextView subtitleText = ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {

                        // The root is cast only once all four children exist; a root that is not a
                        // RelativeLayout throws ClassCastException.
                        return new ItemCheckBinding((RelativeLayout) view, checkBox, icon, titleText, subtitleText);

                    }

                }

            }

        }

        // Reached only after a null lookup; the int id is expanded to its resource name for the
        // message.
        final String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));

    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public static ItemCheckBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCheckBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {

        // Inflated with attachToParent false, so parent only supplies layout params and bind
        // receives the item root. addView below attaches the item, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.item_check, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);

    }

}
