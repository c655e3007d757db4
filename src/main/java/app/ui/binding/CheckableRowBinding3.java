/*
 * Binds checkable_row3, a RelativeLayout row with a checkbox, an icon, and title and subtitle
 * texts, to final fields. Both inflate overloads end in bind; the one-argument form inflates with
 * no parent and never attaches. bind resolves the four children in a fixed order and stops at the
 * first one that is absent, reporting its resource name. It constructs the binding only when all
 * four exist.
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

public final class CheckableRowBinding3 implements ViewBinding {
    private final RelativeLayout root;

    public final AppCompatCheckBox checkBox;

    /**
     * Bound from R.id.rowIconView, not from an id named after the field. The same holds for
     * titleText and subtitleText, which use the row-prefixed ids.
     */
    public final AppCompatImageView iconView;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    private CheckableRowBinding3(RelativeLayout root, AppCompatCheckBox checkBox,
            AppCompatImageView iconView, MaterialTextView titleText,
            MaterialTextView subtitleText) {
        this.root = root;
        this.checkBox = checkBox;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static CheckableRowBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must not be null because addView is called on it directly.
     * With false, the parent only informs the layout parameters of the inflated root.
     */
    public static CheckableRowBinding3 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.checkable_row3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CheckableRowBinding3 bind(View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        missingId: {
            id = R.id.checkBox;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.rowIconView;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.rowTitleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.rowSubtitleText;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Reached only after all four lookups return non-null, so each child field of a
            // returned binding holds a found view. The RelativeLayout cast is the last check.
            return new CheckableRowBinding3((RelativeLayout) rootView, checkBox, iconView,
                    titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
