// Stand-in for the ad network SDK (ad services are not rebuilt here); see README.md.
package com.google.android.gms.ads;

/**
 * VideoOptions under its short name.
 */
public class q_2 extends VideoOptions {

    public static class a_2 extends VideoOptions.Builder {

        @Override
        public q_2 a() {
            return new q_2();
        }
    }
}
