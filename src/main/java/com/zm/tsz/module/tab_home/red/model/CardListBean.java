/*
 * Serializable response holding a list of cards and a fetch flag.
 */
package com.zm.tsz.module.tab_home.red.model;

import java.io.Serializable;
import java.util.List;

public class CardListBean implements Serializable {
    public List<CardBean> cardList;
    public boolean isHaveFetch;
}
