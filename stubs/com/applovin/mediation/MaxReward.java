/* Stand-in for AppLovin MAX's MaxReward: the reward a rewarded show grants (the project reads nothing from it). */
package com.applovin.mediation;

/**
 * Empty here; AppLovin's MaxReward gives the reward's label and amount.
 */
public class MaxReward {
}
