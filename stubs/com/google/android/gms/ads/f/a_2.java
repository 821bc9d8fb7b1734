// Stand-in for the Google Mobile Ads SDK, under the names that the ad module imports; it makes no
// network call: an ad loads for any well-formed ad unit id. This is the reward that a rewarded ad grants.
package com.google.android.gms.ads.f;

public class a_2 {
}
