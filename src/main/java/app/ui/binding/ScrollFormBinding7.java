/*
 * Binds a form layout whose root is a NestedScrollView to thirty typed, non-null fields: a button,
 * a check box, a title, three dividers, two icons and twenty-two labels. Both inflate overloads
 * lead to bind. bind resolves each child by ID in a fixed order, throws for the first one absent,
 * and only then casts the root and builds the object. The instance has no state beyond these final
 * references, so it can be kept for as long as the view tree it points into.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds only references into one inflated tree. Two bindings made from separate inflations point
 * at different views, even though their IDs match.
 */
public final class ScrollFormBinding7 implements ViewBinding {
    /**
     * The scroll view that bind was given, exposed only through getRoot.
     */
    @NonNull
    private final NestedScrollView rootScroll;

    /**
     * Every public field is final and non-null once construction finishes, because bind throws
     * before reaching the constructor if any lookup fails.
     */
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialCheckBox checkBox;
    @NonNull
    public final MaterialTextView titleText;
    /**
     * The three dividers are plain View references, so only generic View operations are available
     * on them without a cast.
     */
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerMiddle;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final ImageView leadingIcon;
    @NonNull
    public final ImageView trailingIcon;
    /**
     * The twenty-two labels share one type, so nothing at compile time tells them apart. Their
     * meaning comes only from the ID each was resolved from in bind.
     */
    @NonNull
    public final MaterialTextView label1;
    @NonNull
    public final MaterialTextView label2;
    @NonNull
    public final MaterialTextView label3;
    @NonNull
    public final MaterialTextView label4;
    @NonNull
    public final MaterialTextView label5;
    @NonNull
    public final MaterialTextView label6;
    @NonNull
    public final MaterialTextView label7;
    @NonNull
    public final MaterialTextView label8;
    @NonNull
    public final MaterialTextView label9;
    @NonNull
    public final MaterialTextView label10;
    @NonNull
    public final MaterialTextView label11;
    @NonNull
    public final MaterialTextView label12;
    @NonNull
    public final MaterialTextView label13;
    @NonNull
    public final MaterialTextView label14;
    @NonNull
    public final MaterialTextView label15;
    @NonNull
    public final MaterialTextView label16;
    @NonNull
    public final MaterialTextView label17;
    @NonNull
    public final MaterialTextView label18;
    @NonNull
    public final MaterialTextView label19;
    @NonNull
    public final MaterialTextView label20;
    @NonNull
    public final MaterialTextView label21;
    @NonNull
    public final MaterialTextView label22;

    /**
     * The argument list in bind must match this parameter order exactly. Swapping two label
     * arguments would still compile and would silently bind each field to the other's view.
     */
    private ScrollFormBinding7(
            @NonNull NestedScrollView rootScroll,
            @NonNull MaterialButton primaryButton,
            @NonNull MaterialCheckBox checkBox,
            @NonNull MaterialTextView titleText,
            @NonNull View dividerTop,
            @NonNull View dividerMiddle,
            @NonNull View dividerBottom,
            @NonNull ImageView leadingIcon,
            @NonNull ImageView trailingIcon,
            @NonNull MaterialTextView label1,
            @NonNull MaterialTextView label2,
            @NonNull MaterialTextView label3,
            @NonNull MaterialTextView label4,
            @NonNull MaterialTextView label5,
            @NonNull MaterialTextView label6,
            @NonNull MaterialTextView label7,
            @NonNull MaterialTextView label8,
            @NonNull MaterialTextView label9,
            @NonNull MaterialTextView label10,
            @NonNull MaterialTextView label11,
            @NonNull MaterialTextView label12,
            @NonNull MaterialTextView label13,
            @NonNull MaterialTextView label14,
            @NonNull MaterialTextView label15,
            @NonNull MaterialTextView label16,
            @NonNull MaterialTextView label17,
            @NonNull MaterialTextView label18,
            @NonNull MaterialTextView label19,
            @NonNull MaterialTextView label20,
            @NonNull MaterialTextView label21,
            @NonNull MaterialTextView label22
    ) {
        this.rootScroll = rootScroll;
        this.primaryButton = primaryButton;
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        this.label14 = label14;
        this.label15 = label15;
        this.label16 = label16;
        this.label17 = label17;
        this.label18 = label18;
        this.label19 = label19;
        this.label20 = label20;
        this.label21 = label21;
        this.label22 = label22;
    }

    /**
     * Runs thirty lookups, each followed by its own null check, and stops at the first failure. If
     * the layout lacks formLabel9Id and formLabel17Id, the exception names only formLabel9Id, and
     * the second gap shows up only after the first is fixed.
     */
    @NonNull
    public static ScrollFormBinding7 bind(@NonNull View view) {
        // The id variable is reused for every lookup, so the value handed to missingId is always
        // the ID of the check that just failed.
        int id = R.id.primaryButtonId;
        MaterialButton primaryButton = ViewBindings.findChildViewById(view, id);
        if (primaryButton == null) {
            throw missingId(view, id);
        }

        id = R.id.checkBoxId;
        // Assigning to MaterialCheckBox narrows the lookup's generic result. A view with this ID
        // but a different class fails at this assignment with a ClassCastException rather than
        // with the missing-view message.
        MaterialCheckBox checkBox = ViewBindings.findChildViewById(view, id);
        if (checkBox == null) {
            throw missingId(view, id);
        }

        id = R.id.formTitleTextId;
        MaterialTextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw missingId(view, id);
        }

        // The three divider lookups are each checked for null the same way as the text and button
        // lookups, so a missing divider blocks the whole binding.
        id = R.id.dividerTopId;
        View dividerTop = ViewBindings.findChildViewById(view, id);
        if (dividerTop == null) {
            throw missingId(view, id);
        }

        id = R.id.dividerMiddleId;
        View dividerMiddle = ViewBindings.findChildViewById(view, id);
        if (dividerMiddle == null) {
            throw missingId(view, id);
        }

        id = R.id.dividerBottomId;
        View dividerBottom = ViewBindings.findChildViewById(view, id);
        if (dividerBottom == null) {
            throw missingId(view, id);
        }

        id = R.id.leadingIconId;
        ImageView leadingIcon = ViewBindings.findChildViewById(view, id);
        if (leadingIcon == null) {
            throw missingId(view, id);
        }

        id = R.id.trailingIconId;
        ImageView trailingIcon = ViewBindings.findChildViewById(view, id);
        if (trailingIcon == null) {
            throw missingId(view, id);
        }

        // label1 uses sharedLabelId, not a formLabel-style ID, which is why the formLabel
        // numbering below starts at 2. The same ID supplies label4 in AnimatedScrollBinding3, but
        // each bind searches only its own root.
        id = R.id.sharedLabelId;
        MaterialTextView label1 = ViewBindings.findChildViewById(view, id);
        if (label1 == null) {
            throw missingId(view, id);
        }

        // From here each label field takes the formLabel ID with its own number, so label2 through
        // label22 line up with formLabel2Id through formLabel22Id.
        id = R.id.formLabel2Id;
        MaterialTextView label2 = ViewBindings.findChildViewById(view, id);
        if (label2 == null) {
            throw missingId(view, id);
        }

        id = R.id.formLabel3Id;
        MaterialTextView label3 = ViewBindings.findChildViewById(view, id);
        if (label3 == null) {
            throw missingId(view, id);
        }

        id = R.id.formLabel4Id;
        MaterialTextView label4 = ViewBindings.findChildViewById(view, id);
        if (label4 == null) {
            throw missingId(view, id);
        }

        id = R.id.formLabel5Id;
        MaterialTextView label5 = ViewBindings.findChildViewById(view, id);
        if (label5 == null) {
            throw missingId(view, id);
        }

        id = R.id.formLabel6Id;
        MaterialTextView label6 = ViewBindings.findChildViewById(view, id);
        if (label6 == null) {
            throw missingId(view, id);
        }

        id = R.id.formLabel7Id;
        MaterialTextView label7 = ViewBindings.findChildViewById(view, id);
        if (label7 == null) {
            throw missingId(view, id);
        }

        id = R.id.formLabel8Id;
        MaterialTextView label8 = ViewBindings.findChildViewById(view, id);
        if (label8 == null) {
            throw missingId(view, id);
        }

        id = R.id.formLabel9Id;
        MaterialTextView label9 = ViewBindings.findChildViewById(view, id);
        if (label9 == null) {
            throw missingId(view, id);
        }

        id = R.id.formLabel10Id;
        MaterialTextView label10 = ViewBindings.findChildViewById(view, id);
        if (label10 == null) {
            throw missingId(view, id);
        }

        id = R.id.formLabel11Id;
        MaterialTextView label11 = ViewBindings.findChildViewById(view, id);
        if (label11 == null) {
            throw missingId(view, id);
        }

        id = R.id.formLabel12Id;
        MaterialTextView label12 = ViewBindings.findChildViewById(view, id);
        if (label12 == null) {
            throw missingId(view, id);
        }

        id = R.id.formLabel13Id;
        MaterialTextView label13 = ViewBindings.findChildViewById(view, id);
        if (label13 == null) {
            throw missingId(view, id);
        }

        id = R.id.formLabel14Id;
        MaterialTextView label14 = ViewBindings.findChildViewById(view, id);
        if (label14 == null) {
            throw missingId(view, id);
        }

        id = R.id.formLabel15Id;
        MaterialTextView label15 = ViewBindings.findChildViewById(view, id);
        if (label15 == null) {
            throw missingId(view, id);
        }

        id = R.id.formLabel16Id;
        MaterialTextView label16 = ViewBindings.findChildViewById(view, id);
        if (label16 == null) {
            throw missingId(view, id);
        }

        id = R.id.formLabel17Id;
        MaterialTextView label17 = ViewBindings.findChildViewById(view, id);
        if (label17 == null) {
            throw missingId(view, id);
        }

        id = R.id.formLabel18Id;
        MaterialTextView label18 = ViewBindings.findChildViewById(view, id);
        if (label18 == null) {
            throw missingId(view, id);
        }

        id = R.id.formLabel19Id;
        MaterialTextView label19 = ViewBindings.findChildViewById(view, id);
        if (label19 == null) {
            throw missingId(view, id);
        }

        id = R.id.formLabel20Id;
        MaterialTextView label20 = ViewBindings.findChildViewById(view, id);
        if (label20 == null) {
            throw missingId(view, id);
        }

        id = R.id.formLabel21Id;
        MaterialTextView label21 = ViewBindings.findChildViewById(view, id);
        if (label21 == null) {
            throw missingId(view, id);
        }

        // This is the last lookup. Reaching the constructor means all thirty children were found.
        id = R.id.formLabel22Id;
        MaterialTextView label22 = ViewBindings.findChildViewById(view, id);
        if (label22 == null) {
            throw missingId(view, id);
        }

        // The root cast comes after every child check, so a root that is not a NestedScrollView
        // fails with a ClassCastException only once all thirty children have been found.
        return new ScrollFormBinding7(
                (NestedScrollView) view,
                primaryButton,
                checkBox,
                titleText,
                dividerTop,
                dividerMiddle,
                dividerBottom,
                leadingIcon,
                trailingIcon,
                label1,
                label2,
                label3,
                label4,
                label5,
                label6,
                label7,
                label8,
                label9,
                label10,
                label11,
                label12,
                label13,
                label14,
                label15,
                label16,
                label17,
                label18,
                label19,
                label20,
                label21,
                label22
        );
    }

    /**
     * Builds the exception without throwing it, so each call site can use throw and the compiler
     * treats the branch as finished. The message appends the ID's package:type/entry name from
     * getResourceName.
     */
    private static NullPointerException missingId(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ScrollFormBinding7 inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, which leaves the root without parent
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollFormBinding7 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false makes inflate return the form's own root instead of the parent, which bind needs
        // because it casts and searches that root.
        View view = inflater.inflate(
                R.layout.scroll_form_layout,
                parent,
                false
        );

        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }

        // bind runs after the view has been attached. If a child is missing, the exception
        // propagates, but the view stays added to the parent.
        return bind(view);
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        // Returns the same scroll view instance that bind captured, on every call.
        return rootScroll;
    }
}
