/*
 * Stand-in for the Google Mobile Ads SDK (not served by the registries here): no ad server is
 * reached, every load reports ERROR_CODE_NO_FILL to its listener and nothing is ever shown.
 */
package com.google.ads.mediation.admob;

/** Only its class is used, as the key of the network extras of a request. */
public final class AdMobAdapter {
}
