package com.zm.tsz.module.tab_apprentice.family;

import java.util.ArrayList;

import retrofit2.b.f;

import rx.Observable;

public interface FoxFamilyApi {
    /**
     * Returns the whole list in one call, with no paging.
     */
    @f(a = "user/lowerUser")
    Observable<ArrayList<FoxFamilyInfo>> lowerUser();
}
