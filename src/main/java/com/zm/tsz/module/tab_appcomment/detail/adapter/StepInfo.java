/*
 * Serializable model of one step, holding a description, a creation time and a list of images. It
 * also has static helpers that convert a Uri list to a TaskImageInfo list and back.
 */
package com.zm.tsz.module.tab_appcomment.detail.adapter;

import android.net.Uri;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class StepInfo implements Serializable{
    /**
     * Starts empty rather than null, but setSelectedList can replace it with null; toUriList
     * accepts null and returns an empty list.
     */
    ArrayList<TaskImageInfo> image_list = new ArrayList<>();

    private String description;
    private long createTime;

    public String getDescString() {
        return description;
    }

    public void setDescString(String descString) {
        this.description = descString;
    }


    public ArrayList<TaskImageInfo> getSelectedList() {
        return image_list;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }


    public void setSelectedList(ArrayList<TaskImageInfo> image_list) {
        this.image_list = image_list;
    }

    public static ArrayList<TaskImageInfo> toTaskImageInfoList(ArrayList<Uri> list){
        ArrayList<TaskImageInfo> imageList = new ArrayList<>();
        if(list != null){
            for(Uri uri : list){
                TaskImageInfo info = new TaskImageInfo();
                // An image built from a Uri gets only a local path; its url stays null until it is
                // set somewhere else.
                info.localPath = uri.toString();
                imageList.add(info);
            }
        }
        return imageList;
    }

    public static ArrayList<Uri> toUriList(ArrayList<TaskImageInfo> list){
        ArrayList<Uri> uriList  = new ArrayList<>();
        if(list != null){
            for(TaskImageInfo info: list){
                // Uses the remote url when it is present and falls back to the local path when url
                // is null or empty.
                uriList.add(Uri.parse(TextUtils.isEmpty(info.url)?info.localPath:info.url));
            }
        }
        return uriList;
    }
}
