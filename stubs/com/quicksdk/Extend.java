/* Stand-in for the QuickSDK channel SDK's Extend: this stand-in is no real channel, so type 0. */
package com.quicksdk;

public class Extend {
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        // Always 0 here; the real Extend returns the channel's type.
        return 0;
    }
}
