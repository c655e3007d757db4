/*
 * Binds the screen_summary layout to public final fields: a NestedScrollView root holding two
 * ConstraintLayout sections, five AppCompatImageView images and seven MaterialTextView texts. The
 * inflate overloads produce the view tree and pass it to bind, which is also the entry point for a
 * view the caller already has. bind searches fourteen ids one by one, each inside the success
 * branch of the one before, and calls the private constructor only at the deepest level. Any gap
 * in the layout ends in a NullPointerException that names the first absent id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class ScreenSummaryBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * layoutTop and layoutBottom are children found by id, not the root; the root is held
     * separately in rootView.
     */
    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final ConstraintLayout layoutBottom;

    @NonNull
    public final AppCompatImageView image1;

    @NonNull
    public final AppCompatImageView image2;

    @NonNull
    public final AppCompatImageView image3;

    @NonNull
    public final AppCompatImageView image4;

    @NonNull
    public final AppCompatImageView image5;

    @NonNull
    public final MaterialTextView text1;

    @NonNull
    public final MaterialTextView text2;

    @NonNull
    public final MaterialTextView text3;

    @NonNull
    public final MaterialTextView text4;

    @NonNull
    public final MaterialTextView text5;

    @NonNull
    public final MaterialTextView text6;

    @NonNull
    public final MaterialTextView text7;

    /**
     * Callable only from bind, so every instance holds fourteen non-null child views plus the
     * root.
     */
    private ScreenSummaryBinding(@NonNull NestedScrollView rootView,
                                 @NonNull ConstraintLayout layoutTop,
                                 @NonNull ConstraintLayout layoutBottom,
                                 @NonNull AppCompatImageView image1, @NonNull AppCompatImageView image2,
                                 @NonNull AppCompatImageView image3, @NonNull AppCompatImageView image4,
                                 @NonNull AppCompatImageView image5, @NonNull MaterialTextView text1,
                                 @NonNull MaterialTextView text2, @NonNull MaterialTextView text3,
                                 @NonNull MaterialTextView text4, @NonNull MaterialTextView text5,
                                 @NonNull MaterialTextView text6, @NonNull MaterialTextView text7) {
        this.rootView = rootView;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the view that bind received, cast there to NestedScrollView.
        return rootView;
    }

    @NonNull
    public static ScreenSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with a null parent and false, which gives a detached root
        // with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenSummaryBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only to resolve layout params and does not attach. The check
        // below adds the root itself, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.screen_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the freshly inflated root, so the inflate overloads fail the same way as a
        // direct bind when an id is missing.
        return bind(root);
    }

    @NonNull
    public static ScreenSummaryBinding bind(@NonNull View rootView) {
        // Declared outside the block so its last value can still be read after a failed check
        // falls through to the error path.
        int id;
        missingId:
        {
            id = R.id.idLayoutTop;
            // Each findChildViewById call searches rootView's descendants and returns null rather
            // than throwing when the id is absent.
            ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop != null) {
                id = R.id.idLayoutBottom;
                ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
                if (layoutBottom != null) {
                    id = R.id.idImage1;
                    // The images are checked from R.id.idImage1 to R.id.idImage5, then the texts
                    // from R.id.idText1 to R.id.idText7. Reordering these steps changes which id
                    // is reported when several are missing.
                    AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
                    if (image1 != null) {
                        id = R.id.idImage2;
                        AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
                        if (image2 != null) {
                            id = R.id.idImage3;
                            AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
                            if (image3 != null) {
                                id = R.id.idImage4;
                                AppCompatImageView image4 = ViewBindings.findChildViewById(rootView, id);
                                if (image4 != null) {
                                    id = R.id.idImage5;
                                    AppCompatImageView image5 = ViewBindings.findChildViewById(rootView, id);
                                    if (image5 != null) {
                                        id = R.id.idText1;
                                        MaterialTextView text1 = ViewBindings.findChildViewById(rootView, id);
                                        if (text1 != null) {
                                            id = R.id.idText2;
                                            MaterialTextView text2 = ViewBindings.findChildViewById(rootView, id);
                                            if (text2 != null) {
                                                id = R.id.idText3;
                                                MaterialTextView text3 = ViewBindings.findChildViewById(rootView, id);
                                                if (text3 != null) {
                                                    id = R.id.idText4;
                                                    MaterialTextView text4 = ViewBindings.findChildViewById(rootView, id);
                                                    if (text4 != null) {
                                                        id = R.id.idText5;
                                                        MaterialTextView text5 = ViewBindings.findChildViewById(rootView, id);
                                                        if (text5 != null) {
                                                            id = R.id.idText6;
                                                            MaterialTextView text6 = ViewBindings.findChildViewById(rootView, id);
                                                            if (text6 != null) {
                                                                id = R.id.idText7;
                                                                MaterialTextView text7 = ViewBindings.findChildViewById(rootView, id);
                                                                if (text7 != null) {
                                                                    // The cast to NestedScrollView runs only after all
                                                                    // fourteen lookups succeed, so a wrong root type
                                                                    // shows up as a ClassCastException at this point.
                                                                    return new ScreenSummaryBinding(
                                                                            (NestedScrollView) rootView, layoutTop,
                                                                            layoutBottom, image1, image2, image3,
                                                                            image4, image5, text1, text2, text3,
                                                                            text4, text5, text6, text7);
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
        // Trace: with image3 and text2 both missing, the search stops at image3 and id equals
        // R.id.idImage3. text2 is never looked up, and only image3's resource name appears in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is a NullPointerException whose message is the fixed prefix followed by
        // the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
