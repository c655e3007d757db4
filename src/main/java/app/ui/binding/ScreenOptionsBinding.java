/*
 * Gives typed access to the 34 children of the screen_options layout, which is rooted at a
 * NestedScrollView: a button, two image views, a checkbox, four plain views and 26 text views.
 * Both inflate methods end in bind, which resolves each child by resource ID one after another. It
 * builds the binding only when all 34 are present; otherwise it throws a NullPointerException
 * naming the first absent ID. Many field names differ from the IDs they are read from, so check
 * the lookups in bind before renaming a view in the layout. Some IDs, such as imageViewId,
 * dividerFId and dividerHId, are also used by ScreenDetailBinding, but each bind searches only the
 * root it is given.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Fields are final and assigned once, so the binding is a fixed set of the views found at bind
 * time.
 */
public final class ScreenOptionsBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Read from R.id.optionsActionButtonId, not from the actionButtonId used by
     * ScreenDetailBinding.
     */
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * Found under R.id.checkBoxId and typed as AppCompatCheckBox, so its checked state can be read
     * and set without a cast.
     */
    @NonNull
    public final AppCompatCheckBox checkBox;

    /**
     * dividerE to dividerH are read from the IDs with the same letters, unlike
     * ScreenDetailBinding, where dividerE comes from dividerFId.
     */
    @NonNull
    public final View dividerE;

    @NonNull
    public final View dividerF;

    @NonNull
    public final View dividerG;

    @NonNull
    public final View dividerH;

    /**
     * Read from R.id.imageViewId, while iconImage above comes from R.id.iconImageId.
     */
    @NonNull
    public final AppCompatImageView badgeImage;

    /**
     * The label fields map to IDs in groups. labelA to labelD come from labelG2Id to labelJ2Id,
     * labelE to labelH from labelHId to labelKId, labelI to labelK from labelQId to labelSId,
     * labelL to labelN from labelK2Id to labelM2Id, labelO to labelU from labelTId to labelZId,
     * labelV and labelW from labelAId and labelBId, and labelX to labelZ from labelN2Id to
     * labelP2Id.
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

    /**
     * Reachable only from bind, after all 34 lookups have succeeded. The parameter order must
     * match the argument order in bind's return statement, since 26 parameters share the
     * MaterialTextView type and a swap would still compile.
     */
    private ScreenOptionsBinding(@NonNull NestedScrollView rootView,
            @NonNull MaterialButton actionButton, @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatCheckBox checkBox, @NonNull View dividerE, @NonNull View dividerF,
            @NonNull View dividerG, @NonNull View dividerH, @NonNull AppCompatImageView badgeImage,
            @NonNull MaterialTextView labelA, @NonNull MaterialTextView labelB,
            @NonNull MaterialTextView labelC, @NonNull MaterialTextView labelD,
            @NonNull MaterialTextView labelE, @NonNull MaterialTextView labelF,
            @NonNull MaterialTextView labelG, @NonNull MaterialTextView labelH,
            @NonNull MaterialTextView labelI, @NonNull MaterialTextView labelJ,
            @NonNull MaterialTextView labelK, @NonNull MaterialTextView labelL,
            @NonNull MaterialTextView labelM, @NonNull MaterialTextView labelN,
            @NonNull MaterialTextView labelO, @NonNull MaterialTextView labelP,
            @NonNull MaterialTextView labelQ, @NonNull MaterialTextView labelR,
            @NonNull MaterialTextView labelS, @NonNull MaterialTextView labelT,
            @NonNull MaterialTextView labelU, @NonNull MaterialTextView labelV,
            @NonNull MaterialTextView labelW, @NonNull MaterialTextView labelX,
            @NonNull MaterialTextView labelY, @NonNull MaterialTextView labelZ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.checkBox = checkBox;
        this.dividerE = dividerE;
        this.dividerF = dividerF;
        this.dividerG = dividerG;
        this.dividerH = dividerH;
        this.badgeImage = badgeImage;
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
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflate(inflater, null, false), so the result is detached and the caller
        // adds getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root rather than the parent,
        // which is the view bind needs. Attaching is left to addView below, so a null parent with
        // attachToParent true throws there.
        View root = inflater.inflate(R.layout.screen_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenOptionsBinding bind(@NonNull View rootView) {
        // Breaks out at the first required view that is missing.
        int id;
        // id is overwritten before every lookup, so at the break it holds the ID that was not
        // found. For example, if the first eight views resolve but labelG2Id does not, the message
        // names labelG2Id and the other 25 label lookups never run.
        missingId: {
            id = R.id.optionsActionButtonId;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.iconImageId;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.checkBoxId;
            // A view under this ID that is not an AppCompatCheckBox fails the implicit generic
            // cast with ClassCastException rather than taking the break.
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.dividerEId;
            View dividerE = ViewBindings.findChildViewById(rootView, id);
            if (dividerE == null) {
                break missingId;
            }

            id = R.id.dividerFId;
            View dividerF = ViewBindings.findChildViewById(rootView, id);
            if (dividerF == null) {
                break missingId;
            }

            id = R.id.dividerGId;
            View dividerG = ViewBindings.findChildViewById(rootView, id);
            if (dividerG == null) {
                break missingId;
            }

            id = R.id.dividerHId;
            View dividerH = ViewBindings.findChildViewById(rootView, id);
            if (dividerH == null) {
                break missingId;
            }

            id = R.id.imageViewId;
            AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            // The label lookups start with the G2 to J2 group rather than labelAId, because they
            // follow the order of the field declarations, not the order of the IDs.
            id = R.id.labelG2Id;
            MaterialTextView labelA = ViewBindings.findChildViewById(rootView, id);
            if (labelA == null) {
                break missingId;
            }

            id = R.id.labelH2Id;
            MaterialTextView labelB = ViewBindings.findChildViewById(rootView, id);
            if (labelB == null) {
                break missingId;
            }

            id = R.id.labelI2Id;
            MaterialTextView labelC = ViewBindings.findChildViewById(rootView, id);
            if (labelC == null) {
                break missingId;
            }

            id = R.id.labelJ2Id;
            MaterialTextView labelD = ViewBindings.findChildViewById(rootView, id);
            if (labelD == null) {
                break missingId;
            }

            id = R.id.labelHId;
            MaterialTextView labelE = ViewBindings.findChildViewById(rootView, id);
            if (labelE == null) {
                break missingId;
            }

            id = R.id.labelIId;
            MaterialTextView labelF = ViewBindings.findChildViewById(rootView, id);
            if (labelF == null) {
                break missingId;
            }

            id = R.id.labelJId;
            MaterialTextView labelG = ViewBindings.findChildViewById(rootView, id);
            if (labelG == null) {
                break missingId;
            }

            id = R.id.labelKId;
            MaterialTextView labelH = ViewBindings.findChildViewById(rootView, id);
            if (labelH == null) {
                break missingId;
            }

            // The sequence jumps from labelKId to labelQId; labelL2Id and labelM2Id are read a few
            // steps later.
            id = R.id.labelQId;
            MaterialTextView labelI = ViewBindings.findChildViewById(rootView, id);
            if (labelI == null) {
                break missingId;
            }

            id = R.id.labelRId;
            MaterialTextView labelJ = ViewBindings.findChildViewById(rootView, id);
            if (labelJ == null) {
                break missingId;
            }

            id = R.id.labelSId;
            MaterialTextView labelK = ViewBindings.findChildViewById(rootView, id);
            if (labelK == null) {
                break missingId;
            }

            id = R.id.labelK2Id;
            MaterialTextView labelL = ViewBindings.findChildViewById(rootView, id);
            if (labelL == null) {
                break missingId;
            }

            id = R.id.labelL2Id;
            MaterialTextView labelM = ViewBindings.findChildViewById(rootView, id);
            if (labelM == null) {
                break missingId;
            }

            id = R.id.labelM2Id;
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

            // labelAId and labelBId feed labelV and labelW, near the end of the sequence.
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

            id = R.id.labelN2Id;
            MaterialTextView labelX = ViewBindings.findChildViewById(rootView, id);
            if (labelX == null) {
                break missingId;
            }

            id = R.id.labelO2Id;
            MaterialTextView labelY = ViewBindings.findChildViewById(rootView, id);
            if (labelY == null) {
                break missingId;
            }

            id = R.id.labelP2Id;
            MaterialTextView labelZ = ViewBindings.findChildViewById(rootView, id);
            if (labelZ == null) {
                break missingId;
            }

            // Requires rootView to be a NestedScrollView, as inflate supplies. Any other root
            // passed to bind throws ClassCastException here, after all 34 lookups have succeeded.
            return new ScreenOptionsBinding((NestedScrollView) rootView, actionButton, iconImage, checkBox, dividerE,
                    dividerF, dividerG, dividerH, badgeImage, labelA, labelB, labelC, labelD, labelE, labelF, labelG,
                    labelH, labelI, labelJ, labelK, labelL, labelM, labelN, labelO, labelP, labelQ, labelR, labelS,
                    labelT, labelU, labelV, labelW, labelX, labelY, labelZ);
        }
        // Reached only through a break. getResourceName turns the int ID into package:type/entry
        // text, for example ending in id/labelP2Id when the last lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
