/*
 * Process-wide event bus keyed by tag: each register call adds a new PublishSubject under its tag,
 * and sendEvent calls onNext on every subject of that tag from the calling thread. post uses the
 * event's class name as the tag. unsubscribe removes one subject and drops the tag once its list
 * is empty, while unregister drops the whole tag at once.
 */
package com.normero.mvp.lib.base.rx;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

@SuppressWarnings({"unchecked", "rawtypes"})
public class RxBus {

    private static RxBus instance;
    private ConcurrentHashMap<Object, List<Subject>> subjectsMap = new ConcurrentHashMap<>();

    // Created on first use; synchronized so concurrent first calls share one instance.
    public synchronized static RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    private RxBus(){}

    /**
     * subscribe event
     */
    public RxBus subscribe(Observable<?> observable, Action1<Object> action) {
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(action, Throwable::printStackTrace);
        return getInstance();
    }

    /**
     * register event
     */
    public <T> Observable<T> register(@NonNull Object tag) {
        List<Subject> subjectList = subjectsMap.get(tag);
        if (null == subjectList) {
            subjectList = new ArrayList<>();
            subjectsMap.put(tag, subjectList);
        }
        // A PublishSubject delivers only events sent after a subscriber attaches, so earlier
        // events are not replayed.
        Subject<T,T> subject = PublishSubject.create();
        subjectList.add(subject);
        return subject;
    }

    /**
     * unregister event
     */
    public void unregister(@NonNull Object tag) {
        List<Subject> subjectList = subjectsMap.get(tag);
        if (null != subjectList) {
            // The subjects are removed without being completed, so their subscribers just stop
            // receiving.
            subjectsMap.remove(tag);
        }
    }

    /**
     * unSubscribe event
     */
    public RxBus unsubscribe(@NonNull Object tag, @NonNull Observable<?> observable) {
        if (observable == null) {
            return getInstance();
        }
        List<Subject> subjects = subjectsMap.get(tag);
        if (null != subjects) {
            // Matched by equality, so pass the same Observable that register returned.
            subjects.remove(observable);
            if (isEmpty(subjects)) {
                subjectsMap.remove(tag);
            }
        }
        return getInstance();
    }

    public void post(@NonNull Object content) {
        // Tags are compared by equals, so only the String class name matches; a tag that is the
        // Class object itself would not.
        sendEvent(content.getClass().getName(), content);
    }

    /**
     * send event
     */
    public void sendEvent(@NonNull Object tag, @NonNull Object content) {
        List<Subject> subjectList = subjectsMap.get(tag);
        if (!isEmpty(subjectList)) {
            for (Subject subject : subjectList) {
                subject.onNext(content);
            }
        }
    }

    /**
     * isEmpty
     */
    public static boolean isEmpty(Collection<Subject> collection) {
        return null == collection || collection.isEmpty();
    }
}
