/*
 * Holds the two counts that lowerCount's observable emits, both kept as strings.
 */
package com.zm.tsz.module.tab_apprentice.module;

import java.io.Serializable;

public class LowerInfo implements Serializable {
    public String child_num;
    public String grandson_num;
}
