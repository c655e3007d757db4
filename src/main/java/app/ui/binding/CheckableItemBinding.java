package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import app.resources2.Layouts;
import app.resources2.ViewIds;

/**
 * View binding for a checkable list row: icons, a checkbox, texts and a divider under a
 * ConstraintLayout root.
 */
public final class CheckableItemBinding implements n0.a_2 {
    private final ConstraintLayout root;

    public final AppCompatImageView leadingIcon;

    public final MaterialCheckBox checkBox;

    public final AppCompatImageView trailingIcon;

    public final MaterialTextView titleText;

    public final TextView valueText;

    public final MaterialTextView subtitleText;

    public final View dividerView;

    private CheckableItemBinding(ConstraintLayout root, AppCompatImageView leadingIcon, MaterialCheckBox checkBox,
            AppCompatImageView trailingIcon, MaterialTextView titleText, TextView valueText,
            MaterialTextView subtitleText, View dividerView) {
        this.root = root;
        this.leadingIcon = leadingIcon;
        this.checkBox = checkBox;
        this.trailingIcon = trailingIcon;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }

    @Override
    public ConstraintLayout b() {
        return root;
    }

    // Looks up every child view; the first missing one is reported by its resource name.
    public static CheckableItemBinding bind(View view) {
        // Each lookup reassigns id before it runs, so the exception below names the first child
        // that is absent.
        int id = ViewIds.checkableLeadingIcon;
        AppCompatImageView leadingIcon = (AppCompatImageView) n0.b_2.a(view, id);
        if (leadingIcon != null) {
            id = ViewIds.checkableCheckBox;
            MaterialCheckBox checkBox = (MaterialCheckBox) n0.b_2.a(view, id);
            if (checkBox != null) {
                id = ViewIds.checkableTrailingIcon;
                AppCompatImageView trailingIcon = (AppCompatImageView) n0.b_2.a(view, id);
                if (trailingIcon != null) {
                    id = ViewIds.checkableTitleText;
                    MaterialTextView titleText = (MaterialTextView) n0.b_2.a(view, id);
                    if (titleText != null) {
                        id = ViewIds.checkableValueText;
                        // The value text is typed as a plain TextView, so any TextView subclass
                        // under this id passes the cast.
                        TextView valueText = (TextView) n0.b_2.a(view, id);
                        if (valueText != null) {
                            id = ViewIds.checkableSubtitleText;
                            MaterialTextView subtitleText = (MaterialTextView) n0.b_2.a(view, id);
                            if (subtitleText != null) {
                                id = ViewIds.checkableDivider;
                                // The divider is not cast, so any view type satisfies the check.
                                View dividerView = n0.b_2.a(view, id);
                                if (dividerView != null) {
                                    // The root cast requires the bound view to be a
                                    // ConstraintLayout.
                                    return new CheckableItemBinding((ConstraintLayout) view, leadingIcon, checkBox,
                                            trailingIcon, titleText, valueText, subtitleText, dividerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only after a null lookup. getResourceName throws
        // Resources.NotFoundException for an unknown id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CheckableItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CheckableItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached so bind receives the row root. It is added to parent only
        // when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(Layouts.checkableItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
