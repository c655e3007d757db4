/*
 * Carries the point lottery screen's single navigation argument, the boolean isExpire, in a map
 * keyed by its name. The two factories read it from a Bundle or a SavedStateHandle and store false
 * when it is absent, so every instance holds the key. toBundle and toSavedStateHandle write it
 * back the same way, so a value round-trips between the two forms.
 */
package digital.neobank.features.campaign.pointLottery;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import digital.neobank.core.util.CoreUiHelpers;

import java.util.HashMap;

public class PointLotteryFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to boxed value; only the isExpire key is ever stored.
     */
    private final HashMap arguments = new HashMap();
    
    private PointLotteryFragmentArgs() {
    }
    
    private PointLotteryFragmentArgs(HashMap hashMap) {
        arguments.putAll(hashMap);
    }
    
    public static PointLotteryFragmentArgs fromBundle(Bundle bundle) {
        PointLotteryFragmentArgs pointLotteryFragmentArgs = new PointLotteryFragmentArgs();
        // Example: a bundle with isExpire set to true yields getIsExpire() true, while an empty
        // bundle yields false.
        if (CoreUiHelpers.hasBundleKey(PointLotteryFragmentArgs.class, bundle, "isExpire")) {
            boolean z = bundle.getBoolean("isExpire");
            pointLotteryFragmentArgs.arguments.put("isExpire", Boolean.valueOf(z));
            return pointLotteryFragmentArgs;
        }
        pointLotteryFragmentArgs.arguments.put("isExpire", Boolean.FALSE);
        return pointLotteryFragmentArgs;
    }
    
    public static PointLotteryFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        PointLotteryFragmentArgs pointLotteryFragmentArgs = new PointLotteryFragmentArgs();
        if (savedStateHandle.contains("isExpire")) {
            // The stored value is cast to Boolean and unboxed, so the handle must hold a Boolean
            // under this key.
            boolean booleanValue = ((Boolean) savedStateHandle.get("isExpire")).booleanValue();
            pointLotteryFragmentArgs.arguments.put("isExpire", Boolean.valueOf(booleanValue));
            return pointLotteryFragmentArgs;
        }
        pointLotteryFragmentArgs.arguments.put("isExpire", Boolean.FALSE);
        return pointLotteryFragmentArgs;
    }
    
    public boolean getIsExpire() {
        // Instances only come from the two factories, and both store the key, so this lookup finds
        // a Boolean.
        return ((Boolean) this.arguments.get("isExpire")).booleanValue();
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            PointLotteryFragmentArgs pointLotteryFragmentArgs = (PointLotteryFragmentArgs) obj;
            // Two instances are equal only when they agree on whether the key is present and on
            // its value.
            if (this.arguments.containsKey("isExpire") != pointLotteryFragmentArgs.arguments.containsKey("isExpire") || getIsExpire() != pointLotteryFragmentArgs.getIsExpire()) {
                return false;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Gives 32 when isExpire is true and 31 when it is false, consistent with equals, which
        // compares only that flag.
        return 31 + (getIsExpire() ? 1 : 0);
    }
    
    @Override
    public String toString() {
        return "PointLotteryFragmentArgs{isExpire=" + getIsExpire() + "}";
    }
    
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("isExpire")) {
            bundle.putBoolean("isExpire", ((Boolean) this.arguments.get("isExpire")).booleanValue());
            return bundle;
        }
        bundle.putBoolean("isExpire", false);
        return bundle;
    }
    
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("isExpire")) {
            boolean booleanValue = ((Boolean) this.arguments.get("isExpire")).booleanValue();
            savedStateHandle.set("isExpire", Boolean.valueOf(booleanValue));
            return savedStateHandle;
        }
        savedStateHandle.set("isExpire", Boolean.FALSE);
        return savedStateHandle;
    }
}
