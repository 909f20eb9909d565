/*
 * Stand-in for the Facebook Audience Network InterstitialAd, an ad service that can't be had here;
 * the code only declares fields of this type.
 */
package com.facebook.ads;

public class InterstitialAd {
}
