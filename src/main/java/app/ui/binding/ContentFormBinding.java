/*
 * Maps the layout_content_form layout, rooted in a NestedScrollView, onto twelve typed child
 * fields. These are a constraint Group, two image views, a button, a text input with its layout, a
 * RecyclerView, four text views and a plain separator View. inflate creates the tree and calls
 * bind, which looks up the twelve children one after another. It either builds the holder through
 * the private constructor or throws NullPointerException naming the first id that was not found.
 * The root itself is reachable only through getRoot.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ContentFormBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * Group is a ConstraintLayout helper that is itself a view with an id. It is therefore looked
     * up like the other children, even though it only references other views.
     */
    @NonNull
    public final Group groupContent;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final MaterialTextView headerText;

    /**
     * Filled from the view with id idCaptionText, while captionText comes from idFormCaption.
     */
    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView captionText;

    @NonNull
    public final AppCompatImageView secondaryIcon;

    @NonNull
    public final MaterialTextView detailText;

    /**
     * Typed as a plain View, so any view class in the layout satisfies this field.
     */
    @NonNull
    public final View separatorView;

    /**
     * The parameter order differs from the field declaration order, and bind passes arguments in
     * this constructor's order. Reordering either side must be done together: swapping two
     * parameters of the same type would still compile.
     */
    private ContentFormBinding(@NonNull NestedScrollView rootView, @NonNull Group groupContent,
            @NonNull AppCompatImageView iconImage, @NonNull MaterialButton actionButton,
            @NonNull TextInputEditText inputField, @NonNull AppCompatImageView secondaryIcon,
            @NonNull RecyclerView itemList, @NonNull MaterialTextView headerText,
            @NonNull TextInputLayout inputLayout, @NonNull MaterialTextView captionText,
            @NonNull MaterialTextView detailText, @NonNull MaterialTextView subtitleText,
            @NonNull View separatorView) {
        this.rootView = rootView;
        this.groupContent = groupContent;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.inputField = inputField;
        this.secondaryIcon = secondaryIcon;
        this.itemList = itemList;
        this.headerText = headerText;
        this.inputLayout = inputLayout;
        this.captionText = captionText;
        this.detailText = detailText;
        this.subtitleText = subtitleText;
        this.separatorView = separatorView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. The explicit addView handles attachment
        // and throws NullPointerException if the parent is null.
        View root = inflater.inflate(R.layout.layout_content_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentFormBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Twelve lookups run in a fixed order from idGroupContent to idSeparatorView. Each writes
        // id first, so a break carries the failing id out. For example, a layout lacking both
        // idItemList and idHeaderText reports idItemList, because it is checked earlier.
        missingId: {
            id = R.id.idGroupContent;
            Group groupContent = ViewBindings.findChildViewById(rootView, id);
            if (groupContent == null) {
                break missingId;
            }

            id = R.id.idIconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.idConfirmButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.idInputField;
            TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.idSecondaryIcon;
            AppCompatImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondaryIcon == null) {
                break missingId;
            }

            id = R.id.idItemList;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.idHeaderText;
            MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.idFormInputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.idFormCaption;
            MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.idDetailText;
            MaterialTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.idCaptionText;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.idSeparatorView;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            // Only reached when all twelve lookups returned non-null. The cast fails with
            // ClassCastException for a root that is not a NestedScrollView.
            return new ContentFormBinding((NestedScrollView) rootView, groupContent, iconImage,
                    actionButton, inputField, secondaryIcon, itemList, headerText, inputLayout,
                    captionText, detailText, subtitleText, separatorView);
        }
        // The numeric id is resolved to its resource name, so the exception message ends in
        // something like id/idInputField rather than showing an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
