package com.normero.mvp.lib.base;

/**
 * Marks the model type of an MVP screen; the base classes build it from their second type
 * argument.
 */
public interface BaseModelCreate {
}
