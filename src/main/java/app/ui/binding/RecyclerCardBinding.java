/*
 * Binds a layout with a LinearLayout root containing a RecyclerView and a MaterialTextView.
 * inflate builds the recycler_card tree and calls bind, which finds both children by id or throws
 * an exception naming the first missing one.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class RecyclerCardBinding implements ViewBinding {
    /**
     * getRoot returns this as a LinearLayout, so callers can use LinearLayout methods without
     * casting.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialTextView textView;

    private RecyclerCardBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView,
            @NonNull MaterialTextView textView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerCardBinding bind(@NonNull View view) {
        // The RecyclerView is looked up first. If both children are missing, the reported id is
        // cardRecyclerView.
        int id = R.id.cardRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.cardText;
            MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // A root that is not a LinearLayout throws ClassCastException here, after both
                // children are found.
                return new RecyclerCardBinding((LinearLayout) view, recyclerView, textView);
            }
        }
        // id still holds the first view that was not found
        String missingId = view.getResources().getResourceName(id);
        // The message is the fixed prefix plus the resource name of the id left in id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecyclerCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent can supply LayoutParams. bind then runs on the
        // detached or newly attached root.
        View root = inflater.inflate(R.layout.recycler_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
