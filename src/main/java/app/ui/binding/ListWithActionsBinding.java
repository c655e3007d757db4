/*
 * Binds R.layout.layout_list_with_actions: two buttons, a NestedScrollView, a RecyclerView and two
 * text views under a ConstraintLayout root. Callers either inflate the layout, optionally adding
 * it to a parent, or pass an existing view to bind. bind checks the six children one by one and
 * throws on the first one absent, so a returned binding always has every field set. The references
 * are final and taken once; the binding keeps no other state.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class ListWithActionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    /**
     * A NestedScrollView found by id among the root's descendants. It is not the root, which is
     * the ConstraintLayout.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * Private, so the only path to an instance is bind, after every child has been found.
     */
    private ListWithActionsBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton primaryButton,
                                   @NonNull MaterialButton secondaryButton, @NonNull NestedScrollView scrollView,
                                   @NonNull RecyclerView recyclerView, @NonNull MaterialTextView titleText,
                                   @NonNull MaterialTextView subtitleText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Delegates with a null parent and no attachment. The returned root has no parent-derived
     * layout params.
     */
    @NonNull
    public static ListWithActionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListWithActionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflates without attaching so the add can follow the caller's flag. The parent, if
        // given, is used only to build layout params. attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_list_with_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListWithActionsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order: primary button, secondary button, scroll view, recycler,
        // title, subtitle. The first null leaves this block with id pointing at that view. For
        // example, if both buttons exist but idListScrollView does not, the message names
        // idListScrollView, and the recycler and text views are never searched.
        missingId:
        {
            id = R.id.idListPrimaryButton;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.idListSecondaryButton;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.idListScrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.idListRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.idListTitleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.idListSubtitleText;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The ConstraintLayout cast on the root happens only after all six lookups succeed,
            // and throws ClassCastException for any other root type.
            return new ListWithActionsBinding((ConstraintLayout) rootView, primaryButton, secondaryButton, scrollView, recyclerView, titleText, subtitleText);
        }
        // Converts the failing numeric id into its package:id/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
