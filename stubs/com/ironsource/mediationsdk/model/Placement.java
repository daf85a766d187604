// A stand-in for the ironSource SDK, which no registry here serves; not the real SDK.
package com.ironsource.mediationsdk.model;

/**
 * A rewarded video placement and the reward it pays.
 */
public class Placement {
    private final String    mPlacementName;
    private final String    mRewardName;
    private final int       mRewardAmount;

    public Placement(String placementName, String rewardName, int rewardAmount) {
        mPlacementName = placementName;
        mRewardName = rewardName;
        mRewardAmount = rewardAmount;
    }

    public String getRewardName() {
        return mRewardName;
    }

    public int getRewardAmount() {
        return mRewardAmount;
    }

    @Override
    public String toString() {
        return mPlacementName + ":" + mRewardAmount + " " + mRewardName;
    }
}
