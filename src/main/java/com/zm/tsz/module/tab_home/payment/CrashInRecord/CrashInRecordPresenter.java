package com.zm.tsz.module.tab_home.payment.CrashInRecord;

import com.normero.mvp.lib.base.BaseResponseModel;

public class CrashInRecordPresenter extends CrashInRecordContract.Presenter {

    @Override
    public void loadRecords(String page) {
        // The page argument is passed to the request as the {id} path segment.
        rxManager.add(model.request(page)
                .subscribe(RecordLoadedAction.create(this), LogErrorAction.get()));

    }

    void onRecordLoaded(BaseResponseModel json) {
        // The response body is ignored; success only hides the loading indicator.
        view.hideLoading();
    }
    static void logError(Throwable throwable) {
        throwable.printStackTrace();
    }


    boolean remindInProgress = false;

    @Override
    public void remindCrashIn() {
        // Ignores taps while a reminder is in flight, so each tap sequence sends at most one
        // request.
        if (!remindInProgress) {
            remindInProgress = true;
            rxManager.add(model.cashRemind()
                    .subscribe(RemindResultAction.create(this), RemindErrorAction.create(this)));
        }
    }

    void onRemindResult(BaseResponseModel json) {
        remindInProgress = false;
        // Compares http_code as a string; any value other than "200" shows the server message as a
        // toast.
        if (json.http_code.equals("200")) {
            view.showRemindSuccess("");
        } else {
            view.showToast(json.message);
        }
    }

    /**
     * The flag is cleared on error too; otherwise the reminder button would stay disabled for
     * good. A refusal arrives here with the server's message, which is shown as a toast.
     */
    void onRemindError(Throwable e) {
        e.printStackTrace();
        remindInProgress = false;
        view.showToast(e.getMessage());
    }
}
