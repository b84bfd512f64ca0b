/* Stand-in for AppLovin MAX's AppLovinSdkConfiguration: what initializeSdk hands its listener (nothing is read from it). */
package com.applovin.sdk;

/**
 * Empty here, unlike MAX's configuration, which carries values such as the country code.
 */
public class AppLovinSdkConfiguration {
}
