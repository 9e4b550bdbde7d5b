/*
 * Receives each ad's outcome for the given ad type string.
 */
package com.cloud.sdk.listeners;

/**
 * 广告结果回调
 */
public interface IAdListener {
    void doFail(String adType, String msg);

    void doComplete(String adType);
}
