/*
 * Binds the scroll_details layout, whose NestedScrollView root holds an image, two buttons, a
 * divider and seventeen text views. inflate creates the tree and passes it to bind, and bind can
 * also be given a tree inflated elsewhere. bind resolves each child by id in the order the fields
 * are declared and throws on the first one it cannot find, so a returned binding has no null
 * fields. The root view is stored twice, as rootView and as scrollView, and both refer to the same
 * object.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


/**
 * View binding for the scroll details layout.
 */
public final class ScrollDetailsBinding3 implements ViewBinding {
    /**
     * Returned by getRoot; the same object as scrollView.
     */
    private final NestedScrollView rootView;

    public final AppCompatImageView imageView;

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public final View divider;

    /**
     * Not a child found by id but the root itself, cast in bind, so anything done through it acts
     * on the whole layout.
     */
    public final NestedScrollView scrollView;

    /**
     * text1 to text17 pair with detailsText1 to detailsText17 in the same numeric order, and bind
     * and the constructor both rely on that pairing staying aligned.
     */
    public final MaterialTextView text1;

    public final MaterialTextView text2;

    public final MaterialTextView text3;

    public final MaterialTextView text4;

    public final MaterialTextView text5;

    public final MaterialTextView text6;

    public final MaterialTextView text7;

    public final MaterialTextView text8;

    public final MaterialTextView text9;

    public final MaterialTextView text10;

    public final MaterialTextView text11;

    public final MaterialTextView text12;

    public final MaterialTextView text13;

    public final MaterialTextView text14;

    public final MaterialTextView text15;

    public final MaterialTextView text16;

    public final MaterialTextView text17;

    /**
     * Parameters are positional and seventeen share the MaterialTextView type, so swapping two in
     * the call from bind would still compile and would bind fields to the wrong views.
     */
    private ScrollDetailsBinding3(NestedScrollView rootView, AppCompatImageView imageView,
            MaterialButton firstButton, MaterialButton secondButton, View divider,
            NestedScrollView scrollView, MaterialTextView text1, MaterialTextView text2,
            MaterialTextView text3, MaterialTextView text4, MaterialTextView text5,
            MaterialTextView text6, MaterialTextView text7, MaterialTextView text8,
            MaterialTextView text9, MaterialTextView text10, MaterialTextView text11,
            MaterialTextView text12, MaterialTextView text13, MaterialTextView text14,
            MaterialTextView text15, MaterialTextView text16, MaterialTextView text17) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.divider = divider;
        this.scrollView = scrollView;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
        this.text13 = text13;
        this.text14 = text14;
        this.text15 = text15;
        this.text16 = text16;
        this.text17 = text17;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static ScrollDetailsBinding3 inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout parameters and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    public static ScrollDetailsBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so it returns this layout's own NestedScrollView root,
        // which bind and its cast depend on.
        View view = inflater.inflate(R.layout.scroll_details, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    public static ScrollDetailsBinding3 bind(View rootView) {
        // Records the id of the current lookup so the error path after the block can name the
        // first view that was not found.
        int id;
        // Every failed lookup breaks out of this labeled block to the throw; success ends in the
        // return inside it.
        missingId: {
            id = R.id.detailsImage;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.detailsFirstButton;
            MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.detailsSecondButton;
            MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            // Uses the unprefixed id R.id.divider; the search runs within this root's tree, so the
            // same id in another layout does not interfere.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // No lookup and no null check: the root is cast directly, so this step cannot break
            // out, and a root of another type fails with a ClassCastException before any text view
            // is searched.
            NestedScrollView scrollView = (NestedScrollView) rootView;
            // The seventeen text lookups that follow share one pattern, and their order decides
            // which id is reported when several are absent.
            id = R.id.detailsText1;
            MaterialTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.detailsText2;
            MaterialTextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.detailsText3;
            MaterialTextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.detailsText4;
            MaterialTextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.detailsText5;
            MaterialTextView text5 = ViewBindings.findChildViewById(rootView, id);
            if (text5 == null) {
                break missingId;
            }

            id = R.id.detailsText6;
            MaterialTextView text6 = ViewBindings.findChildViewById(rootView, id);
            if (text6 == null) {
                break missingId;
            }

            id = R.id.detailsText7;
            MaterialTextView text7 = ViewBindings.findChildViewById(rootView, id);
            if (text7 == null) {
                break missingId;
            }

            id = R.id.detailsText8;
            MaterialTextView text8 = ViewBindings.findChildViewById(rootView, id);
            if (text8 == null) {
                break missingId;
            }

            id = R.id.detailsText9;
            MaterialTextView text9 = ViewBindings.findChildViewById(rootView, id);
            if (text9 == null) {
                break missingId;
            }

            id = R.id.detailsText10;
            MaterialTextView text10 = ViewBindings.findChildViewById(rootView, id);
            if (text10 == null) {
                break missingId;
            }

            id = R.id.detailsText11;
            MaterialTextView text11 = ViewBindings.findChildViewById(rootView, id);
            if (text11 == null) {
                break missingId;
            }

            id = R.id.detailsText12;
            MaterialTextView text12 = ViewBindings.findChildViewById(rootView, id);
            if (text12 == null) {
                break missingId;
            }

            id = R.id.detailsText13;
            MaterialTextView text13 = ViewBindings.findChildViewById(rootView, id);
            if (text13 == null) {
                break missingId;
            }

            id = R.id.detailsText14;
            MaterialTextView text14 = ViewBindings.findChildViewById(rootView, id);
            if (text14 == null) {
                break missingId;
            }

            id = R.id.detailsText15;
            MaterialTextView text15 = ViewBindings.findChildViewById(rootView, id);
            if (text15 == null) {
                break missingId;
            }

            id = R.id.detailsText16;
            MaterialTextView text16 = ViewBindings.findChildViewById(rootView, id);
            if (text16 == null) {
                break missingId;
            }

            id = R.id.detailsText17;
            MaterialTextView text17 = ViewBindings.findChildViewById(rootView, id);
            if (text17 == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument; it is the same instance already
            // passed as scrollView.
            return new ScrollDetailsBinding3((NestedScrollView) rootView, imageView, firstButton,
                    secondButton, divider, scrollView, text1, text2, text3, text4, text5, text6,
                    text7, text8, text9, text10, text11, text12, text13, text14, text15, text16,
                    text17);
        }
        // For example, if detailsText9 is the first absent id, eight text lookups succeed, id is
        // R.id.detailsText9, and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException with a descriptive message is thrown instead of returning null,
        // so callers never receive a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
