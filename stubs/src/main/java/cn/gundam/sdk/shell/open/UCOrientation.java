/* Stand-in for the UC game SDK (a sign-in/platform service that can't be had here): not the vendor's code. */
package cn.gundam.sdk.shell.open;

public enum UCOrientation {
    PORTRAIT
}
