/*
 * Binds the relative_row layout, a RelativeLayout holding two dividers, a separator, three icons
 * and three text views. inflate builds the tree, and bind fills the binding: nine children are
 * found by id, while content is simply the root cast to RelativeLayout. Any missing child makes
 * bind throw with that child's id; a wrong root type throws ClassCastException instead.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.textview.MaterialTextView;

public final class RelativeRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View topDivider;

    @NonNull
    public final AppCompatImageView leadingIcon;

    /**
     * A public field that is always the same object as the private rootView, since bind passes the
     * one cast root for both parameters.
     */
    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatImageView trailingIcon;

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView valueText;

    /**
     * Private; bind is its only caller, so every field here comes from a successful lookup or from
     * the root itself.
     */
    private RelativeRowBinding(@NonNull RelativeLayout rootView, @NonNull View topDivider,
                               @NonNull AppCompatImageView leadingIcon, @NonNull RelativeLayout content,
                               @NonNull View separator, @NonNull AppCompatImageView trailingIcon,
                               @NonNull AppCompatImageView actionIcon, @NonNull View bottomDivider,
                               @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
                               @NonNull MaterialTextView valueText) {
        this.rootView = rootView;
        this.topDivider = topDivider;
        this.leadingIcon = leadingIcon;
        this.content = content;
        this.separator = separator;
        this.trailingIcon = trailingIcon;
        this.actionIcon = actionIcon;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelativeRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Detached inflation keeps the returned view the RelativeLayout root rather than the
        // parent. A true attachToParent then adds it and needs a non-null parent.
        View root = inflater.inflate(R.layout.relative_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeRowBinding bind(@NonNull View rootView) {
        int id;
        // Because id is assigned before each lookup, a break reports the first missing child. If
        // rowTopDivider and rowLeadingIcon exist but rowSeparator does not, the message names
        // rowSeparator.
        missingId: {
            id = R.id.rowTopDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.rowLeadingIcon;
            AppCompatImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            // content needs no lookup and cannot trigger the break. The cast sits after the first
            // two lookups, so a non-RelativeLayout root that lacks rowTopDivider reports the
            // missing id rather than a ClassCastException.
            RelativeLayout content = (RelativeLayout) rootView;

            id = R.id.rowSeparator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.rowTrailingIcon;
            AppCompatImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingId;
            }

            id = R.id.rowActionIcon;
            AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }

            id = R.id.rowBottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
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

            id = R.id.rowValueText;
            MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // This cast repeats the one made for content and cannot fail once that one succeeded.
            return new RelativeRowBinding((RelativeLayout) rootView, topDivider, leadingIcon, content, separator,
                    trailingIcon, actionIcon, bottomDivider, titleText, subtitleText, valueText);
        }
        // getResourceName gives the readable resource name of id for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
