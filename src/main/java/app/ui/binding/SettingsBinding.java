/*
 * Binds the settings layout, a NestedScrollView root holding eighteen required views. These are
 * three buttons, a TextInputEditText, a TextInputLayout, an icon, an item list, a RelativeLayout
 * container, a switch, five text views and four plain views. The inflate overloads inflate
 * settings_layout and pass the root to bind. bind resolves the children one by one in a fixed
 * order and calls the private constructor only when all were found, so every public field is final
 * and never null.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;


public final class SettingsBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView because bind casts the given root to it; any other root type
     * throws ClassCastException once every child has been found.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Three fields of the same button type, told apart only by their ids, so the constructor's
     * argument order must match its parameters exactly.
     */
    @NonNull
    public final MaterialButton idSaveButton;
    @NonNull
    public final MaterialButton idCancelButton;
    @NonNull
    public final MaterialButton idDeleteButton;
    /**
     * Kept as plain View, like the three divider fields, so no cast is applied and any view
     * carrying the id is accepted.
     */
    @NonNull
    public final View idSeparator;
    /**
     * Found and stored separately from idInputLayout; each has its own id and lookup, and neither
     * is derived from the other.
     */
    @NonNull
    public final TextInputEditText idSearchInput;
    @NonNull
    public final AppCompatImageView idIconImage;
    @NonNull
    public final RecyclerView idItemList;
    @NonNull
    public final RelativeLayout idContainer;
    /**
     * One of five MaterialTextView fields; mixing up two of them in the constructor call would
     * compile and bind the wrong text.
     */
    @NonNull
    public final MaterialTextView idTitle;
    @NonNull
    public final SwitchMaterial idToggle;
    @NonNull
    public final MaterialTextView idLabel;
    @NonNull
    public final MaterialTextView idValueText;
    @NonNull
    public final TextInputLayout idInputLayout;
    @NonNull
    public final MaterialTextView idHintText;
    @NonNull
    public final MaterialTextView idDescriptionText;
    @NonNull
    public final View idFirstDivider;
    @NonNull
    public final View idSecondDivider;
    @NonNull
    public final View idThirdDivider;

    private SettingsBinding(
            @NonNull NestedScrollView rootView,
            @NonNull MaterialButton idSaveButton,
            @NonNull MaterialButton idCancelButton,
            @NonNull MaterialButton idDeleteButton,
            @NonNull View idSeparator,
            @NonNull TextInputEditText idSearchInput,
            @NonNull AppCompatImageView idIconImage,
            @NonNull RecyclerView idItemList,
            @NonNull RelativeLayout idContainer,
            @NonNull MaterialTextView idTitle,
            @NonNull SwitchMaterial idToggle,
            @NonNull MaterialTextView idLabel,
            @NonNull MaterialTextView idValueText,
            @NonNull TextInputLayout idInputLayout,
            @NonNull MaterialTextView idHintText,
            @NonNull MaterialTextView idDescriptionText,
            @NonNull View idFirstDivider,
            @NonNull View idSecondDivider,
            @NonNull View idThirdDivider
    ) {

        this.rootView = rootView;
        this.idSaveButton = idSaveButton;
        this.idCancelButton = idCancelButton;
        this.idDeleteButton = idDeleteButton;
        this.idSeparator = idSeparator;
        this.idSearchInput = idSearchInput;
        this.idIconImage = idIconImage;
        this.idItemList = idItemList;
        this.idContainer = idContainer;
        this.idTitle = idTitle;
        this.idToggle = idToggle;
        this.idLabel = idLabel;
        this.idValueText = idValueText;
        this.idInputLayout = idInputLayout;
        this.idHintText = idHintText;
        this.idDescriptionText = idDescriptionText;
        this.idFirstDivider = idFirstDivider;
        this.idSecondDivider = idSecondDivider;
        this.idThirdDivider = idThirdDivider;
    }

    /**
     * Returns the scroll view itself, not a child, so callers place the whole settings tree
     * through it.
     */
    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the caller adds getRoot to a container itself.
     */
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Builds the tree and binds it. When attachToParent is true the view is added before bind
     * runs, so a failed lookup leaves it already in the parent.
     */
    @NonNull
    public static SettingsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {

        // The inflater is never allowed to attach, so it always returns the layout root that bind
        // casts; attaching is handled just after.
        View view = inflater.inflate(
                R.layout.settings_layout,
                parent,
                false
        );

        // With attachToParent true the parent must be non-null, because addView is called on it
        // unchecked.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Runs eighteen lookups, each nested inside the success of the one before. The first null ends
     * the search, and later ids are never looked up.
     */
    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {

        int id;

        // id is reassigned before each lookup and read only by the exception, which therefore
        // names the first missing view. With the three buttons and the separator found but
        // idSearchInput absent, the message names idSearchInput and the other thirteen lookups are
        // skipped.
        id = R.id.idSaveButton;
        MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (saveButton != null) {
            id = R.id.idCancelButton;
            MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                id = R.id.idDeleteButton;
                MaterialButton deleteButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (deleteButton != null) {
                    id = R.id.idSeparator;
                    View separator = ViewBindings.findChildViewById(rootView, id);
                    if (separator != null) {
                        id = R.id.idSearchInput;
                        TextInputEditText idSearchInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                        if (idSearchInput != null) {
                            id = R.id.idIconImage;
                            AppCompatImageView idIconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (idIconImage != null) {
                                id = R.id.idItemList;
                                RecyclerView idItemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (idItemList != null) {
                                    id = R.id.idContainer;
                                    // The container must be a RelativeLayout; a view of another
                                    // type with this id throws ClassCastException rather than
                                    // falling through to the missing-view message.
                                    RelativeLayout idContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (idContainer != null) {
                                        // The title is the first of the five text views searched,
                                        // so a layout missing it reports idTitle even if other
                                        // text views are also absent.
                                        id = R.id.idTitle;
                                        MaterialTextView idTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (idTitle != null) {
                                            id = R.id.idToggle;
                                            SwitchMaterial idToggle = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
                                            if (idToggle != null) {
                                                id = R.id.idLabel;
                                                MaterialTextView idLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (idLabel != null) {
                                                    id = R.id.idValueText;
                                                    MaterialTextView idValueText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (idValueText != null) {
                                                        id = R.id.idInputLayout;
                                                        // The input layout is looked up after the value text
                                                        // and before the hint text. Changing this order only
                                                        // changes which view a failure reports, not the
                                                        // result when all are present.
                                                        TextInputLayout idInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (idInputLayout != null) {
                                                            id = R.id.idHintText;
                                                            MaterialTextView idHintText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (idHintText != null) {
                                                                id = R.id.idDescriptionText;
                                                                MaterialTextView idDescriptionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (idDescriptionText != null) {
                                                                    id = R.id.idFirstDivider;
                                                                    // The three dividers come last, and every field is
                                                                    // required, so a layout lacking only idThirdDivider
                                                                    // still fails after all earlier lookups succeed.
                                                                    View idFirstDivider = ViewBindings.findChildViewById(rootView, id);
                                                                    if (idFirstDivider != null) {
                                                                        id = R.id.idSecondDivider;
                                                                        View idSecondDivider = ViewBindings.findChildViewById(rootView, id);
                                                                        if (idSecondDivider != null) {
                                                                            id = R.id.idThirdDivider;
                                                                            View idThirdDivider = ViewBindings.findChildViewById(rootView, id);
                                                                            if (idThirdDivider != null) {

                                                                                // Arguments mirror the constructor's parameter
                                                                                // order. With five text views, four plain views and
                                                                                // three buttons sharing types, that order is what
                                                                                // ties each field to its id.
                                                                                return new SettingsBinding(
                                                                                        (NestedScrollView) rootView,
                                                                                        saveButton,
                                                                                        cancelButton,
                                                                                        deleteButton,
                                                                                        separator,
                                                                                        idSearchInput,
                                                                                        idIconImage,
                                                                                        idItemList,
                                                                                        idContainer,
                                                                                        idTitle,
                                                                                        idToggle,
                                                                                        idLabel,
                                                                                        idValueText,
                                                                                        idInputLayout,
                                                                                        idHintText,
                                                                                        idDescriptionText,
                                                                                        idFirstDivider,
                                                                                        idSecondDivider,
                                                                                        idThirdDivider
                                                                                );
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a null lookup; the message appends the resource name of id, the view
        // that was searched last.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(id)
                )
        );
    }
}
