/*
 * Holds typed references to the list_row layout's ConstraintLayout root and seven child views: two
 * linear containers, a footer, a button and three text views. Inflating passes the root to bind,
 * which finds each child by id in turn and builds the binding only if none is missing. Otherwise
 * bind throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding class for list_row.xml
 */
public final class ListRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialTextView captionView;

    @NonNull
    public final MaterialTextView subtitleView;

    @NonNull
    public final LinearLayout contentList;

    @NonNull
    public final LinearLayout itemList;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final ConstraintLayout footer;

    private ListRowBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout contentList,
            @NonNull MaterialButton actionButton, @NonNull ConstraintLayout footer,
            @NonNull LinearLayout itemList, @NonNull MaterialTextView captionView,
            @NonNull MaterialTextView subtitleView, @NonNull TextView messageView) {
        // Stores values that bind has already checked for null.
        this.rootView = rootView;
        this.contentList = contentList;
        this.actionButton = actionButton;
        this.footer = footer;
        this.itemList = itemList;
        this.captionView = captionView;
        this.subtitleView = subtitleView;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the result as the row root for bind. The parent, if given, only
        // informs layout params here.
        View root = inflater.inflate(R.layout.list_row, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListRowBinding bind(@NonNull View rootView) {
        // Tracks the id currently being sought, so the throw can name it.
        int id;
        missingId:
        {
            id = R.id.contentContainer;
            // Returns null if no descendant of rootView has this id, which breaks to the throw.
            LinearLayout contentList = ViewBindings.findChildViewById(rootView, id);
            if (contentList == null) {
                break missingId;
            }

            id = R.id.row_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.footer;
            ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.itemContainer;
            LinearLayout itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.tvCaption;
            MaterialTextView captionView = ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            MaterialTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.tvUserMessage;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, even
            // though all children were found.
            return new ListRowBinding((ConstraintLayout) rootView, contentList, actionButton, footer,
                    itemList, captionView, subtitleView, messageView);
        }
        // For a missing tvCaption the message ends in id/tvCaption, and lookups after it are not
        // attempted.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
