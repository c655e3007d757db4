/*
 * Binds the option sheet layout's views to typed final fields: a header, a confirm button, three
 * radio options with icons and dividers, ten text views and four images. inflate loads
 * R.layout.option_sheet, optionally adds it to a parent, and then calls bind. bind resolves each
 * id in turn and stops with an exception at the first one it cannot find. Only when all lookups
 * succeed does bind cast the root to NestedScrollView and build the instance. The object does not
 * change after construction. It only exposes the views, and any text, checked state or click
 * handling is set by its callers.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * An instance exists only when every listed view was found, so no field is ever null.
 */
public final class OptionSheetBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot. Unlike the detail binding, no public field aliases it.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Typed as plain View, so the layout may use any view class under this id without a
     * ClassCastException in bind.
     */
    @NonNull
    public final View headerView;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final View dividerOne;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final View dividerThree;
    @NonNull
    public final View dividerFour;
    /**
     * These three radio buttons are bound independently. Nothing here groups them or enforces that
     * only one is checked, so that comes from the layout or from caller code.
     */
    @NonNull
    public final MaterialRadioButton optionOne;
    @NonNull
    public final MaterialRadioButton optionTwo;
    @NonNull
    public final MaterialRadioButton optionThree;
    @NonNull
    public final MaterialTextView textOne;
    @NonNull
    public final MaterialTextView textTwo;
    @NonNull
    public final MaterialTextView textThree;
    @NonNull
    public final MaterialTextView textFour;
    @NonNull
    public final MaterialTextView textFive;
    @NonNull
    public final MaterialTextView textSix;
    @NonNull
    public final MaterialTextView textSeven;
    @NonNull
    public final MaterialTextView textEight;
    @NonNull
    public final MaterialTextView textNine;
    @NonNull
    public final MaterialTextView textTen;
    /**
     * Four images sit apart from the three icons. Their ids are distinct from the optionIcon ids,
     * and each field maps to exactly one id in bind.
     */
    @NonNull
    public final AppCompatImageView imageOne;
    @NonNull
    public final AppCompatImageView imageTwo;
    @NonNull
    public final AppCompatImageView imageThree;
    @NonNull
    public final AppCompatImageView imageFour;

    /**
     * The parameter order follows neither the field declarations nor a grouping by type. For
     * example, dividerOne comes between iconTwo and iconThree. bind's argument list must match
     * this order exactly. Many neighbours share a type, so a misordering compiles and misroutes
     * views.
     */
    private OptionSheetBinding(@NonNull NestedScrollView rootView, @NonNull View headerView, @NonNull MaterialButton confirmButton,
            @NonNull MaterialTextView titleText, @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
            @NonNull View dividerOne, @NonNull AppCompatImageView iconThree, @NonNull View dividerTwo,
            @NonNull View dividerThree, @NonNull MaterialRadioButton optionOne, @NonNull MaterialRadioButton optionTwo,
            @NonNull MaterialRadioButton optionThree, @NonNull View dividerFour, @NonNull MaterialTextView textOne,
            @NonNull MaterialTextView textTwo, @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
            @NonNull MaterialTextView textThree, @NonNull AppCompatImageView imageThree, @NonNull AppCompatImageView imageFour,
            @NonNull MaterialTextView textFour, @NonNull MaterialTextView textFive, @NonNull MaterialTextView textSix,
            @NonNull MaterialTextView textSeven, @NonNull MaterialTextView textEight, @NonNull MaterialTextView textNine,
            @NonNull MaterialTextView textTen) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.dividerOne = dividerOne;
        this.iconThree = iconThree;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.dividerFour = dividerFour;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.textThree = textThree;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
    }

    /**
     * With no parent, the layout root's layout_ attributes get no LayoutParams of their own.
     */
    @NonNull
    public static OptionSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Same flow as the one-argument overload, plus an optional manual attach after inflating.
     */
    @NonNull
    public static OptionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout root, which bind
        // needs for its root cast. The parent is still used to create LayoutParams.
        View root = inflater.inflate(R.layout.option_sheet, parent, false);
        // This path requires a non-null parent. A null parent with attachToParent true fails with
        // a NullPointerException here, before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves twenty-seven children of the root in a fixed order. The first absent id throws, so
     * later ids are not checked and one error reveals only one missing view. A view found with a
     * type other than its declared field type throws ClassCastException at the assignment.
     */
    @NonNull
    public static OptionSheetBinding bind(@NonNull View rootView) {
        // Each lookup searches only descendants of rootView, never rootView itself.
        int id = R.id.optionHeaderView;
        View headerView = ViewBindings.findChildViewById(rootView, id);
        // Braced blocks here are equivalent to the one-line checks in the sibling bindings. Each
        // throws the exception that missing builds.
        if (headerView == null) {
            throw missing(rootView, id);
        }
        id = R.id.optionConfirmButton;
        MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.optionTitleText;
        MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw missing(rootView, id);
        }
        id = R.id.optionIconOne;
        AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
        if (iconOne == null) {
            throw missing(rootView, id);
        }
        id = R.id.optionIconTwo;
        AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
        if (iconTwo == null) {
            throw missing(rootView, id);
        }
        id = R.id.optionDividerOne;
        View dividerOne = ViewBindings.findChildViewById(rootView, id);
        if (dividerOne == null) {
            throw missing(rootView, id);
        }
        id = R.id.optionIconThree;
        AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
        if (iconThree == null) {
            throw missing(rootView, id);
        }
        id = R.id.optionDividerTwo;
        View dividerTwo = ViewBindings.findChildViewById(rootView, id);
        if (dividerTwo == null) {
            throw missing(rootView, id);
        }
        id = R.id.optionDividerThree;
        View dividerThree = ViewBindings.findChildViewById(rootView, id);
        if (dividerThree == null) {
            throw missing(rootView, id);
        }
        // The resource id name matches the field name, unlike the other ids, which are all
        // prefixed with option plus a role.
        id = R.id.optionOne;
        MaterialRadioButton optionOne = ViewBindings.findChildViewById(rootView, id);
        if (optionOne == null) {
            throw missing(rootView, id);
        }
        id = R.id.optionTwo;
        MaterialRadioButton optionTwo = ViewBindings.findChildViewById(rootView, id);
        if (optionTwo == null) {
            throw missing(rootView, id);
        }
        id = R.id.optionThree;
        MaterialRadioButton optionThree = ViewBindings.findChildViewById(rootView, id);
        if (optionThree == null) {
            throw missing(rootView, id);
        }
        id = R.id.optionDividerFour;
        View dividerFour = ViewBindings.findChildViewById(rootView, id);
        if (dividerFour == null) {
            throw missing(rootView, id);
        }
        id = R.id.optionTextOne;
        MaterialTextView textOne = ViewBindings.findChildViewById(rootView, id);
        if (textOne == null) {
            throw missing(rootView, id);
        }
        id = R.id.optionTextTwo;
        MaterialTextView textTwo = ViewBindings.findChildViewById(rootView, id);
        if (textTwo == null) {
            throw missing(rootView, id);
        }
        id = R.id.optionImageOne;
        AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
        if (imageOne == null) {
            throw missing(rootView, id);
        }
        id = R.id.optionImageTwo;
        AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
        if (imageTwo == null) {
            throw missing(rootView, id);
        }
        id = R.id.optionTextThree;
        MaterialTextView textThree = ViewBindings.findChildViewById(rootView, id);
        if (textThree == null) {
            throw missing(rootView, id);
        }
        id = R.id.optionImageThree;
        AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
        if (imageThree == null) {
            throw missing(rootView, id);
        }
        id = R.id.optionImageFour;
        AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
        if (imageFour == null) {
            throw missing(rootView, id);
        }
        id = R.id.optionTextFour;
        MaterialTextView textFour = ViewBindings.findChildViewById(rootView, id);
        if (textFour == null) {
            throw missing(rootView, id);
        }
        id = R.id.optionTextFive;
        MaterialTextView textFive = ViewBindings.findChildViewById(rootView, id);
        if (textFive == null) {
            throw missing(rootView, id);
        }
        id = R.id.optionTextSix;
        MaterialTextView textSix = ViewBindings.findChildViewById(rootView, id);
        if (textSix == null) {
            throw missing(rootView, id);
        }
        id = R.id.optionTextSeven;
        MaterialTextView textSeven = ViewBindings.findChildViewById(rootView, id);
        if (textSeven == null) {
            throw missing(rootView, id);
        }
        id = R.id.optionTextEight;
        MaterialTextView textEight = ViewBindings.findChildViewById(rootView, id);
        if (textEight == null) {
            throw missing(rootView, id);
        }
        id = R.id.optionTextNine;
        MaterialTextView textNine = ViewBindings.findChildViewById(rootView, id);
        if (textNine == null) {
            throw missing(rootView, id);
        }
        id = R.id.optionTextTen;
        MaterialTextView textTen = ViewBindings.findChildViewById(rootView, id);
        if (textTen == null) {
            throw missing(rootView, id);
        }

        // The cast comes only after every lookup has succeeded. A root that is not a
        // NestedScrollView therefore surfaces as ClassCastException only when the layout is
        // otherwise complete.
        return new OptionSheetBinding((NestedScrollView) rootView, headerView, confirmButton, titleText, iconOne, iconTwo,
                dividerOne, iconThree, dividerTwo, dividerThree, optionOne, optionTwo, optionThree, dividerFour,
                textOne, textTwo, imageOne, imageTwo, textThree, imageThree, imageFour, textFour, textFive, textSix,
                textSeven, textEight, textNine, textTen);
    }

    /**
     * Builds, but does not throw, a NullPointerException naming the resource, such as
     * package:id/optionTextTen. getResourceName resolves the id through the root's Resources.
     */
    @NonNull
    private static NullPointerException missing(@NonNull View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }

    /**
     * Returns the same root that bind received, typed as NestedScrollView.
     */
    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
