package com.normero.mvp.lib.util;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Single;

public class SingleMerger {

    /**
     * One Observable that emits each Single's value as it arrives.
     */
    public static <T> Observable<T> merge(List<Single<T>> singles) {
        List<Observable<T>> observables = new ArrayList<>();
        for (Single<T> single : singles) {
            observables.add(single.toObservable());
        }
        // Values come in order of arrival, not list order. The first error ends the stream, and an
        // empty list completes at once.
        return Observable.merge(observables);
    }
}
