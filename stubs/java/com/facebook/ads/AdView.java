/*
 * Stand-in for the Facebook Audience Network AdView, an ad service that can't be had here; the
 * code only declares fields of this type.
 */
package com.facebook.ads;

public class AdView {
}
