/*
 * Carries the campaign list screen's two string arguments, campaignId and category, between a
 * Bundle or SavedStateHandle and typed getters. fromBundle and fromSavedStateHandle read each key
 * and store an empty string when it is absent, so both keys are in the map after either factory.
 * toBundle and toSavedStateHandle write the keys back with the same empty-string fallback. equals
 * and hashCode look at both whether each key is present and its value, and two null values count
 * as equal.
 */
package digital.neobank.features.campaign;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class CampaignAllCampaignListFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. A value can still be null when the source held the key with a null
     * value.
     */
    private final HashMap arguments = new HashMap();

    private CampaignAllCampaignListFragmentArgs() {
    }

    /**
     * Copies the entries of the given map into this instance's own map, so later changes to the
     * passed map do not reach this instance.
     */
    private CampaignAllCampaignListFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static CampaignAllCampaignListFragmentArgs fromBundle(Bundle savedStateHandle) {
        CampaignAllCampaignListFragmentArgs campaignAllCampaignListFragmentArgs = new CampaignAllCampaignListFragmentArgs();
        // When the key is absent, campaignId becomes an empty string rather than null.
        if (CoreUiHelpers.hasBundleKey(CampaignAllCampaignListFragmentArgs.class, savedStateHandle, "campaignId")) {
            String campaignId;
            campaignId = (String) savedStateHandle.getString("campaignId");
            campaignAllCampaignListFragmentArgs.arguments.put("campaignId", campaignId);
        } else {
            campaignAllCampaignListFragmentArgs.arguments.put("campaignId", "");
        }
        // A Bundle without category gives getCategory() "", not null.
        if (savedStateHandle.containsKey("category")) {
            String category;
            category = (String) savedStateHandle.getString("category");
            campaignAllCampaignListFragmentArgs.arguments.put("category", category);
        } else {
            campaignAllCampaignListFragmentArgs.arguments.put("category", "");
        }
        return campaignAllCampaignListFragmentArgs;
    }

    public static CampaignAllCampaignListFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        CampaignAllCampaignListFragmentArgs campaignAllCampaignListFragmentArgs = new CampaignAllCampaignListFragmentArgs();
        // Uses the same empty-string defaults as fromBundle, but tests for both keys with
        // SavedStateHandle.contains.
        if (savedStateHandle.contains("campaignId")) {
            String campaignId;
            campaignId = (String) savedStateHandle.get("campaignId");
            campaignAllCampaignListFragmentArgs.arguments.put("campaignId", campaignId);
        } else {
            campaignAllCampaignListFragmentArgs.arguments.put("campaignId", "");
        }
        if (savedStateHandle.contains("category")) {
            String category;
            category = (String) savedStateHandle.get("category");
            campaignAllCampaignListFragmentArgs.arguments.put("category", category);
        } else {
            campaignAllCampaignListFragmentArgs.arguments.put("category", "");
        }
        return campaignAllCampaignListFragmentArgs;
    }

    public String getCampaignId() {
        return (String) this.arguments.get("campaignId");
    }

    public String getCategory() {
        return (String) this.arguments.get("category");
    }

    /**
     * Both branches write the key, so the result always holds campaignId and category. The else
     * branches matter only when the map lacks a key, and neither factory leaves a key out.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("campaignId")) {
            String campaignId;
            campaignId = (String) this.arguments.get("campaignId");
            __result.putString("campaignId", campaignId);
        } else {
            __result.putString("campaignId", "");
        }
        if (this.arguments.containsKey("category")) {
            String category;
            category = (String) this.arguments.get("category");
            __result.putString("category", category);
        } else {
            __result.putString("category", "");
        }
        return __result;
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, with the same empty-string defaults.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("campaignId")) {
            String campaignId;
            campaignId = (String) this.arguments.get("campaignId");
            __result.set("campaignId", campaignId);
        } else {
            __result.set("campaignId", "");
        }
        if (this.arguments.containsKey("category")) {
            String category;
            category = (String) this.arguments.get("category");
            __result.set("category", category);
        } else {
            __result.set("category", "");
        }
        return __result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CampaignAllCampaignListFragmentArgs that = (CampaignAllCampaignListFragmentArgs) object;
        if (this.arguments.containsKey("campaignId") != that.arguments.containsKey("campaignId")) {
            return false;
        }
        // Compares without failing on null: two null campaign ids are equal, but null and "" are
        // not.
        if (getCampaignId() != null ? !getCampaignId().equals(that.getCampaignId()) : that.getCampaignId() != null) {
            return false;
        }
        if (this.arguments.containsKey("category") != that.arguments.containsKey("category")) {
            return false;
        }
        if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = 1;
        // For campaignId "" and category "", both string hashes are 0: 31*1+0 = 31, then 31*31+0 =
        // 961.
        result = 31 * result + (getCampaignId() != null ? getCampaignId().hashCode() : 0);
        result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
        return result;
    }

    public String toString() {
        return "CampaignAllCampaignListFragmentArgs{campaignId=" + getCampaignId() + ", category=" + getCategory() + "}";
    }
}
