/* Stand-in for AppLovin MAX's MaxAdRevenueListener: told of the revenue each show pays. */
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
