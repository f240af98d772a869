/*
 * Presenter for the person-center screens. Each loader subscribes to an Observable from the model
 * or from a new ApprenticeModule, adds the subscription to rxManager, and sends success or failure
 * to a single view callback. attach must have set view and model before any loader runs.
 * Random-host results go to showToast or to showError depending on which method asked. On failure
 * those two paths send an empty string or null, which the fragment ignores.
 */
package com.zm.tsz.module.tab_me.main;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.module.tab_apprentice.module.ApprenticeModule;

public class PersonCenterPresenter extends PersonCenterContract.PersonCenterPresenterBase {

    @Override
    public void loadUserInfo(String params) {
        // Adding the subscription to rxManager keeps it in the presenter's shared collection
        // instead of dropping the handle.
        rxManager.add(model.request(params).subscribe(
                result -> onUserInfoLoaded(result),
                throwable -> onUserInfoFailed(throwable))
        );

    }

    private void onUserInfoLoaded(BaseResponseModel result) {
        // The response body is not read; success and failure both end by hiding the loading state.
        view.hideLoading();
    }

    private void onUserInfoFailed(Throwable throwable) {
        throwable.printStackTrace();
        view.hideLoading();
    }

    @Override
    public void fetchRandomHost() {

        rxManager.add(model.requestRandomHost().subscribe(
                result -> showToastMessage(result),
                throwable -> onFetchToastFailure(throwable))
        );

    }

    private void showToastMessage(String result) {
        view.showToast(result);
    }

    final void onFetchToastFailure(Throwable throwable) {
        // Sending "" makes the fragment's showToast only re-enable the business entry and open
        // nothing.
        view.showToast("");
    }



    @Override
    public void fetchHostForWeb() {

        rxManager.add(model.requestRandomHost().subscribe(
                result -> showErrorMessage(result),
                throwable -> onErrorFailure(throwable))
        );

    }

    final void showErrorMessage(String host) {
        view.showError(host);
    }

    final void onErrorFailure(Throwable throwable) {
        // null counts as empty in the fragment's showError, so a failure there shows nothing.
        view.showError(null);
    }

    @Override
    public void loadApprenticeData() {
        // The data comes from a new ApprenticeModule rather than from model. Errors only print a
        // stack trace, so the view keeps its previous figures.
        rxManager.add(new ApprenticeModule().requestApprenticeData().subscribe(
                result -> onApprenticeLoaded(result),
                throwable -> logStackTrace(throwable)
                ));
    }

    private void onApprenticeLoaded(ApprenticeModule result) {
        view.showApprentice(result);
    }

    private static void logStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
