package com.normero.mvp.lib.base;

import java.io.Serializable;

/**
 * Marks the model type of an MVP screen; the base classes build it from their second type
 * argument. Models are also request parameters of paged lists, hence Serializable.
 */
public interface BaseModelCreate extends Serializable {
}
