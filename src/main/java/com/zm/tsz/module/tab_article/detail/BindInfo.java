/*
 * Serializable response data holding a bind flag and an open id, both as strings.
 */
package com.zm.tsz.module.tab_article.detail;

import java.io.Serializable;

public class BindInfo implements Serializable{

    public String is_bind;

    public String open_id;
}
