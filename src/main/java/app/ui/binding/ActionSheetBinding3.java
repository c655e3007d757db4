/*
 * Wraps an inflated action-sheet layout whose root is a NestedScrollView and exposes eighteen of
 * its child views as final fields. A caller either passes a LayoutInflater to inflate, or calls
 * bind directly with a view already inflated from this layout. inflate inflates
 * R.layout.action_sheet3, attaches it to a parent when asked, and then delegates to bind. bind
 * looks each child up by ID in a fixed order and builds the instance only when every lookup
 * succeeds. The first missing ID ends the search with a NullPointerException that names it, and a
 * built instance holds only final references into one view hierarchy.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;

public final class ActionSheetBinding3 implements ViewBinding {
    /**
     * The view handed to bind, cast to NestedScrollView only after all eighteen lookups succeed,
     * so a root of another type surfaces as ClassCastException rather than as the missing-view
     * error. It is exposed only through getRoot.
     */
    private final NestedScrollView root;

    /**
     * Looked up under R.id.sheet_title_text, so the field name and the layout ID differ; every
     * other field here is found under an ID spelled like its name.
     */
    public final TextView titleText;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    /**
     * divider, separator, dividerTop, dividerBottom and overlay are typed as plain View, so bind
     * checks only that a view with each ID exists, not which widget class it is.
     */
    public final View divider;

    public final View separator;

    public final ImageView iconImage;

    public final View dividerTop;

    public final View dividerBottom;

    public final View overlay;

    public final TextView itemTitle;

    public final TextView itemSubtitle;

    public final TextView itemAmount;

    public final TextView itemDate;

    public final TextView itemStatus;

    public final TextView itemNote;

    public final TextView itemCode;

    public final TextView itemTime;

    public final TextView itemExtra;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor itself stores the references without further checks.
     */
    private ActionSheetBinding3(
            @NonNull final NestedScrollView root,
            @NonNull final TextView titleText,
            @NonNull final MaterialButton primaryButton,
            @NonNull final MaterialButton secondaryButton,
            @NonNull final View divider,
            @NonNull final View separator,
            @NonNull final ImageView iconImage,
            @NonNull final View dividerTop,
            @NonNull final View dividerBottom,
            @NonNull final View overlay,
            @NonNull final TextView itemTitle,
            @NonNull final TextView itemSubtitle,
            @NonNull final TextView itemAmount,
            @NonNull final TextView itemDate,
            @NonNull final TextView itemStatus,
            @NonNull final TextView itemNote,
            @NonNull final TextView itemCode,
            @NonNull final TextView itemTime,
            @NonNull final TextView itemExtra) {
        this.root = root;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.divider = divider;
        this.separator = separator;
        this.iconImage = iconImage;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.overlay = overlay;
        this.itemTitle = itemTitle;
        this.itemSubtitle = itemSubtitle;
        this.itemAmount = itemAmount;
        this.itemDate = itemDate;
        this.itemStatus = itemStatus;
        this.itemNote = itemNote;
        this.itemCode = itemCode;
        this.itemTime = itemTime;
        this.itemExtra = itemExtra;
    }

    /**
     * Satisfies ViewBinding by returning the stored root, the outermost view of the hierarchy that
     * every public field belongs to.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout parameters from a
     * parent until a caller adds it to one.
     */
    @NonNull
    public static ActionSheetBinding3 inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent requires a non-null parent: with attachToParent true and parent null, the
     * addView call below throws NullPointerException. With a parent and false, the parent only
     * supplies layout parameters for the inflated root.
     */
    @NonNull
    public static ActionSheetBinding3 inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing false and attaching by hand keeps _view as the inflated root, because
        // LayoutInflater.inflate with true would return the parent instead and bind would then
        // search the wrong view.
        final View _view = inflater.inflate(R.layout.action_sheet3, parent, false);
        if(attachToParent) {
            parent.addView(_view);
        }
        // Binding runs after any attachment, and bind uses only _view, so the result is the same
        // whether or not the view was attached.
        return bind(_view);
    }

    /**
     * Usable on any view already inflated from this layout. Each lookup is nested inside the
     * previous success, so the checks run strictly in field order and stop at the first absent ID.
     */
    @NonNull
    public static ActionSheetBinding3 bind(@NonNull final View _view) {
        // Holds the ID of the lookup in progress; when a check fails and control drops out of the
        // nesting, it still names that ID for the error message at the end.
        int _viewId;
        _viewId = R.id.sheet_title_text;
        // findChildViewById searches the descendants of _view and returns null when none has the
        // ID. Assigning the result to a typed local applies a checked cast, so a widget of the
        // wrong class throws ClassCastException instead of returning null.
        final TextView titleText = ViewBindings.findChildViewById(_view, _viewId);
        if(titleText != null) {
            _viewId = R.id.primary_button;
            final MaterialButton primaryButton = ViewBindings.findChildViewById(_view, _viewId);
            if(primaryButton != null) {
                _viewId = R.id.secondary_button;
                final MaterialButton secondaryButton = ViewBindings.findChildViewById(_view, _viewId);
                if(secondaryButton != null) {
                    _viewId = R.id.divider;
                    final View divider = ViewBindings.findChildViewById(_view, _viewId);
                    if(divider != null) {
                        _viewId = R.id.separator;
                        final View separator = ViewBindings.findChildViewById(_view, _viewId);
                        if(separator != null) {
                            _viewId = R.id.icon_image;
                            final ImageView iconImage = ViewBindings.findChildViewById(_view, _viewId);
                            if(iconImage != null) {
                                _viewId = R.id.divider_top;
                                final View dividerTop = ViewBindings.findChildViewById(_view, _viewId);
                                if(dividerTop != null) {
                                    _viewId = R.id.divider_bottom;
                                    final View dividerBottom = ViewBindings.findChildViewById(_view, _viewId);
                                    if(dividerBottom != null) {
                                        _viewId = R.id.overlay;
                                        final View overlay = ViewBindings.findChildViewById(_view, _viewId);
                                        if(overlay != null) {
                                            _viewId = R.id.item_title;
                                            final TextView itemTitle = ViewBindings.findChildViewById(_view, _viewId);
                                            if(itemTitle != null) {
                                                _viewId = R.id.item_subtitle;
                                                final TextView itemSubtitle = ViewBindings.findChildViewById(_view, _viewId);
                                                if(itemSubtitle != null) {
                                                    _viewId = R.id.item_amount;
                                                    final TextView itemAmount = ViewBindings.findChildViewById(_view, _viewId);
                                                    if(itemAmount != null) {
                                                        _viewId = R.id.item_date;
                                                        final TextView itemDate = ViewBindings.findChildViewById(_view, _viewId);
                                                        if(itemDate != null) {
                                                            _viewId = R.id.item_status;
                                                            final TextView itemStatus = ViewBindings.findChildViewById(_view, _viewId);
                                                            if(itemStatus != null) {
                                                                _viewId = R.id.item_note;
                                                                final TextView itemNote = ViewBindings.findChildViewById(_view, _viewId);
                                                                if(itemNote != null) {
                                                                    _viewId = R.id.item_code;
                                                                    final TextView itemCode = ViewBindings.findChildViewById(_view, _viewId);
                                                                    if(itemCode != null) {
                                                                        _viewId = R.id.item_time;
                                                                        final TextView itemTime = ViewBindings.findChildViewById(_view, _viewId);
                                                                        if(itemTime != null) {
                                                                            _viewId = R.id.item_extra;
                                                                            final TextView itemExtra = ViewBindings.findChildViewById(_view, _viewId);
                                                                            if(itemExtra != null) {
                                                                                // Reached only when all eighteen lookups returned
                                                                                // non-null; _view itself is cast to NestedScrollView
                                                                                // here, after the lookups.
                                                                                return new ActionSheetBinding3((NestedScrollView) _view, titleText, primaryButton, secondaryButton, divider, separator, iconImage, dividerTop, dividerBottom, overlay, itemTitle, itemSubtitle, itemAmount, itemDate, itemStatus, itemNote, itemCode, itemTime, itemExtra);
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
                        }
                    }
                }
            }
        }
        // Example: if the layout lacks R.id.divider, the four lookups before it succeed, the
        // divider check fails with _viewId still equal to R.id.divider, and the message ends with
        // that ID's full resource name from getResourceName.
        final String _id = _view.getResources().getResourceName(_viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(_id));
    }
}
