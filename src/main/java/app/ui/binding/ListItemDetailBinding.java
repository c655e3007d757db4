/*
 * Binds a detail row layout whose root is a ConstraintLayout and exposes that root as container,
 * together with two icons, nine text views and two dividers. bind takes the root itself as
 * container and then looks up the thirteen children in order. It returns a binding only when all
 * of them are found, and otherwise throws a NullPointerException naming the first missing ID.
 * inflate inflates R.layout.list_item_detail, attaches it when asked, and hands the view to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.textview.MaterialTextView;

public final class ListItemDetailBinding implements ViewBinding {
    /**
     * The same object as container, because bind passes the cast root for both.
     */
    private final ConstraintLayout root;

    public final ConstraintLayout container;

    public final AppCompatImageView leftIcon;

    /**
     * Looked up under R.id.icon_image, an ID not spelled like this field; the search covers only
     * this layout's hierarchy.
     */
    public final AppCompatImageView rightIcon;

    /**
     * The nine text views map to IDs formed from detail_ plus the field's words, for example
     * dateText to R.id.detail_date_text.
     */
    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView amountText;

    public final MaterialTextView dateText;

    public final MaterialTextView statusText;

    public final MaterialTextView noteText;

    public final MaterialTextView codeText;

    public final MaterialTextView timeText;

    public final MaterialTextView extraText;

    /**
     * Both dividers are typed as plain View, so bind checks only that a view with each ID exists.
     */
    public final View topDivider;

    public final View bottomDivider;

    /**
     * Private, so only bind creates instances, after each of the thirteen lookups has returned
     * non-null.
     */
    private ListItemDetailBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final ConstraintLayout container,
            @NonNull final AppCompatImageView leftIcon,
            @NonNull final AppCompatImageView rightIcon,
            @NonNull final MaterialTextView titleText,
            @NonNull final MaterialTextView subtitleText,
            @NonNull final MaterialTextView amountText,
            @NonNull final MaterialTextView dateText,
            @NonNull final MaterialTextView statusText,
            @NonNull final MaterialTextView noteText,
            @NonNull final MaterialTextView codeText,
            @NonNull final MaterialTextView timeText,
            @NonNull final MaterialTextView extraText,
            @NonNull final View topDivider,
            @NonNull final View bottomDivider) {
        this.root = root;
        this.container = container;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.codeText = codeText;
        this.timeText = timeText;
        this.extraText = extraText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Returns the root ConstraintLayout, which is also the container field.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListItemDetailBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null or addView throws. A parent passed with
     * false only supplies layout parameters.
     */
    @NonNull
    public static ListItemDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing false keeps _view as the inflated row itself; inflating with true would return
        // the parent and bind would cast the wrong view.
        final View _view = inflater.inflate(R.layout.list_item_detail, parent, false);
        if(attachToParent) {
            parent.addView(_view);
        }
        return bind(_view);
    }

    /**
     * Works on any view inflated from this layout; nested checks stop at the first null, leaving
     * _viewId set to that ID.
     */
    @NonNull
    public static ListItemDetailBinding bind(@NonNull final View _view) {
        int _viewId;
        // Cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before any ID is checked.
        final ConstraintLayout container = (ConstraintLayout) _view;
        _viewId = R.id.left_icon;
        // findChildViewById searches the descendants of _view, not _view itself, and returns null
        // when no descendant has the ID.
        final AppCompatImageView leftIcon = ViewBindings.findChildViewById(_view, _viewId);
        if(leftIcon != null) {
            // rightIcon is fetched under R.id.icon_image, not under an ID matching its own name.
            _viewId = R.id.icon_image;
            final AppCompatImageView rightIcon = ViewBindings.findChildViewById(_view, _viewId);
            if(rightIcon != null) {
                _viewId = R.id.detail_title_text;
                final MaterialTextView titleText = ViewBindings.findChildViewById(_view, _viewId);
                if(titleText != null) {
                    _viewId = R.id.detail_subtitle_text;
                    final MaterialTextView subtitleText = ViewBindings.findChildViewById(_view, _viewId);
                    if(subtitleText != null) {
                        _viewId = R.id.detail_amount_text;
                        final MaterialTextView amountText = ViewBindings.findChildViewById(_view, _viewId);
                        if(amountText != null) {
                            _viewId = R.id.detail_date_text;
                            final MaterialTextView dateText = ViewBindings.findChildViewById(_view, _viewId);
                            if(dateText != null) {
                                _viewId = R.id.detail_status_text;
                                final MaterialTextView statusText = ViewBindings.findChildViewById(_view, _viewId);
                                if(statusText != null) {
                                    _viewId = R.id.detail_note_text;
                                    final MaterialTextView noteText = ViewBindings.findChildViewById(_view, _viewId);
                                    if(noteText != null) {
                                        _viewId = R.id.detail_code_text;
                                        final MaterialTextView codeText = ViewBindings.findChildViewById(_view, _viewId);
                                        if(codeText != null) {
                                            _viewId = R.id.detail_time_text;
                                            final MaterialTextView timeText = ViewBindings.findChildViewById(_view, _viewId);
                                            if(timeText != null) {
                                                _viewId = R.id.detail_extra_text;
                                                final MaterialTextView extraText = ViewBindings.findChildViewById(_view, _viewId);
                                                if(extraText != null) {
                                                    _viewId = R.id.detail_top_divider;
                                                    final View topDivider = ViewBindings.findChildViewById(_view, _viewId);
                                                    if(topDivider != null) {
                                                        _viewId = R.id.detail_bottom_divider;
                                                        final View bottomDivider = ViewBindings.findChildViewById(_view, _viewId);
                                                        if(bottomDivider != null) {
                                                            // root and container receive the same reference, so
                                                            // getRoot and the container field return the same
                                                            // layout.
                                                            return new ListItemDetailBinding(container, container, leftIcon, rightIcon, titleText, subtitleText, amountText, dateText, statusText, noteText, codeText, timeText, extraText, topDivider, bottomDivider);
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
        // Example: if R.id.detail_top_divider is absent, the eleven lookups before it succeed, the
        // twelfth returns null with _viewId equal to that ID, and the message reports its full
        // resource name.
        final String _id = _view.getResources().getResourceName(_viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(_id));
    }
}
