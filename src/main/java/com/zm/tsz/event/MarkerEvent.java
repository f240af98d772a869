package com.zm.tsz.event;

/**
 * Asks every open screen based on com.zm.tsz.BaseActivity to close.
 */
public class MarkerEvent {
}
