/*
 * Binds R.layout.layout_search_bar: a ConstraintLayout root with a divider, an edit text and two
 * image buttons. inflate creates the tree, optionally adds it to a parent, and passes it to bind.
 * bind first captures the root itself as innerLayout, then checks the four children in order. The
 * root is exposed both through getRoot and through the public innerLayout field, and the two are
 * the same object.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class SearchBarBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * The same ConstraintLayout as root, set in bind by casting rootView rather than by id lookup.
     */
    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final AppCompatImageButton clearButton;

    @NonNull
    public final AppCompatImageButton searchButton;

    /**
     * Private. bind calls it only after all four child lookups have returned views.
     */
    private SearchBarBinding2(@NonNull ConstraintLayout root, @NonNull ConstraintLayout innerLayout,
                                            @NonNull View dividerView, @NonNull AppCompatEditText inputField,
                                            @NonNull AppCompatImageButton clearButton,
                                            @NonNull AppCompatImageButton searchButton) {
        this.root = root;
        this.innerLayout = innerLayout;
        this.dividerView = dividerView;
        this.inputField = inputField;
        this.clearButton = clearButton;
        this.searchButton = searchButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Shortcut with a null parent and no attachment, so the root carries no parent-derived layout
     * params.
     */
    @NonNull
    public static SearchBarBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBarBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        // The inflater never attaches. parent only shapes the layout params, and attachToParent
        // true needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.layout_search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBarBinding2 bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root is cast before any id is set. A root that is not a ConstraintLayout throws
            // ClassCastException before a single child is searched.
            ConstraintLayout innerLayout = (ConstraintLayout) rootView;

            // From here each null lookup breaks out with id naming that view. If the divider is
            // present but idSearchInput is not, the exception names idSearchInput and the two
            // buttons are never searched.
            id = R.id.idSearchDivider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.idSearchInput;
            AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.idSearchClearButton;
            AppCompatImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.idSearchButton;
            AppCompatImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            return new SearchBarBinding2((ConstraintLayout) rootView, innerLayout, dividerView, inputField, clearButton, searchButton);
        }
        // Resolves the failing id to its package:id/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
