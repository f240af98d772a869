package com.zm.tsz.module.h5;

/**
 * Shares of the in-app web page: each answer reaches the page as a share result; a failure as an
 * empty one.
 */
public class WebPresenter extends NewWebContract.ContractPresenter {

    @Override
    public void requestShare(String url) {
        view.onShareStarted();
        // A failure passes null, so the page also sees null when message itself is null.
        rxManager.add(model.request(url).subscribe(response -> view.onShareResult(response.message),
                throwable -> view.onShareResult(null)));
    }

    @Override
    public void requestRandomHost() {
        // The host and the red-packet answer arrive through onShareResult too. The page must tell
        // them apart by the call it made.
        rxManager.add(model.requestRandomHost().subscribe(host -> view.onShareResult(host),
                throwable -> view.onShareResult(null)));
    }

    @Override
    public void addShareRed() {
        rxManager.add(model.addShareRed().subscribe(result -> view.onShareResult(result),
                throwable -> view.onShareResult(null)));
    }
}
