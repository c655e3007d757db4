/*
 * Seven step states. @Keep preserves their names, and Serializable lets them travel in a Bundle.
 */
package digital.neobank.features.advanceMoney;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public enum StepStatus implements Serializable {
    NOT_STARTED,
    IN_PROGRESS,
    SUCCEEDED,
    FAILED,
    EXPIRED,
    DEADLINE_REACHED,
    WAIT_TO_START
}
