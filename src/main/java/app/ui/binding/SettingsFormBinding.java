/*
 * Gives typed, direct access to the views of the layout_settings_form layout beneath its
 * ScrollView root, including one nested binding. inflate creates the root and passes it to bind.
 * bind first wraps the view at resourceIdInclude in a LinearItemBinding, then resolves nine more
 * children by ID, throwing NullPointerException naming the first absent one. Only bind calls the
 * private constructor, so every public field of a returned binding is non-null.
 */
package app.ui.binding;

import digital.neobank.databinding.LinearItemBinding;
import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;


public final class SettingsFormBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Holds a binding object rather than a view. The sub-tree's views are reached through
     * LinearItemBinding's own fields.
     */
    @NonNull
    public final LinearItemBinding toolbarBinding;

    /**
     * Bound from resourceIdFooterLayout, the ID ProfileDetailsBinding uses for a RelativeLayout.
     * Lookups are scoped to the root passed to bind, so the reuse does not clash.
     */
    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final MaterialTextView titleTextView;

    @NonNull
    public final MaterialButton applyButton;

    @NonNull
    public final MaterialCheckBox rulesCheckBox;

    @NonNull
    public final LinearLayout termsContainer;

    @NonNull
    public final MaterialTextView termsMeTextView;

    @NonNull
    public final MaterialTextView termsTextView;

    @NonNull
    public final RecyclerView supportRecyclerView;

    /**
     * Bound from resourceIdDescriptionText, an ID ButtonListBinding also uses in its own layout.
     */
    @NonNull
    public final MaterialTextView operatingTextView;

    /**
     * Stores the views unchecked. Because the constructor is private, the guarantees on the fields
     * come from bind's lookups.
     */
    private SettingsFormBinding(
            @NonNull ScrollView rootView,
            @NonNull LinearItemBinding toolbarBinding,
            @NonNull ConstraintLayout formLayout,
            @NonNull MaterialTextView titleTextView,
            @NonNull MaterialButton applyButton,
            @NonNull MaterialCheckBox rulesCheckBox,
            @NonNull LinearLayout termsContainer,
            @NonNull MaterialTextView termsMeTextView,
            @NonNull MaterialTextView termsTextView,
            @NonNull RecyclerView supportRecyclerView,
            @NonNull MaterialTextView operatingTextView) {
        this.rootView = rootView;
        this.toolbarBinding = toolbarBinding;
        this.formLayout = formLayout;
        this.titleTextView = titleTextView;
        this.applyButton = applyButton;
        this.rulesCheckBox = rulesCheckBox;
        this.termsContainer = termsContainer;
        this.termsMeTextView = termsMeTextView;
        this.termsTextView = termsTextView;
        this.supportRecyclerView = supportRecyclerView;
        this.operatingTextView = operatingTextView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the ScrollView root's layout_ attributes produce no layout
     * params. Use the three-argument form when a container is known.
     */
    @NonNull
    public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsFormBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself. Passing true would
        // return parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(
                R.layout.layout_settings_form,
                parent,
                false
        );

        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static SettingsFormBinding bind(@NonNull View rootView) {
        int toolbarBindingId = R.id.resourceIdInclude;
        LinearItemBinding toolbarBinding;
        // The included view is found without a cast and then handed to LinearItemBinding.bind. Any
        // exception thrown there propagates out of this bind before formLayout or later views are
        // checked.
        View toolbarBindingView = ViewBindings.findChildViewById(
                rootView,
                toolbarBindingId
        );
        if (toolbarBindingView != null) {
            toolbarBinding = LinearItemBinding.bind(toolbarBindingView);
        } else {
            // Same outcome as the other checks, written as if/else: if the included view is
            // absent, bind throws with its resource name.
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(toolbarBindingId)
            );
        }

        int formLayoutId = R.id.resourceIdFooterLayout;
        // Each cast happens before its null check. A view of another class under the ID fails with
        // ClassCastException rather than the missing-view message.
        ConstraintLayout formLayout = (ConstraintLayout) ViewBindings.findChildViewById(
                rootView,
                formLayoutId
        );
        if (formLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(formLayoutId)
            );
        }

        int titleTextViewId = R.id.resourceIdHeader;
        MaterialTextView titleTextView = (MaterialTextView) ViewBindings.findChildViewById(
                rootView,
                titleTextViewId
        );
        if (titleTextView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(titleTextViewId)
            );
        }

        int applyButtonId = R.id.resourceIdApplyButton;
        MaterialButton applyButton = (MaterialButton) ViewBindings.findChildViewById(
                rootView,
                applyButtonId
        );
        if (applyButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(applyButtonId)
            );
        }

        int rulesCheckBoxId = R.id.resourceIdRulesCheckBox;
        MaterialCheckBox rulesCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(
                rootView,
                rulesCheckBoxId
        );
        if (rulesCheckBox == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(rulesCheckBoxId)
            );
        }

        int termsContainerId = R.id.resourceIdExtra;
        LinearLayout termsContainer = (LinearLayout) ViewBindings.findChildViewById(
                rootView,
                termsContainerId
        );
        if (termsContainer == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(termsContainerId)
            );
        }

        int termsMeTextViewId = R.id.resourceIdTermsMeText;
        // termsMeTextView and termsTextView sit at separate IDs and are checked in that order,
        // both after termsContainer. bind does not check that they lie inside it.
        MaterialTextView termsMeTextView = (MaterialTextView) ViewBindings.findChildViewById(
                rootView,
                termsMeTextViewId
        );
        if (termsMeTextView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(termsMeTextViewId)
            );
        }

        int termsTextViewId = R.id.resourceIdTermsText;
        MaterialTextView termsTextView = (MaterialTextView) ViewBindings.findChildViewById(
                rootView,
                termsTextViewId
        );
        if (termsTextView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(termsTextViewId)
            );
        }

        int supportRecyclerViewId = R.id.resourceIdList;
        // findChildViewById searches recursively under each direct child of the root, so the list
        // is found however deeply the layout nests it.
        RecyclerView supportRecyclerView = (RecyclerView) ViewBindings.findChildViewById(
                rootView,
                supportRecyclerViewId
        );
        if (supportRecyclerView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(supportRecyclerViewId)
            );
        }

        int operatingTextViewId = R.id.resourceIdDescriptionText;
        MaterialTextView operatingTextView = (MaterialTextView) ViewBindings.findChildViewById(
                rootView,
                operatingTextViewId
        );
        if (operatingTextView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(operatingTextViewId)
            );
        }

        // The root is cast rather than searched for, because the lookups cover only descendants. A
        // root that is not a ScrollView fails here with ClassCastException.
        return new SettingsFormBinding(
                (ScrollView) rootView,
                toolbarBinding,
                formLayout,
                titleTextView,
                applyButton,
                rulesCheckBox,
                termsContainer,
                termsMeTextView,
                termsTextView,
                supportRecyclerView,
                operatingTextView
        );
    }
}
