/*
 * Gives typed access to the form10 layout, a NestedScrollView with sixteen required children.
 * These are two buttons, two check boxes, two edit texts with two input layouts, a RecyclerView,
 * two plain dividers and five text views. inflate creates the layout and calls bind. bind checks
 * the children one by one in declaration order and constructs the object only when all are
 * present. Otherwise it throws naming the first absent id. Fields are final, so a binding keeps
 * the same view references for its whole life.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;


public final class FormBinding10 implements ViewBinding {

    /**
     * Private; callers reach it through getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The first view looked up. A layout lacking it is reported as missing form_button no matter
     * what else is absent.
     */
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialButton secondButton;

    /**
     * Cast to MaterialCheckBox. A different class at this id throws ClassCastException in bind
     * instead of the missing-view exception.
     */
    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final MaterialCheckBox secondCheckBox;

    /**
     * Found by its own id anywhere under the root. bind does not check that it sits inside
     * inputLayout.
     */
    @NonNull
    public final TextInputEditText inputEditText;

    @NonNull
    public final TextInputEditText secondInputEditText;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * A RecyclerView found by id. bind sets no adapter or layout manager, so callers must
     * configure it before it shows items.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Looked up as a plain View without a cast, so only its absence can fail bind.
     */
    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    /**
     * Cast to TextInputLayout and looked up after both edit texts and dividers, so a missing edit
     * text is reported before a missing layout.
     */
    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final MaterialTextView labelText;

    @NonNull
    public final MaterialTextView summaryText;

    @NonNull
    public final MaterialTextView captionText;

    /**
     * The last lookup. Reaching it means the other fifteen children were all found.
     */
    @NonNull
    public final MaterialTextView footerText;

    /**
     * Private; only bind calls it, always with all sixteen references found.
     */
    private FormBinding10(
            @NonNull final NestedScrollView rootView,
            @NonNull final MaterialButton button,
            @NonNull final MaterialButton secondButton,
            @NonNull final MaterialCheckBox checkBox,
            @NonNull final MaterialCheckBox secondCheckBox,
            @NonNull final TextInputEditText inputEditText,
            @NonNull final TextInputEditText secondInputEditText,
            @NonNull final MaterialTextView titleText,
            @NonNull final RecyclerView recyclerView,
            @NonNull final View firstDivider,
            @NonNull final View secondDivider,
            @NonNull final TextInputLayout inputLayout,
            @NonNull final TextInputLayout secondInputLayout,
            @NonNull final MaterialTextView labelText,
            @NonNull final MaterialTextView summaryText,
            @NonNull final MaterialTextView captionText,
            @NonNull final MaterialTextView footerText
    ) {
        this.rootView = rootView;
        this.button = button;
        this.secondButton = secondButton;
        this.checkBox = checkBox;
        this.secondCheckBox = secondCheckBox;
        this.inputEditText = inputEditText;
        this.secondInputEditText = secondInputEditText;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.inputLayout = inputLayout;
        this.secondInputLayout = secondInputLayout;
        this.labelText = labelText;
        this.summaryText = summaryText;
        this.captionText = captionText;
        this.footerText = footerText;
    }

    /**
     * id is reassigned before each lookup, so when a lookup returns null, control leaves the
     * nested ifs with id naming that view. Example: if the two buttons, both check boxes and the
     * first edit text exist but form_second_input_edit_text does not, the sixth lookup fails. id
     * keeps that value, and the exception names it. The later ten lookups never run.
     */
    public static @NonNull FormBinding10 bind(@NonNull View rootView) {
        int id = R.id.form_button;
        // findChildViewById searches the root's descendants, not the root view itself.
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);

        if (button != null) {
            id = R.id.form_second_button;
            MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);

            if (secondButton != null) {
                id = R.id.form_check_box;
                MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);

                if (checkBox != null) {
                    id = R.id.form_second_check_box;
                    MaterialCheckBox secondCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);

                    if (secondCheckBox != null) {
                        id = R.id.form_input_edit_text;
                        TextInputEditText inputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);

                        if (inputEditText != null) {
                            id = R.id.form_second_input_edit_text;
                            TextInputEditText secondInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);

                            if (secondInputEditText != null) {
                                id = R.id.form_title_text;
                                MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

                                if (titleText != null) {
                                    id = R.id.form_recycler_view;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);

                                    if (recyclerView != null) {
                                        id = R.id.form_first_divider;
                                        View firstDivider = ViewBindings.findChildViewById(rootView, id);

                                        if (firstDivider != null) {
                                            id = R.id.form_second_divider;
                                            View secondDivider = ViewBindings.findChildViewById(rootView, id);

                                            if (secondDivider != null) {
                                                id = R.id.form_input_layout;
                                                TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);

                                                if (inputLayout != null) {
                                                    id = R.id.form_second_input_layout;
                                                    TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);

                                                    if (secondInputLayout != null) {
                                                        id = R.id.form_label_text;
                                                        MaterialTextView labelText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

                                                        if (labelText != null) {
                                                            id = R.id.form_summary_text;
                                                            MaterialTextView summaryText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

                                                            if (summaryText != null) {
                                                                id = R.id.form_caption_text;
                                                                MaterialTextView captionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

                                                                if (captionText != null) {
                                                                    id = R.id.form_footer_text;
                                                                    MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

                                                                    if (footerText != null) {
                                                                        // Runs only after all sixteen lookups succeeded. The
                                                                        // root cast throws ClassCastException if the
                                                                        // layout's top view is not a NestedScrollView.
                                                                        return new FormBinding10(
                                                                                (NestedScrollView) rootView,
                                                                                button,
                                                                                secondButton,
                                                                                checkBox,
                                                                                secondCheckBox,
                                                                                inputEditText,
                                                                                secondInputEditText,
                                                                                titleText,
                                                                                recyclerView,
                                                                                firstDivider,
                                                                                secondDivider,
                                                                                inputLayout,
                                                                                secondInputLayout,
                                                                                labelText,
                                                                                summaryText,
                                                                                captionText,
                                                                                footerText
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

        // getResourceName gives a readable package:type/name string for the id left by the failed
        // lookup. It throws Resources.NotFoundException if these resources lack that id.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static @NonNull FormBinding10 inflate(@NonNull final LayoutInflater inflater) {
        // Null container and false: the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    public static @NonNull FormBinding10 inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            final boolean attachToParent
    ) {
        // attachToRoot is false so the returned view is the layout root that bind needs. A given
        // container only provides layout params.
        final View rootView = inflater.inflate(R.layout.form10, container, false);

        // A true attachToParent needs a non-null container, or this throws NullPointerException.
        // Attaching happens before bind, so a bind failure leaves the view attached.
        if (attachToParent) {
            container.addView(rootView);
        }

        return bind(rootView);
    }

    @Override
    public @NonNull NestedScrollView getRoot() {
        // Returns the scroll view passed to the constructor.
        return rootView;
    }
}
