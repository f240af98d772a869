/*
 * Serializable response carrying only a success flag, false when unset.
 */
package com.zm.tsz.module.tab_home.red.model;

import java.io.Serializable;

public class FetchModel implements Serializable {
    public boolean success;
}
