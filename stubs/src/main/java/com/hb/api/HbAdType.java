/* Stand-in for the HB ad SDK (an ad service that can't be had here): not the vendor's code. */
package com.hb.api;

public enum HbAdType {
    BANNER, INTERSTIAL, VIDEO, INFEED
}
