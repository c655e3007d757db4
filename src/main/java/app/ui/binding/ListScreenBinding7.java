/*
 * Gives typed access to the list_screen_layout tree: a LinearLayout root with a button bar, a
 * search field with a clear button, a RecyclerView in a container, two dividers and two text
 * views. inflate produces the views and forwards them to bind, which checks eleven children by id
 * one after another and only then builds the object through the private constructor. The first
 * child that cannot be found stops binding with a NullPointerException naming its id, so a
 * returned instance has every field set. footerLayout is not a looked-up child but the root
 * itself.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Each public field is final and assigned once in the constructor, so the references stay fixed
 * for the life of the binding.
 */
public final class ListScreenBinding7 implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final LinearLayout buttonBar;

    @NonNull
    public final EditText searchField;

    @NonNull
    public final AppCompatImageButton clearButton;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final TextView emptyTitle;

    @NonNull
    public final TextView emptyMessage;

    /**
     * Holds the same LinearLayout object as root, since bind fills it from rootView rather than by
     * id.
     */
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Argument order must match the order bind passes them; two Buttons, two Views and two
     * TextViews share types, so swapping adjacent ones would still compile.
     */
    private ListScreenBinding7(@NonNull LinearLayout rootView,
            @NonNull Button firstButton,
            @NonNull Button secondButton,
            @NonNull LinearLayout buttonBar,
            @NonNull EditText searchField,
            @NonNull AppCompatImageButton clearButton,
            @NonNull LinearLayout listContainer,
            @NonNull RecyclerView itemList,
            @NonNull View firstDivider,
            @NonNull View secondDivider,
            @NonNull TextView emptyTitle,
            @NonNull TextView emptyMessage,
            @NonNull LinearLayout footerLayout) {
        this.root = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.buttonBar = buttonBar;
        this.searchField = searchField;
        this.clearButton = clearButton;
        this.listContainer = listContainer;
        this.itemList = itemList;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.emptyTitle = emptyTitle;
        this.emptyMessage = emptyMessage;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListScreenBinding7 inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root receives no layout params from a container and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding7 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false leaves the decision to attach to the check below;
        // parent, when given, only supplies layout params.
        View view = inflater.inflate(R.layout.list_screen_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent here; a null parent with attachToParent true throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ListScreenBinding7 bind(@NonNull View rootView) {
        int viewId;
        // each lookup breaks out with the id of the first missing child
        missingView: {
            // Lookups run in field order, so the first missing id in this sequence is the one
            // reported even if several are absent.
            viewId = R.id.firstButtonId;
            Button firstButton = ViewBindings.findChildViewById(rootView, viewId);
            if (firstButton == null)
                break missingView;
            viewId = R.id.secondButtonId;
            Button secondButton = ViewBindings.findChildViewById(rootView, viewId);
            if (secondButton == null)
                break missingView;
            viewId = R.id.buttonBarId;
            LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, viewId);
            if (buttonBar == null)
                break missingView;
            viewId = R.id.searchFieldId;
            EditText searchField = ViewBindings.findChildViewById(rootView, viewId);
            if (searchField == null)
                break missingView;
            viewId = R.id.clearButtonId;
            AppCompatImageButton clearButton = ViewBindings.findChildViewById(rootView, viewId);
            if (clearButton == null)
                break missingView;
            viewId = R.id.listContainerId;
            LinearLayout listContainer = ViewBindings.findChildViewById(rootView, viewId);
            if (listContainer == null)
                break missingView;
            viewId = R.id.itemListId;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, viewId);
            if (itemList == null)
                break missingView;
            viewId = R.id.firstDividerId;
            View firstDivider = ViewBindings.findChildViewById(rootView, viewId);
            if (firstDivider == null)
                break missingView;
            viewId = R.id.secondDividerId;
            View secondDivider = ViewBindings.findChildViewById(rootView, viewId);
            if (secondDivider == null)
                break missingView;
            viewId = R.id.emptyTitleId;
            TextView emptyTitle = ViewBindings.findChildViewById(rootView, viewId);
            if (emptyTitle == null)
                break missingView;
            viewId = R.id.emptyMessageId;
            TextView emptyMessage = ViewBindings.findChildViewById(rootView, viewId);
            if (emptyMessage == null)
                break missingView;
            // Taken after all eleven lookups pass; if the root is not a LinearLayout this cast
            // throws ClassCastException instead of the missing-view error.
            LinearLayout footerLayout = (LinearLayout) rootView;
            return new ListScreenBinding7((LinearLayout) rootView, firstButton, secondButton, buttonBar, searchField,
                    clearButton, listContainer, itemList
                    , firstDivider, secondDivider
                    , emptyTitle, emptyMessage,
                    footerLayout);
        }
        // Example: if firstButtonId and secondButtonId resolve but buttonBarId does not, viewId is
        // buttonBarId here and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: "
                + missingId);
    }
}
