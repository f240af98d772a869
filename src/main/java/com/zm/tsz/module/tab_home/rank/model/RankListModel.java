/*
 * Holds a ranking response: the ordered entry list and the current user's own entry.
 */
package com.zm.tsz.module.tab_home.rank.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Describe: 排行榜列表
 */


public class RankListModel implements Serializable {


   public ArrayList<RankInfoModel> rank;
    public RankInfoModel current_user;


}
