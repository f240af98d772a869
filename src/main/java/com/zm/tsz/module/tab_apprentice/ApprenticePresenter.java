/*
 * Bridges the fragment and its model. Each public method subscribes to one model observable,
 * registers the subscription with rxManager and forwards the result to a view callback. Failures
 * of the count and host requests become view calls with null, while failures of the data and list
 * requests are only printed.
 */
package com.zm.tsz.module.tab_apprentice;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.module.tab_apprentice.module.ApprenticeModule;
import com.zm.tsz.module.tab_apprentice.module.LowerInfo;

public class ApprenticePresenter extends ApprenticeContract.ApprenticePresenter
{

    @Override
    public void loadLowerList(String prentice_id)
    {
        // Any successful response only triggers showEmpty; its content is not read.
        rxManager.add(model.request(prentice_id).subscribe(this::onRequestResult, ApprenticePresenter::onRequestError));
    }

    void onRequestResult(BaseResponseModel response)
    {
        view.showEmpty();
    }

    static void onRequestError(Throwable throwable)
    {
        throwable.printStackTrace();
    }

    @Override
    public void loadData()
    {
        // On failure nothing reaches the view, so the fragment's loading overlay stays visible.
        rxManager.add(model.requestApprenticeData()
                .subscribe(this::onApprenticeData, ApprenticePresenter::onDataError));
    }

    void onApprenticeData(ApprenticeModule data)
    {
        view.showModule(data);
    }

    static void onDataError(Throwable throwable)
    {
        throwable.printStackTrace();
    }

    @Override
    public void loadMore()
    {
        //获取服务请求地址
        rxManager.add(model.requestRandomHost().subscribe(this::onRandomHost, this::onRandomHostError));
    }

    /**
     * Success and failure both end in showMessage, with null on failure; the fragment uses the
     * call only to rebuild its share info.
     */
    final void onRandomHost(String data)
    {
        view.showMessage(data);
    }

    final void onRandomHostError(Throwable throwable)
    {
        view.showMessage(null);
    }

    @Override
    public void refresh()
    {
        // An error maps to showLowerInfo(null), which the view renders as zero counts.
        rxManager.add(model.lowerCount().subscribe(this::onLowerInfo, this::onLowerCountError));
    }

    void onLowerInfo(LowerInfo info)
    {
        view.showLowerInfo(info);
    }

    final void onLowerCountError(Throwable throwable)
    {
        view.showLowerInfo(null);
    }
}
