/* Stand-in for the HB ad SDK (an ad service that can't be had here): not the vendor's code. */
package com.hbsdk.ad;

public class HbAdError {
    private final String message;

    public HbAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
