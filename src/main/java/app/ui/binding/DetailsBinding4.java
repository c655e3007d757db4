/*
 * Gives typed access to the sixteen child views of the details layout, whose root is a
 * NestedScrollView. The children are three plain dividers, three icons and ten text views. Each
 * inflate overload creates the layout and ends in bind. bind looks up every child by id in
 * declaration order, then builds the object through the private constructor. If any lookup comes
 * back null, bind throws with the name of the first missing id. A returned instance therefore
 * never holds a missing reference.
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

import com.google.android.material.textview.MaterialTextView;


public final class DetailsBinding4 implements ViewBinding {

    /**
     * Private and reachable only through getRoot, which already returns the NestedScrollView type.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Found as a plain View with no cast, so any view class at this id satisfies bind; only its
     * absence fails.
     */
    @NonNull
    public final View firstDivider;

    /**
     * Also untyped. Its lookup runs second, so it is reported only when the first divider exists.
     */
    @NonNull
    public final View secondDivider;

    /**
     * Cast to AppCompatImageView. Another class at this id makes bind throw ClassCastException
     * rather than the missing-view exception.
     */
    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    /**
     * The last of the three icon lookups. Only after it succeeds do the ten text views get
     * checked.
     */
    @NonNull
    public final AppCompatImageView thirdIcon;

    /**
     * The first of ten MaterialTextView fields, each found by its own id. bind does not check how
     * they relate in the layout.
     */
    @NonNull
    public final MaterialTextView firstText;

    @NonNull
    public final MaterialTextView secondText;

    @NonNull
    public final MaterialTextView thirdText;

    @NonNull
    public final MaterialTextView fourthText;

    @NonNull
    public final MaterialTextView fifthText;

    /**
     * Checked sixth among the texts. Its absence stops bind before the seventh to tenth texts and
     * the footer divider are looked up.
     */
    @NonNull
    public final MaterialTextView sixthText;

    @NonNull
    public final MaterialTextView seventhText;

    @NonNull
    public final MaterialTextView eighthText;

    @NonNull
    public final MaterialTextView ninthText;

    /**
     * The last text checked. If it is missing, the footer divider is never looked up.
     */
    @NonNull
    public final MaterialTextView tenthText;

    /**
     * Looked up last of all, as a plain View. It is reported missing only when all fifteen earlier
     * children exist.
     */
    @NonNull
    public final View footerDivider;

    /**
     * Private; bind is the only caller and always supplies all sixteen references, none null.
     */
    private DetailsBinding4(
            @NonNull final NestedScrollView rootView,
            @NonNull final View firstDivider,
            @NonNull final View secondDivider,
            @NonNull final AppCompatImageView firstIcon,
            @NonNull final AppCompatImageView secondIcon,
            @NonNull final AppCompatImageView thirdIcon,
            @NonNull final MaterialTextView firstText,
            @NonNull final MaterialTextView secondText,
            @NonNull final MaterialTextView thirdText,
            @NonNull final MaterialTextView fourthText,
            @NonNull final MaterialTextView fifthText,
            @NonNull final MaterialTextView sixthText,
            @NonNull final MaterialTextView seventhText,
            @NonNull final MaterialTextView eighthText,
            @NonNull final MaterialTextView ninthText,
            @NonNull final MaterialTextView tenthText,
            @NonNull final View footerDivider
    ) {
        this.rootView = rootView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.footerDivider = footerDivider;
    }

    /**
     * Each nesting level reassigns id and then looks up that view, so id always holds the most
     * recent failed lookup. Example: if the layout has both dividers and the first two icons but
     * no third icon, the fifth lookup returns null. Control skips every remaining level with id
     * equal to details_third_icon, and the message names that view. None of the text lookups run
     * in that case.
     */
    public static @NonNull DetailsBinding4 bind(@NonNull View rootView) {
        int id = R.id.details_first_divider;
        // findChildViewById searches only the root's descendants, so the root view's own id is
        // never matched here.
        View firstDivider = ViewBindings.findChildViewById(rootView, id);

        if (firstDivider != null) {
            id = R.id.details_second_divider;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);

            if (secondDivider != null) {
                id = R.id.details_first_icon;
                AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

                if (firstIcon != null) {
                    id = R.id.details_second_icon;
                    AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

                    if (secondIcon != null) {
                        id = R.id.details_third_icon;
                        AppCompatImageView thirdIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

                        if (thirdIcon != null) {
                            id = R.id.details_first_text;
                            MaterialTextView firstText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

                            if (firstText != null) {
                                id = R.id.details_second_text;
                                MaterialTextView secondText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

                                if (secondText != null) {
                                    id = R.id.details_third_text;
                                    MaterialTextView thirdText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

                                    if (thirdText != null) {
                                        id = R.id.details_fourth_text;
                                        MaterialTextView fourthText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

                                        if (fourthText != null) {
                                            id = R.id.details_fifth_text;
                                            MaterialTextView fifthText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

                                            if (fifthText != null) {
                                                id = R.id.details_sixth_text;
                                                MaterialTextView sixthText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

                                                if (sixthText != null) {
                                                    id = R.id.details_seventh_text;
                                                    MaterialTextView seventhText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

                                                    if (seventhText != null) {
                                                        id = R.id.details_eighth_text;
                                                        MaterialTextView eighthText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

                                                        if (eighthText != null) {
                                                            id = R.id.details_ninth_text;
                                                            MaterialTextView ninthText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

                                                            if (ninthText != null) {
                                                                id = R.id.details_tenth_text;
                                                                MaterialTextView tenthText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

                                                                if (tenthText != null) {
                                                                    id = R.id.details_footer_divider;
                                                                    View footerDivider = ViewBindings.findChildViewById(rootView, id);

                                                                    if (footerDivider != null) {
                                                                        // Runs only when all sixteen lookups succeeded. The
                                                                        // root cast then throws ClassCastException if the
                                                                        // layout top is not a NestedScrollView.
                                                                        return new DetailsBinding4(
                                                                                (NestedScrollView) rootView,
                                                                                firstDivider,
                                                                                secondDivider,
                                                                                firstIcon,
                                                                                secondIcon,
                                                                                thirdIcon,
                                                                                firstText,
                                                                                secondText,
                                                                                thirdText,
                                                                                fourthText,
                                                                                fifthText,
                                                                                sixthText,
                                                                                seventhText,
                                                                                eighthText,
                                                                                ninthText,
                                                                                tenthText,
                                                                                footerDivider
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

        // Reached only through a failed lookup. getResourceName turns id into its
        // package:type/name form, or throws Resources.NotFoundException for an id these resources
        // lack.
        String missingId = rootView.getResources().getResourceName(id);

        // A missing view is reported as a NullPointerException, so callers cannot tell it apart
        // from other null failures by type alone.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params, and attaches nothing.
     */
    public static @NonNull DetailsBinding4 inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull DetailsBinding4 inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            final boolean attachToParent
    ) {
        // attachToRoot is always false here. The container contributes only layout params, and
        // bind receives the layout root rather than the container.
        final View rootView = inflater.inflate(R.layout.details, container, false);

        // attachToParent true requires a non-null container, or addView throws
        // NullPointerException. The view is attached before bind runs, so a missing-view failure
        // still leaves it in the container.
        if (attachToParent) {
            container.addView(rootView);
        }

        return bind(rootView);
    }

    @Override
    public @NonNull NestedScrollView getRoot() {
        // Returns the scroll view given to the constructor.
        return rootView;
    }
}
