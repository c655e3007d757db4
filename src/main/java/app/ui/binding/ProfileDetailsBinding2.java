/*
 * Binds the profile_details layout, which has a NestedScrollView root, to typed fields and nests a
 * Footer3Binding for an included sub-layout. inflate builds the tree and defers to bind. bind
 * makes 31 required lookups by id in one labelled block, walks them in declaration order and stops
 * at the first absent id. The included footer is found as a plain view and then bound by
 * Footer3Binding.bind, so its own checks run in the middle of the sequence, after detail_group and
 * before row_e. Every field is final and assigned once by the private constructor.
 */
package app.ui.binding;

import digital.neobank.databinding.Footer3Binding;
import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileDetailsBinding2 implements ViewBinding {
    private final NestedScrollView rootView;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    /**
     * rowA through rowD, and rowE through rowH below, are typed as plain View, so their ids accept
     * any view class.
     */
    public final View rowA;

    public final View rowB;

    public final View rowC;

    public final View rowD;

    /**
     * The four image fields need an ImageView or a subclass at their ids; any other type fails the
     * assignment in bind with a ClassCastException.
     */
    public final ImageView imageFirst;

    public final ImageView imageSecond;

    public final ImageView imageThird;

    public final ImageView imageFourth;

    /**
     * A ConstraintLayout Group helper found by R.id.detail_group. bind only finds it and does not
     * touch the views it references.
     */
    public final Group detailGroup;

    /**
     * Holds the binding produced by Footer3Binding.bind, not the raw view found at
     * R.id.included_bar.
     */
    public final Footer3Binding includedBar;

    public final View rowE;

    public final View rowF;

    public final View rowG;

    public final View rowH;

    /**
     * label1 to label15 accept any TextView subclass at their ids.
     */
    public final TextView label1;

    public final TextView label2;

    public final TextView label3;

    public final TextView label4;

    public final TextView label5;

    public final TextView label6;

    public final TextView label7;

    public final TextView label8;

    public final TextView label9;

    public final TextView label10;

    public final TextView label11;

    public final TextView label12;

    public final TextView label13;

    public final TextView label14;

    public final TextView label15;

    /**
     * Parameters arrive in the same order in which bind looks the views up, with the footer
     * binding in place of the include's view.
     */
    private ProfileDetailsBinding2(NestedScrollView rootView, MaterialButton primaryButton,
            MaterialButton secondaryButton, View rowA, View rowB, View rowC, View rowD,
            ImageView imageFirst, ImageView imageSecond, ImageView imageThird,
            ImageView imageFourth, Group detailGroup, Footer3Binding includedBar, View rowE,
            View rowF, View rowG, View rowH, TextView label1, TextView label2, TextView label3,
            TextView label4, TextView label5, TextView label6, TextView label7, TextView label8,
            TextView label9, TextView label10, TextView label11, TextView label12, TextView label13,
            TextView label14, TextView label15) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.rowA = rowA;
        this.rowB = rowB;
        this.rowC = rowC;
        this.rowD = rowD;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.detailGroup = detailGroup;
        this.includedBar = includedBar;
        this.rowE = rowE;
        this.rowF = rowF;
        this.rowG = rowG;
        this.rowH = rowH;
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
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static ProfileDetailsBinding2 inflate(LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays detached until the
        // caller adds getRoot().
        return inflate(inflater, null, false);
    }

    public static ProfileDetailsBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached keeps the returned view the NestedScrollView root that bind casts.
        // Attaching happens afterwards only on request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.profile_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileDetailsBinding2 bind(View rootView) {
        int id;
        // Each of the 31 lookups sets id first, so a break leaves id at the first view not found;
        // views after it are never searched.
        missingId: {
            id = R.id.primary_button;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.row_a;
            View rowA = ViewBindings.findChildViewById(rootView, id);
            if (rowA == null) {
                break missingId;
            }

            id = R.id.row_b;
            View rowB = ViewBindings.findChildViewById(rootView, id);
            if (rowB == null) {
                break missingId;
            }

            id = R.id.row_c;
            View rowC = ViewBindings.findChildViewById(rootView, id);
            if (rowC == null) {
                break missingId;
            }

            id = R.id.row_d;
            View rowD = ViewBindings.findChildViewById(rootView, id);
            if (rowD == null) {
                break missingId;
            }

            id = R.id.image_first;
            ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = R.id.image_second;
            ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            id = R.id.image_third;
            ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
            if (imageThird == null) {
                break missingId;
            }

            id = R.id.image_fourth;
            ImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
            if (imageFourth == null) {
                break missingId;
            }

            id = R.id.detail_group;
            Group detailGroup = ViewBindings.findChildViewById(rootView, id);
            if (detailGroup == null) {
                break missingId;
            }

            id = R.id.included_bar;
            View includedBar = ViewBindings.findChildViewById(rootView, id);
            // A missing include takes the same break path as any other id. An exception thrown by
            // Footer3Binding.bind propagates straight out of this method and skips the message
            // code at the end.
            if (includedBar == null) {
                break missingId;
            }
            // Footer3Binding.bind receives the include's root, so the footer's own required
            // children are checked there and its own failure can come from this line.
            Footer3Binding binding_includedBar = Footer3Binding.bind(includedBar);

            // Views after the include are searched only once the footer has bound, so a footer
            // failure hides any missing row or label below.
            id = R.id.row_e;
            View rowE = ViewBindings.findChildViewById(rootView, id);
            if (rowE == null) {
                break missingId;
            }

            id = R.id.row_f;
            View rowF = ViewBindings.findChildViewById(rootView, id);
            if (rowF == null) {
                break missingId;
            }

            id = R.id.row_g;
            View rowG = ViewBindings.findChildViewById(rootView, id);
            if (rowG == null) {
                break missingId;
            }

            id = R.id.row_h;
            View rowH = ViewBindings.findChildViewById(rootView, id);
            if (rowH == null) {
                break missingId;
            }

            // The fifteen text views are checked one after another. For example, if label7 and
            // label12 are both missing, only label7 is reported.
            id = R.id.label1;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.label2;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.label3;
            TextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            id = R.id.label4;
            TextView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }

            id = R.id.label5;
            TextView label5 = ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }

            id = R.id.label6;
            TextView label6 = ViewBindings.findChildViewById(rootView, id);
            if (label6 == null) {
                break missingId;
            }

            id = R.id.label7;
            TextView label7 = ViewBindings.findChildViewById(rootView, id);
            if (label7 == null) {
                break missingId;
            }

            id = R.id.label8;
            TextView label8 = ViewBindings.findChildViewById(rootView, id);
            if (label8 == null) {
                break missingId;
            }

            id = R.id.label9;
            TextView label9 = ViewBindings.findChildViewById(rootView, id);
            if (label9 == null) {
                break missingId;
            }

            id = R.id.label10;
            TextView label10 = ViewBindings.findChildViewById(rootView, id);
            if (label10 == null) {
                break missingId;
            }

            id = R.id.label11;
            TextView label11 = ViewBindings.findChildViewById(rootView, id);
            if (label11 == null) {
                break missingId;
            }

            id = R.id.label12;
            TextView label12 = ViewBindings.findChildViewById(rootView, id);
            if (label12 == null) {
                break missingId;
            }

            id = R.id.label13;
            TextView label13 = ViewBindings.findChildViewById(rootView, id);
            if (label13 == null) {
                break missingId;
            }

            id = R.id.label14;
            TextView label14 = ViewBindings.findChildViewById(rootView, id);
            if (label14 == null) {
                break missingId;
            }

            id = R.id.label15;
            TextView label15 = ViewBindings.findChildViewById(rootView, id);
            if (label15 == null) {
                break missingId;
            }

            // Reached only when all 31 lookups succeeded and the footer bound. The root cast
            // assumes profile_details has a NestedScrollView root.
            return new ProfileDetailsBinding2((NestedScrollView) rootView, primaryButton,
                    secondaryButton, rowA, rowB, rowC, rowD, imageFirst, imageSecond, imageThird,
                    imageFourth, detailGroup, binding_includedBar, rowE, rowF, rowG, rowH, label1,
                    label2, label3, label4, label5, label6, label7, label8, label9, label10, label11,
                    label12, label13, label14, label15);
        }
        // getResourceName maps the numeric id kept from the failing step back to its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
