/*
 * Single-method listener that receives a LotteryDetails value, usable as a lambda.
 */
package digital.neobank.features.campaign.pointLottery;

import digital.neobank.features.campaign.LotteryDetails;

public interface LotteryDetailsCallback {
    void onLotteryDetails(LotteryDetails lotteryDetails);
}
