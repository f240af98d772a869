/*
 * Empty marker interface implemented by the activity, fragment and layout base classes.
 */
package com.normero.mvp.lib.base;

public interface BaseMarker{
}
