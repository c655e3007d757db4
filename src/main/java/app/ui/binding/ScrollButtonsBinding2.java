/*
 * Binds R.layout.layout_scroll_buttons. bind fetches two buttons and an image by ID and exposes
 * the NestedScrollView root twice, once through getRoot() and once as scrollContainer. A missing
 * child ID makes bind throw NullPointerException naming that ID, and inflate only builds the tree
 * and delegates to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;


import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollButtonsBinding2 implements ViewBinding {
    @androidx.annotation.NonNull
    private final NestedScrollView root;

    
    @androidx.annotation.NonNull
    public final MaterialButton firstButton;
    
    @androidx.annotation.NonNull
    public final MaterialButton secondButton;
    
    /**
     * Typed as the platform ImageView, so any subclass under idScrollButtonsImage passes the cast.
     */
    @androidx.annotation.NonNull
    public final ImageView imageView;
    
    /**
     * The same object as root: bind assigns the view it was passed here, with no ID lookup.
     */
    @androidx.annotation.NonNull
    public final NestedScrollView scrollContainer;

    private ScrollButtonsBinding2(@androidx.annotation.NonNull NestedScrollView root,
                                @androidx.annotation.NonNull MaterialButton firstButton,
@androidx.annotation.NonNull MaterialButton secondButton,
@androidx.annotation.NonNull ImageView imageView,
@androidx.annotation.NonNull NestedScrollView scrollContainer
    ) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.imageView = imageView;
        this.scrollContainer = scrollContainer;
    }

    @androidx.annotation.NonNull
    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static ScrollButtonsBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent and no attaching; the root comes back detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ScrollButtonsBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the layout root is returned. The addView below does the
        // attaching and needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.layout_scroll_buttons, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @androidx.annotation.NonNull
    public static ScrollButtonsBinding2 bind(@androidx.annotation.NonNull View view) {
        int id;
        
        id = R.id.idScrollButtonsFirstButton;
        // The first missing ID ends bind, and its resource name goes into the exception message.
        MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (firstButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idScrollButtonsSecondButton;
        MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (secondButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idScrollButtonsImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // There is no lookup for the scroll container; the root itself is cast. A root that is not
        // a NestedScrollView therefore fails here with ClassCastException, after the three
        // children were found.
        NestedScrollView scrollContainer = (NestedScrollView) view;
        return new ScrollButtonsBinding2((NestedScrollView) view,
            firstButton,
secondButton,
imageView,
scrollContainer
        );
    }
}
