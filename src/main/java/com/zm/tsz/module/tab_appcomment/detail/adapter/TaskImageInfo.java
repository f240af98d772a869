/*
 * Serializable pair of a local path and a remote url for one image.
 */
package com.zm.tsz.module.tab_appcomment.detail.adapter;

import java.io.Serializable;

public class TaskImageInfo implements Serializable{
    public String localPath;
    public String url;
}
