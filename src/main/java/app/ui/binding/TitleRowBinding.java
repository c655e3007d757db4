/*
 * Binds a small ConstraintLayout-rooted row holding one title text view and one icon. inflate
 * builds the row and delegates to bind. bind looks up the text first, then the icon, and throws a
 * NullPointerException naming the first id missing.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class TitleRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final ImageView iconView;

    /**
     * Private, so bind is the only caller, and it runs this only after both lookups succeed.
     */
    private TitleRowBinding(@NonNull ConstraintLayout root, @NonNull MaterialTextView titleText,
            @NonNull ImageView iconView) {
        this.root = root;
        this.titleText = titleText;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitleRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; the row is attached by addView when
        // attachToParent is true, so parent must then be non-null.
        View root = inflater.inflate(R.layout.title_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleRowBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Checked before the icon, so if both views are absent, only this id is reported.
            id = R.id.titleRowText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.titleRowIcon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a ConstraintLayout.
            return new TitleRowBinding((ConstraintLayout) rootView, titleText, iconView);
        }
        // Reached only through a break; id still holds the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
