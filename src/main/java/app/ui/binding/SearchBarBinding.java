/*
 * Binds a layout with a ConstraintLayout root holding a frame container, an edit text, two
 * guidelines, two image buttons, a chips row, a RecyclerView and two text views. bind checks the
 * ten child ids one after another, in the order the fields are declared, and builds the binding
 * only when every one is found. The first null stops the checks, and the exception names that id's
 * resource. The inflate methods create the tree from the layout resource and hand its root to
 * bind, so every entry point ends in the same checks.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class SearchBarBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout container;
    public final AppCompatEditText searchInput;
    /**
     * Guidelines are required like any other child, so a layout without idStartGuideline or
     * idEndGuideline fails to bind even though guidelines are only layout helpers.
     */
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final AppCompatImageButton clearButton;
    public final AppCompatImageButton filterButton;
    public final LinearLayout chipsRow;
    public final RecyclerView resultsList;
    public final MaterialTextView emptyText;
    public final TextView infoText;
    private SearchBarBinding(ConstraintLayout rootView, FrameLayout container, AppCompatEditText searchInput,
            Guideline startGuideline, Guideline endGuideline, AppCompatImageButton clearButton,
            AppCompatImageButton filterButton, LinearLayout chipsRow, RecyclerView resultsList,
            MaterialTextView emptyText, TextView infoText) {
        this.rootView = rootView;
        this.container = container;
        this.searchInput = searchInput;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.clearButton = clearButton;
        this.filterButton = filterButton;
        this.chipsRow = chipsRow;
        this.resultsList = resultsList;
        this.emptyText = emptyText;
        this.infoText = infoText;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the returned root has no parent layout params.
        return inflateWithParent(inflater, null, false);
    }
    @NonNull
    public static SearchBarBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            ViewGroup viewGroup,
            boolean attachToParent) {
        // The parent is used for layout params only. Attaching happens on the next line, which
        // throws if attachToParent is true and viewGroup is null.
        View rootView = inflater.inflate(R.layout.layout_search_bar, viewGroup, false);
        if (attachToParent) viewGroup.addView(rootView);
        return bind(rootView);
    }
    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        int id;
        // There are ten lookups, each preceded by setting id, so a break leaves id on the view
        // that failed. For example, with the container, input, both guidelines and the clear
        // button found but idFilterButton absent, the sixth check breaks with id =
        // R.id.idFilterButton.
        missingId: {
            id = R.id.idContainer;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if(container == null) break missingId;
            id = R.id.idSearchInput;
            AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if(searchInput == null) break missingId;
            id = R.id.idStartGuideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if(startGuideline == null) break missingId;
            id = R.id.idEndGuideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if(endGuideline == null) break missingId;
            id = R.id.idClearButton;
            AppCompatImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if(clearButton == null) break missingId;
            id = R.id.idFilterButton;
            AppCompatImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
            if(filterButton == null) break missingId;
            id = R.id.idChipsRow;
            LinearLayout chipsRow = ViewBindings.findChildViewById(rootView, id);
            if(chipsRow == null) break missingId;
            id = R.id.idResultsList;
            RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
            if(resultsList == null) break missingId;
            id = R.id.idEmptyText;
            MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if(emptyText == null) break missingId;
            id = R.id.idInfoText;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            // The final check is reversed: a null infoText falls out of the block with id =
            // R.id.idInfoText, and only a non-null one reaches the constructor.
            if(infoText != null) {
                return new SearchBarBinding((ConstraintLayout)rootView, container, searchInput, startGuideline,
                        endGuideline, clearButton, filterButton, chipsRow, resultsList, emptyText, infoText);
            }
        }
        // id holds the first required view that was not found
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
