/*
 * Holds typed references to the 32 children of the screen_detail layout, whose root is a
 * NestedScrollView: one button, two plain views, one image view and 28 text views. Both inflate
 * methods end in bind, which looks up each child by resource ID in a fixed sequence. It then
 * either constructs the binding or throws a NullPointerException naming the first ID it did not
 * find. Field names and resource IDs do not match letter for letter, so the lookups in bind are
 * the only record of which view each field holds. Once built, the instance keeps those references
 * and never looks them up again.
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
import com.google.android.material.textview.MaterialTextView;

/**
 * Every public field is final and is set once by the private constructor, so the binding keeps
 * pointing at the views it found even if they are later removed from the tree.
 */
public final class ScreenDetailBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, which returns it as a NestedScrollView rather than a
     * plain View.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * Set from the lookup of R.id.dividerFId and typed as a plain View, so only View methods are
     * available without a cast.
     */
    @NonNull
    public final View dividerE;

    /**
     * Set from the lookup of R.id.dividerHId.
     */
    @NonNull
    public final View dividerF;

    /**
     * Found under R.id.imageViewId. screen_options uses the same ID for its badgeImage, which
     * causes no clash because each bind searches only the root it is given.
     */
    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * labelA to labelU come from labelFId to labelZId, labelV to labelZ from labelAId to labelEId,
     * and labelF2 and labelG2 from labelE2Id and labelF2Id. Check this mapping in bind before
     * renaming any of them.
     */
    @NonNull
    public final MaterialTextView labelA;

    @NonNull
    public final MaterialTextView labelB;

    @NonNull
    public final MaterialTextView labelC;

    @NonNull
    public final MaterialTextView labelD;

    @NonNull
    public final MaterialTextView labelE;

    @NonNull
    public final MaterialTextView labelF;

    @NonNull
    public final MaterialTextView labelG;

    @NonNull
    public final MaterialTextView labelH;

    @NonNull
    public final MaterialTextView labelI;

    @NonNull
    public final MaterialTextView labelJ;

    @NonNull
    public final MaterialTextView labelK;

    @NonNull
    public final MaterialTextView labelL;

    @NonNull
    public final MaterialTextView labelM;

    @NonNull
    public final MaterialTextView labelN;

    @NonNull
    public final MaterialTextView labelO;

    @NonNull
    public final MaterialTextView labelP;

    @NonNull
    public final MaterialTextView labelQ;

    @NonNull
    public final MaterialTextView labelR;

    @NonNull
    public final MaterialTextView labelS;

    @NonNull
    public final MaterialTextView labelT;

    @NonNull
    public final MaterialTextView labelU;

    @NonNull
    public final MaterialTextView labelV;

    @NonNull
    public final MaterialTextView labelW;

    @NonNull
    public final MaterialTextView labelX;

    @NonNull
    public final MaterialTextView labelY;

    @NonNull
    public final MaterialTextView labelZ;

    @NonNull
    public final MaterialTextView labelF2;

    @NonNull
    public final MaterialTextView labelG2;

    private ScreenDetailBinding(@NonNull NestedScrollView rootView,
            @NonNull MaterialButton actionButton, @NonNull View dividerE, @NonNull View dividerF,
            @NonNull AppCompatImageView iconImage, @NonNull MaterialTextView labelA,
            @NonNull MaterialTextView labelB, @NonNull MaterialTextView labelC,
            @NonNull MaterialTextView labelD, @NonNull MaterialTextView labelE,
            @NonNull MaterialTextView labelF, @NonNull MaterialTextView labelG,
            @NonNull MaterialTextView labelH, @NonNull MaterialTextView labelI,
            @NonNull MaterialTextView labelJ, @NonNull MaterialTextView labelK,
            @NonNull MaterialTextView labelL, @NonNull MaterialTextView labelM,
            @NonNull MaterialTextView labelN, @NonNull MaterialTextView labelO,
            @NonNull MaterialTextView labelP, @NonNull MaterialTextView labelQ,
            @NonNull MaterialTextView labelR, @NonNull MaterialTextView labelS,
            @NonNull MaterialTextView labelT, @NonNull MaterialTextView labelU,
            @NonNull MaterialTextView labelV, @NonNull MaterialTextView labelW,
            @NonNull MaterialTextView labelX, @NonNull MaterialTextView labelY,
            @NonNull MaterialTextView labelZ, @NonNull MaterialTextView labelF2,
            @NonNull MaterialTextView labelG2) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.dividerE = dividerE;
        this.dividerF = dividerF;
        this.iconImage = iconImage;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.labelE = labelE;
        this.labelF = labelF;
        this.labelG = labelG;
        this.labelH = labelH;
        this.labelI = labelI;
        this.labelJ = labelJ;
        this.labelK = labelK;
        this.labelL = labelL;
        this.labelM = labelM;
        this.labelN = labelN;
        this.labelO = labelO;
        this.labelP = labelP;
        this.labelQ = labelQ;
        this.labelR = labelR;
        this.labelS = labelS;
        this.labelT = labelT;
        this.labelU = labelU;
        this.labelV = labelV;
        this.labelW = labelW;
        this.labelX = labelX;
        this.labelY = labelY;
        this.labelZ = labelZ;
        this.labelF2 = labelF2;
        this.labelG2 = labelG2;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes from XML do not become LayoutParams,
        // and the caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build LayoutParams from it
        // while still returning the layout's own root, which is what bind expects. parent must be
        // non-null whenever attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.screen_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenDetailBinding bind(@NonNull View rootView) {
        // Breaks out at the first required view that is missing.
        int id;
        // Each step stores the ID in id before the lookup, so when a lookup returns null the break
        // leaves id naming that view. For example, if actionButton and dividerE are found but
        // R.id.dividerHId is missing, the message names dividerHId and the remaining 29 lookups
        // are skipped.
        missingId: {
            id = R.id.actionButtonId;
            // findChildViewById is generic, so a view of another class under this ID fails the
            // implicit cast with ClassCastException instead of breaking out. The same holds for
            // every typed lookup below.
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // dividerE is read from dividerFId, and the next step reads dividerF from dividerHId.
            id = R.id.dividerFId;
            View dividerE = ViewBindings.findChildViewById(rootView, id);
            if (dividerE == null) {
                break missingId;
            }

            id = R.id.dividerHId;
            View dividerF = ViewBindings.findChildViewById(rootView, id);
            if (dividerF == null) {
                break missingId;
            }

            id = R.id.imageViewId;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // From here, labelA to labelU take labelFId to labelZId in steps of one letter. This
            // sequence must stay in the same order as the constructor's parameters when a label is
            // added or removed.
            id = R.id.labelFId;
            MaterialTextView labelA = ViewBindings.findChildViewById(rootView, id);
            if (labelA == null) {
                break missingId;
            }

            id = R.id.labelGId;
            MaterialTextView labelB = ViewBindings.findChildViewById(rootView, id);
            if (labelB == null) {
                break missingId;
            }

            id = R.id.labelHId;
            MaterialTextView labelC = ViewBindings.findChildViewById(rootView, id);
            if (labelC == null) {
                break missingId;
            }

            id = R.id.labelIId;
            MaterialTextView labelD = ViewBindings.findChildViewById(rootView, id);
            if (labelD == null) {
                break missingId;
            }

            id = R.id.labelJId;
            MaterialTextView labelE = ViewBindings.findChildViewById(rootView, id);
            if (labelE == null) {
                break missingId;
            }

            id = R.id.labelKId;
            MaterialTextView labelF = ViewBindings.findChildViewById(rootView, id);
            if (labelF == null) {
                break missingId;
            }

            id = R.id.labelLId;
            MaterialTextView labelG = ViewBindings.findChildViewById(rootView, id);
            if (labelG == null) {
                break missingId;
            }

            id = R.id.labelMId;
            MaterialTextView labelH = ViewBindings.findChildViewById(rootView, id);
            if (labelH == null) {
                break missingId;
            }

            id = R.id.labelNId;
            MaterialTextView labelI = ViewBindings.findChildViewById(rootView, id);
            if (labelI == null) {
                break missingId;
            }

            id = R.id.labelOId;
            MaterialTextView labelJ = ViewBindings.findChildViewById(rootView, id);
            if (labelJ == null) {
                break missingId;
            }

            id = R.id.labelPId;
            MaterialTextView labelK = ViewBindings.findChildViewById(rootView, id);
            if (labelK == null) {
                break missingId;
            }

            id = R.id.labelQId;
            MaterialTextView labelL = ViewBindings.findChildViewById(rootView, id);
            if (labelL == null) {
                break missingId;
            }

            id = R.id.labelRId;
            MaterialTextView labelM = ViewBindings.findChildViewById(rootView, id);
            if (labelM == null) {
                break missingId;
            }

            id = R.id.labelSId;
            MaterialTextView labelN = ViewBindings.findChildViewById(rootView, id);
            if (labelN == null) {
                break missingId;
            }

            id = R.id.labelTId;
            MaterialTextView labelO = ViewBindings.findChildViewById(rootView, id);
            if (labelO == null) {
                break missingId;
            }

            id = R.id.labelUId;
            MaterialTextView labelP = ViewBindings.findChildViewById(rootView, id);
            if (labelP == null) {
                break missingId;
            }

            id = R.id.labelVId;
            MaterialTextView labelQ = ViewBindings.findChildViewById(rootView, id);
            if (labelQ == null) {
                break missingId;
            }

            id = R.id.labelWId;
            MaterialTextView labelR = ViewBindings.findChildViewById(rootView, id);
            if (labelR == null) {
                break missingId;
            }

            id = R.id.labelXId;
            MaterialTextView labelS = ViewBindings.findChildViewById(rootView, id);
            if (labelS == null) {
                break missingId;
            }

            id = R.id.labelYId;
            MaterialTextView labelT = ViewBindings.findChildViewById(rootView, id);
            if (labelT == null) {
                break missingId;
            }

            id = R.id.labelZId;
            MaterialTextView labelU = ViewBindings.findChildViewById(rootView, id);
            if (labelU == null) {
                break missingId;
            }

            // The sequence wraps around: labelV to labelZ take labelAId to labelEId.
            id = R.id.labelAId;
            MaterialTextView labelV = ViewBindings.findChildViewById(rootView, id);
            if (labelV == null) {
                break missingId;
            }

            id = R.id.labelBId;
            MaterialTextView labelW = ViewBindings.findChildViewById(rootView, id);
            if (labelW == null) {
                break missingId;
            }

            id = R.id.labelCId;
            MaterialTextView labelX = ViewBindings.findChildViewById(rootView, id);
            if (labelX == null) {
                break missingId;
            }

            id = R.id.labelDId;
            MaterialTextView labelY = ViewBindings.findChildViewById(rootView, id);
            if (labelY == null) {
                break missingId;
            }

            id = R.id.labelEId;
            MaterialTextView labelZ = ViewBindings.findChildViewById(rootView, id);
            if (labelZ == null) {
                break missingId;
            }

            // These are the last two lookups, so a missing labelE2Id is reported only after all 30
            // earlier views were found.
            id = R.id.labelE2Id;
            MaterialTextView labelF2 = ViewBindings.findChildViewById(rootView, id);
            if (labelF2 == null) {
                break missingId;
            }

            id = R.id.labelF2Id;
            MaterialTextView labelG2 = ViewBindings.findChildViewById(rootView, id);
            if (labelG2 == null) {
                break missingId;
            }

            // Needs rootView to be a NestedScrollView, which inflate passes on unchanged. A root
            // of another type passed straight to bind throws ClassCastException here, after all 32
            // lookups have succeeded.
            return new ScreenDetailBinding((NestedScrollView) rootView, actionButton, dividerE, dividerF, iconImage,
                    labelA, labelB, labelC, labelD, labelE, labelF, labelG, labelH, labelI, labelJ, labelK, labelL,
                    labelM, labelN, labelO, labelP, labelQ, labelR, labelS, labelT, labelU, labelV, labelW, labelX,
                    labelY, labelZ, labelF2, labelG2);
        }
        // Reached only through a break. getResourceName renders the int ID as package:type/entry
        // text, so if labelE2Id were missing the message would end in id/labelE2Id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
