/*
 * Static helpers that let a caller omit trailing arguments of AppFlowNavigator methods. Each
 * helper checks its trailing object, overwrites the arguments whose mask bits are set with fixed
 * defaults, and then makes one call to the navigator method of the same name. The helpers share no
 * state and do not depend on each other, so they can be called in any order. Defaults are false
 * for most booleans, true for the isLoggedIn flag of the face-video pickers, and -1 for the step
 * number. Strings default to "" or null depending on the method, flow, response, Boolean and
 * Bundle arguments default to null, and lists and EpnDetailsDto default to a new instance per
 * call. An argument with no defaulting branch ignores its mask bit.
 */
package digital.neobank.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import digital.neobank.features.advanceMoney.GetSyncedAdvanceMoneyStepStatusListResponse;
import digital.neobank.features.advanceMoney.GetSyncedGuaranteeFlowStepsResponse;
import digital.neobank.features.advanceMoney.LastRequestedProductInfo;
import digital.neobank.features.advanceMoney.LoansStatus;
import digital.neobank.features.collatral.EpnDetailsDto;

import java.util.ArrayList;

/**
 * Each helper takes the target method's arguments, then an int mask, then a trailing object. If
 * bit value 1 << n is set in the mask, the nth argument is replaced by a default before
 * forwarding. Arguments are counted from 0, not counting the navigator. Unset bits keep the
 * caller's value. For example, openSignUpWithLink with mask 6 (2 | 4) forwards z as given and ""
 * for both strings.
 */
public abstract class AdvocacyNavigation {
    public static void openStanaTransfer$default(
            AppFlowNavigator appFlowNavigator,
            boolean z,
            int i,
            Object obj
    ) {
        // A non-null trailing object aborts with UnsupportedOperationException before any default
        // is applied or any navigation happens, so callers must pass null. Every helper below
        // starts with this same check.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openStanaTransfer");
        }
        // Bit 1 covers z, the only argument: mask 1 forwards false whatever z was, and mask 0
        // forwards z unchanged.
        if ((i & 1) != 0) {
            z = false;
        }
        appFlowNavigator.openStanaTransfer(z);
    }

    public static void openInvitationCode$default(
            AppFlowNavigator appFlowNavigator,
            boolean z,
            int i,
            Object obj
    ) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openInvitationCode");
        }
        if ((i & 1) != 0) {
            z = false;
        }
        // Same single-flag layout as openStanaTransfer: z is forwarded as given unless bit 1 is
        // set.
        appFlowNavigator.openInvitationCode(z);
    }

    public static void openSignUpWithLink$default(
            AppFlowNavigator appFlowNavigator,
            boolean z,
            String str,
            String str2,
            int i,
            Object obj
    ) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openSignUpWithLink");
        }
        // Bit 1 would be z, but z has no defaulting branch, so mask 7 behaves like mask 6: z
        // passes through and both strings become "".
        if ((i & 2) != 0) {
            str = "";
        }
        if ((i & 4) != 0) {
            str2 = "";
        }
        appFlowNavigator.openSignUpWithLink(z, str, str2);
    }

    public static void openMainWithCardNotice$default(
            AppFlowNavigator appFlowNavigator,
            Context context,
            boolean z,
            int i,
            Object obj
    ) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openMainWithCardNotice");
        }
        // The context is argument 0 (bit 1) and is never replaced, so only bit 2 matters; mask 3
        // forwards the caller's context together with false.
        if ((i & 2) != 0) {
            z = false;
        }
        appFlowNavigator.openMainWithCardNotice(context, z);
    }

    public static void openEpnWithSyncResponse$default(
            AppFlowNavigator appFlowNavigator,
            GetSyncedGuaranteeFlowStepsResponse getSyncedGuaranteeFlowStepsResponse,
            int i,
            Object obj
    ) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openEpnWithSyncResponse");
        }
        // An omitted response is forwarded as null, so the navigator receives no sync result
        // rather than a placeholder object.
        if ((i & 1) != 0) {
            getSyncedGuaranteeFlowStepsResponse = null;
        }
        appFlowNavigator.openEpnWithSyncResponse(getSyncedGuaranteeFlowStepsResponse);
    }

    public static void openEvidenceImagePicker$default(
            AppFlowNavigator appFlowNavigator,
            Fragment fragment,
            int i,
            String str,
            String str2,
            boolean z,
            int i2,
            Object obj
    ) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openEvidenceImagePicker");
        }
        // Only the last of five arguments has a default. z is index 4, hence bit 16, while the
        // fragment, request code, title and description are forwarded as given.
        if ((i2 & 16) != 0) {
            z = false;
        }
        appFlowNavigator.openEvidenceImagePicker(fragment, i, str, str2, z);
    }

    public static void openBiometricActivation$default(
            AppFlowNavigator appFlowNavigator,
            boolean z,
            boolean z2,
            boolean z3,
            int i,
            Object obj
    ) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openBiometricActivation");
        }
        // The three flags map to bits 1, 2 and 4 in order; for example, mask 5 forces the first
        // and third flags to false and keeps z2.
        if ((i & 1) != 0) {
            z = false;
        }
        if ((i & 2) != 0) {
            z2 = false;
        }
        if ((i & 4) != 0) {
            z3 = false;
        }
        appFlowNavigator.openBiometricActivation(z, z2, z3);
    }

    public static void openVaminoFlow$default(
            AppFlowNavigator appFlowNavigator,
            String str,
            int i,
            Object obj
    ) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openVaminoFlow");
        }
        if ((i & 1) != 0) {
            str = "";
        }
        // An omitted id arrives as "" rather than null, unlike the openCampaign helper below.
        appFlowNavigator.openVaminoFlow(str);
    }

    public static void openCampaign$default(
            AppFlowNavigator appFlowNavigator,
            String str,
            int i,
            Object obj
    ) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openCampaign");
        }
        // An omitted argument becomes null here, while openOpenAccountCampaign and openVaminoFlow
        // use "" instead.
        if ((i & 1) != 0) {
            str = null;
        }
        appFlowNavigator.openCampaign(str);
    }

    public static void openOpenAccountCampaign$default(
            AppFlowNavigator appFlowNavigator,
            String str,
            int i,
            Object obj
    ) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openOpenAccountCampaign");
        }
        if ((i & 1) != 0) {
            str = "";
        }
        appFlowNavigator.openOpenAccountCampaign(str);
    }

    public static void openCollateralForAdvance$default(
            AppFlowNavigator appFlowNavigator,
            FlowType2 flowType2,
            GetSyncedAdvanceMoneyStepStatusListResponse getSyncedAdvanceMoneyStepStatusListResponse,
            String str,
            ArrayList arrayList,
            int i,
            Object obj
    ) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openCollateralForAdvance");
        }
        // Bits 1, 2 and 4 null out the flow type, the sync response and the id. For example, mask
        // 12 keeps the flow type and the response, nulls the id and substitutes an empty list.
        if ((i & 1) != 0) {
            flowType2 = null;
        }
        if ((i & 2) != 0) {
            getSyncedAdvanceMoneyStepStatusListResponse = null;
        }
        if ((i & 4) != 0) {
            str = null;
        }
        if ((i & 8) != 0) {
            // A new list is built on each call, so two defaulted navigations never share one list,
            // and adding to it cannot affect another caller's default.
            arrayList = new ArrayList();
        }
        appFlowNavigator.openCollateralForAdvance(flowType2, getSyncedAdvanceMoneyStepStatusListResponse, str, arrayList);
    }

    public static void openCollateralForGuarantee$default(
            AppFlowNavigator appFlowNavigator,
            FlowType2 flowType2,
            GetSyncedGuaranteeFlowStepsResponse getSyncedGuaranteeFlowStepsResponse,
            String str,
            ArrayList arrayList,
            int i,
            Object obj
    ) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openCollateralForGuarantee");
        }
        // Same bit layout as openCollateralForAdvance, but the second argument is a guarantee-flow
        // sync response rather than an advance-money one.
        if ((i & 1) != 0) {
            flowType2 = null;
        }
        if ((i & 2) != 0) {
            getSyncedGuaranteeFlowStepsResponse = null;
        }
        if ((i & 4) != 0) {
            str = null;
        }
        if ((i & 8) != 0) {
            arrayList = new ArrayList();
        }
        appFlowNavigator.openCollateralForGuarantee(flowType2, getSyncedGuaranteeFlowStepsResponse, str, arrayList);
    }

    public static void openCollateralForResult$default(
            AppFlowNavigator appFlowNavigator,
            boolean z,
            int i,
            Fragment fragment,
            FlowType2 flowType2,
            GetSyncedAdvanceMoneyStepStatusListResponse getSyncedAdvanceMoneyStepStatusListResponse,
            ArrayList arrayList,
            int i2,
            Object obj
    ) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openCollateralForResult");
        }
        // The first three arguments (z, i and fragment) take bits 1, 2 and 4 but have no defaults,
        // while bits 8, 16 and 32 reset the flow type, the response and the list. Mask 56
        // therefore forwards z, i and fragment with null, null and a new empty list.
        if ((i2 & 8) != 0) {
            flowType2 = null;
        }
        if ((i2 & 16) != 0) {
            getSyncedAdvanceMoneyStepStatusListResponse = null;
        }
        if ((i2 & 32) != 0) {
            arrayList = new ArrayList();
        }
        appFlowNavigator.openCollateralForResult(z, i, fragment, flowType2, getSyncedAdvanceMoneyStepStatusListResponse, arrayList);
    }

    public static void openAccountStep$default(
            AppFlowNavigator appFlowNavigator,
            int i,
            int i2,
            Object obj
    ) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openAccountStep");
        }
        // Here i is the step and i2 is the mask, so mask 1 forwards step -1 regardless of i, and
        // mask 0 forwards i itself.
        if ((i2 & 1) != 0) {
            i = -1;
        }
        appFlowNavigator.openAccountStep(i);
    }

    public static void openFaceVideoPickerForResult$default(
            AppFlowNavigator appFlowNavigator,
            Activity activity,
            int i,
            String str,
            String str2,
            String str3,
            String str4,
            boolean z,
            boolean z2,
            Boolean bool,
            Bundle bundle,
            int i2,
            Object obj
    ) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openFaceVideoPickerForResult");
        }
        // Defaults are applied inline, with bits 16 through 512 covering arguments 4 through 9;
        // the first four arguments cannot be defaulted. For example, mask 320 (64 | 256) forwards
        // isLoggedIn as true and isDeaf as null, and everything else as passed.
        appFlowNavigator.openFaceVideoPickerForResult(activity, i, str, str2, (i2 & 16) != 0 ? null : str3, (i2 & 32) != 0 ? null : str4, (i2 & 64) != 0 ? true : z, (i2 & 128) != 0 ? false : z2, (i2 & 256) != 0 ? null : bool, (i2 & 512) != 0 ? null : bundle);
    }

    public static void openFaceVideoPicker$default(
            AppFlowNavigator appFlowNavigator,
            Fragment fragment,
            int i,
            String str,
            String str2,
            String str3,
            String str4,
            boolean z,
            boolean z2,
            Boolean bool,
            Bundle bundle,
            int i2,
            Object obj
    ) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openFaceVideoPicker");
        }
        // Same defaults as openFaceVideoPickerForResult; only the host differs, a Fragment instead
        // of an Activity.
        appFlowNavigator.openFaceVideoPicker(fragment, i, str, str2, (i2 & 16) != 0 ? null : str3, (i2 & 32) != 0 ? null : str4, (i2 & 64) != 0 ? true : z, (i2 & 128) != 0 ? false : z2, (i2 & 256) != 0 ? null : bool, (i2 & 512) != 0 ? null : bundle);
    }

    public static void openInstallmentLoan$default(
            AppFlowNavigator appFlowNavigator,
            String str,
            LastRequestedProductInfo lastRequestedProductInfo,
            LoansStatus loansStatus,
            String str2,
            int i,
            Object obj
    ) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openInstallmentLoan");
        }
        // Only the fourth argument, str2, can be defaulted (bit 8, to null); the type, product
        // info and status always pass through.
        if ((i & 8) != 0) {
            str2 = null;
        }
        appFlowNavigator.openInstallmentLoan(str, lastRequestedProductInfo, loansStatus, str2);
    }

    public static void openCreditScore$default(
            AppFlowNavigator appFlowNavigator,
            FlowType2 flowType2,
            int i,
            Object obj
    ) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openCreditScore");
        }
        // An omitted flow type is forwarded as null, so the credit-score screen receives no
        // FlowType2 at all.
        if ((i & 1) != 0) {
            flowType2 = null;
        }
        appFlowNavigator.openCreditScore(flowType2);
    }

    public static void openEpn$default(
            AppFlowNavigator appFlowNavigator,
            EpnDetailsDto epnDetailsDto,
            int i,
            Object obj
    ) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openEpn");
        }
        // Unlike the response helpers, an omitted EpnDetailsDto becomes a newly constructed
        // instance, not null.
        if ((i & 1) != 0) {
            epnDetailsDto = new EpnDetailsDto();
        }
        appFlowNavigator.openEpn(epnDetailsDto);
    }

    public static void openEpnForResult$default(
            AppFlowNavigator appFlowNavigator,
            Activity activity,
            EpnDetailsDto epnDetailsDto,
            boolean z,
            int i,
            Object obj
    ) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openEpnForResult");
        }
        // activity is bit 1 and is never replaced, so mask 6 forwards the caller's activity with a
        // new EpnDetailsDto and false.
        if ((i & 2) != 0) {
            epnDetailsDto = new EpnDetailsDto();
        }
        if ((i & 4) != 0) {
            z = false;
        }
        appFlowNavigator.openEpnForResult(activity, epnDetailsDto, z);
    }

    public static void openAccountSelectionForResult$default(
            AppFlowNavigator appFlowNavigator,
            Fragment fragment,
            int i,
            boolean z,
            String str,
            int i2,
            Object obj
    ) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openAccountSelectionForResult");
        }
        // Only the flag is defaulted; the title string is forwarded as given, including null.
        if ((i2 & 4) != 0) {
            z = false;
        }
        appFlowNavigator.openAccountSelectionForResult(fragment, i, z, str);
    }
}
