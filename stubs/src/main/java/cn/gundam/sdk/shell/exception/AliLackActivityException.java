/* Stand-in for the UC game SDK (a sign-in/platform service that can't be had here): not the vendor's code. */
package cn.gundam.sdk.shell.exception;

public class AliLackActivityException extends Exception {
    public AliLackActivityException(String message) {
        super(message);
    }
}
