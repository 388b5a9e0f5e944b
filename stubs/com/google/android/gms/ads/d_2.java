// Stand-in for the ad network SDK (ad services are not rebuilt here); see README.md.
package com.google.android.gms.ads;

/**
 * AdRequest under its short name.
 */
public class d_2 extends AdRequest {

    public static class a_2 extends AdRequest.Builder {

        @Override
        public d_2 a() {
            return new d_2();
        }
    }
}
