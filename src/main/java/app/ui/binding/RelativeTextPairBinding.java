/*
 * Binds the relative_text_pair layout, a RelativeLayout with a primary and a secondary text view.
 * bind casts the root to obtain content, then finds the two texts in order and throws with the
 * first missing id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.textview.MaterialTextView;

public final class RelativeTextPairBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Always the same object as rootView; bind passes the one cast root for both.
     */
    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final MaterialTextView primaryText;

    @NonNull
    public final MaterialTextView secondaryText;

    private RelativeTextPairBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout content,
                                    @NonNull MaterialTextView primaryText,
                                    @NonNull MaterialTextView secondaryText) {
        this.rootView = rootView;
        this.content = content;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeTextPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelativeTextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflated detached so bind gets the layout root, then added to parent when asked, which
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.relative_text_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeTextPairBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes first, so a root that is not a RelativeLayout fails with
            // ClassCastException before any lookup. content itself can never cause the
            // missing-view error.
            RelativeLayout content = (RelativeLayout) rootView;

            // Setting id before the lookup lets the throw name pairPrimaryText if it is missing,
            // or pairSecondaryText if only that one is.
            id = R.id.pairPrimaryText;
            MaterialTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.pairSecondaryText;
            MaterialTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            return new RelativeTextPairBinding((RelativeLayout) rootView, content, primaryText, secondaryText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
