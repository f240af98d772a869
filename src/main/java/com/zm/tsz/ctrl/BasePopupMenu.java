package com.zm.tsz.ctrl;

/**
 * A popup menu of a screen.
 */
public class BasePopupMenu {
}
