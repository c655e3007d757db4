/*
 * Binds a two-label layout with a ConstraintLayout root and two MaterialTextViews. inflate builds
 * the two_label3 tree and passes it to bind, which finds both labels by id or throws an exception
 * naming the first missing one.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class TwoLabelBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialTextView labelText;

    @NonNull
    public final MaterialTextView titleText;

    private TwoLabelBinding3(@NonNull ConstraintLayout root,
            @NonNull MaterialTextView labelText, @NonNull MaterialTextView titleText) {
        this.root = root;
        this.labelText = labelText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TwoLabelBinding3 bind(@NonNull View view) {
        // labelText is looked up first. If both are absent, the exception names labelText.
        int id = R.id.labelText;
        MaterialTextView labelText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (labelText != null) {
            id = R.id.titleText;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                // The root cast happens only after both labels are found. A different root type
                // yields ClassCastException here.
                return new TwoLabelBinding3((ConstraintLayout) view, labelText, titleText);
            }
        }
        // id still holds the first view that was not found
        String missingId = view.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the resource name of the id still held in
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TwoLabelBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoLabelBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only. Attachment happens below when attachToParent is
        // true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.two_label3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
