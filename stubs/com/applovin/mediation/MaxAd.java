/* Stand-in for AppLovin MAX's MaxAd: one filled ad, with its unit, network, revenue, placement and creative. */
package com.applovin.mediation;

/**
 * Built from constructor values here, whereas AppLovin MAX's MaxAd is an interface the SDK
 * implements.
 */
public class MaxAd {

    private final String adUnitId;
    private final String networkName;
    private final double revenue;
    private final String placement;
    private final String creativeId;

    public MaxAd(String adUnitId, String networkName, double revenue, String placement, String creativeId) {
        this.adUnitId = adUnitId;
        this.networkName = networkName;
        this.revenue = revenue;
        this.placement = placement;
        this.creativeId = creativeId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getNetworkName() {
        return networkName;
    }

    public double getRevenue() {
        return revenue;
    }

    public String getPlacement() {
        return placement;
    }

    public String getCreativeId() {
        return creativeId;
    }
}
