package com.cloud.sdk.listeners;

/**
 * Handed in by the game; nothing in this library calls it.
 */
public interface ILoginListener {
}
