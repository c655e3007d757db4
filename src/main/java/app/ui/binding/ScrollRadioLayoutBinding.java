/*
 * Binds the scroll_radio_layout resource to typed references for a confirm button, an options
 * container, an icon, two radio buttons, a title and a description. inflate builds the tree and
 * passes the root to bind. bind looks up the seven children by id in order and builds the binding
 * with the root cast to ScrollView. The object only stores references. A missing child causes a
 * NullPointerException whose message is the resource name of that id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollRadioLayoutBinding implements ViewBinding {

    /**
     * Typed as ScrollView, the class the root must have for bind's cast to succeed.
     */
    @androidx.annotation.NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton confirmButton;

    /**
     * A LinearLayout reference. bind checks only that it exists, not which children it holds.
     */
    @NonNull
    public final LinearLayout optionsContainer;

    @NonNull
    public final ImageView icon;

    /**
     * The radio buttons must be MaterialRadioButton instances. Another view class under these ids
     * throws ClassCastException on assignment in bind.
     */
    @NonNull
    public final MaterialRadioButton firstOptionButton;

    @NonNull
    public final MaterialRadioButton secondOptionButton;

    @NonNull
    public final MaterialTextView optionsTitle;

    @NonNull
    public final MaterialTextView optionsDescription;

    /**
     * Private, and called only from bind once all seven lookups have returned views.
     */
    private ScrollRadioLayoutBinding(@androidx.annotation.NonNull ScrollView rootView, @NonNull MaterialButton confirmButton, @NonNull LinearLayout optionsContainer, @NonNull ImageView icon, @NonNull MaterialRadioButton firstOptionButton, @NonNull MaterialRadioButton secondOptionButton, @NonNull MaterialTextView optionsTitle, @NonNull MaterialTextView optionsDescription) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.optionsContainer = optionsContainer;
        this.icon = icon;
        this.firstOptionButton = firstOptionButton;
        this.secondOptionButton = secondOptionButton;
        this.optionsTitle = optionsTitle;
        this.optionsDescription = optionsDescription;
    }

    @Override
    @androidx.annotation.NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollRadioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollRadioLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params without attachment. The branch below attaches only when
        // asked and throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.scroll_radio_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollRadioLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // The button is looked up first, so if the button and other views are all missing,
            // R.id.confirmButton is the one reported.
            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.optionsContainer;
            LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (optionsContainer == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.firstOptionButton;
            MaterialRadioButton firstOptionButton = ViewBindings.findChildViewById(rootView, id);
            if (firstOptionButton == null) {
                break missingId;
            }

            id = R.id.secondOptionButton;
            MaterialRadioButton secondOptionButton = ViewBindings.findChildViewById(rootView, id);
            if (secondOptionButton == null) {
                break missingId;
            }

            id = R.id.optionsTitle;
            MaterialTextView optionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (optionsTitle == null) {
                break missingId;
            }

            id = R.id.optionsDescription;
            MaterialTextView optionsDescription = ViewBindings.findChildViewById(rootView, id);
            if (optionsDescription == null) {
                break missingId;
            }

            // The cast happens after every lookup. A root of another class throws
            // ClassCastException here rather than the missing-id exception.
            return new ScrollRadioLayoutBinding((ScrollView) rootView, confirmButton, optionsContainer, icon,
                    firstOptionButton, secondOptionButton, optionsTitle, optionsDescription);
        }
        // id holds the lookup that broke out of the block. For example, a missing
        // optionsDescription gives a message ending in package:id/optionsDescription.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
