/*
 * Per-presenter holder of Rx subscriptions. subscribe registers a bus subject under a tag and
 * observes it on the main thread, and add keeps any other subscription. clear ends them all and
 * removes this holder's subjects from the bus.
 */
package com.normero.mvp.lib.base.rx;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class RxSubscriptions {
    public RxBus rxBus = RxBus.getInstance();
    private Map<String, Observable<?>> observables = new HashMap<>();
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    public void subscribe(String tag, Action1<Object> action) {
        Observable<Object> observable = rxBus.register(tag);
        // One entry per tag, so a second subscribe on the same tag leaves only the newer subject
        // to be removed from the bus in clear.
        observables.put(tag, observable);
        compositeSubscription.add(observable.observeOn(AndroidSchedulers.mainThread()).subscribe(action, Throwable::printStackTrace));
    }

    public void add(Subscription subscription) {
        compositeSubscription.add(subscription);
    }

    public void remove(Subscription subscription) {
        compositeSubscription.remove(subscription);
    }

    public void clear() {
        compositeSubscription.unsubscribe();
        for (Map.Entry<String, Observable<?>> stringObservableEntry : observables.entrySet()) {
            rxBus.unsubscribe(stringObservableEntry.getKey(), stringObservableEntry.getValue());
        }
    }

    public void post(Object tag, Object content) {
        rxBus.sendEvent(tag, content);
    }
}
