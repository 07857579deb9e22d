package com.ixsatra.feature.oo;

/** Called on a rewarded ad's close, when the reward was earned, in place of the engine messages. */
public interface RewardListener {
    void onReward();
}
