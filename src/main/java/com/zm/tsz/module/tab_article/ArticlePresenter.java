/*
 * Each public method starts a request through the presenter's model, or through a new
 * DetailInfoModule, and adds the subscription to rxManager. Results come back to view callbacks,
 * and most of those calls turn loading on before the request and off in both the success and the
 * error handler. The share flow starts at sharePlatformById, which checks the account binding. If
 * the account is unbound or the check fails, it clears the stored bind id and falls through to
 * shareToPlatform. Handlers from shareToPlatform on return early when view is null; the handlers
 * above them do not check.
 */
package com.zm.tsz.module.tab_article;

import android.text.TextUtils;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.zm.tsz.ctrl.ToastUtil;
import com.zm.tsz.module.accounts.utils.ShareUtils;
import com.zm.tsz.module.tab_article.detail.BindInfo;
import com.zm.tsz.module.tab_article.detail.DetailInfoModule;
import com.zm.tsz.module.tab_article.module.ArticleModule;
import com.zm.tsz.module.tab_article.module.ConfigModel;
import com.zm.tsz.module.tab_article.module.ProgremType;
import com.zm.tsz.module.tab_article.module.ShareInfoModel;
import com.zm.tsz.module.tab_article.module.ShareRequestModel;

import java.util.ArrayList;
import java.util.HashMap;

public class ArticlePresenter extends ArticleContract.Presenter{
    /**
     * A failed type request leaves the same view state as an empty result: loading off, refreshing
     * shown.
     */
    final void onTypesError(Throwable throwable) {view.setLoading(false);view.setRefreshing(true);
    }

    @Override
    public void loadArticleById(String id) {
        // The response body is never inspected. Success only hides loading, and failure prints the
        // stack trace and also hides loading.
        rxManager.add(model.request(id)
                .subscribe(
                        response -> {onRequestSuccess(response);
                        },
                        throwable -> {printError(throwable);view.hideLoading();
                        }
                        ));
    }

    private void onRequestSuccess(BaseResponseModel response) {
        view.hideLoading();
    }

    static void printError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void loadShareTypes() {
        // Loading is turned on and refreshing off before the request; onTypesLoaded and
        // onTypesError both turn loading off again.
        view.setLoading(true);view.setRefreshing(false);
        rxManager.add(model.requsetTypes().subscribe(
                response -> onTypesLoaded(response),
                throwable -> onTypesError(throwable)
        ));
    }

    private void onTypesLoaded(ConfigModel response) {
        view.setLoading(false);
        ArrayList<ProgremType> datas = response.getPROGREM_TYPE();
        // A null or empty list is handled like a failure: showProgremTypes is skipped and refreshing
        // is shown.
        if (datas == null || datas.size() == 0) {view.setRefreshing(true);return;}
        view.showProgremTypes(datas);
    }

    @Override
    public void loadArticle(ArticleModule module) {
        // Only the module id is sent, and any failure is dropped by ignoreError, so the view hears
        // nothing when the update fails.
        rxManager.add(model.updateADStatus(module.getId())
                .subscribe(
                response -> onAdStatusUpdated(response),
                throwable -> ignoreError(throwable)
        ));
    }

    /**
     * The response content is not checked: any successful emission triggers this view callback.
     */
    private void onAdStatusUpdated(BaseResponseModel response) {
        view.onShareFailed();
    }

    /**
     * Swallows the throwable, so a failed ad-status update leaves the view unchanged.
     */
    static void ignoreError(Throwable throwable) {

    }

    @Override
    public void loadShareInfo() {
        // Same loading/refreshing toggle as loadShareTypes; the handlers below reverse it.
        view.setLoading(true);view.setRefreshing(false);
        rxManager.add(model.taoTypes()
                .subscribe(
                        response -> onTaoTypesLoaded(response),
                        throwable -> onTaoTypesError(throwable)
                ));
    }

    /**
     * The list is passed to the view without its element type, and an empty list shows refreshing
     * instead.
     */
    private void onTaoTypesLoaded(ArrayList response) {
        view.setLoading(false);
        if (response == null || response.size() == 0) {
            view.setRefreshing(true);
            return;
        }
        view.showShareTypes(response);
    }

    final void onTaoTypesError(Throwable throwable) {
        view.setLoading(false);
        view.setRefreshing(true);
    }

    @Override
    public void share(ShareInfoModel model) {
            // No request is made; the model is handed straight to the view.
            view.showShareInfo(model);

    }

    @Override
    public void saveShareInfo(ShareInfoModel model) {
        view.showShareDialog(model);
    }

    @Override
    public void shareToPlatform(String taobaoId, ShareInfoModel model) {
        // The body always names the third party "TB" and sends the given id as open_id. A new
        // DetailInfoModule is built on each call.
        HashMap<String, String> params = new HashMap<>();
        params.put("third_party", "TB");
        params.put("open_id", taobaoId);
        view.setLoading(true);
        rxManager.add(new DetailInfoModule().buildDirectUser(params)
                .subscribe(
                        response -> onShareUserLoaded(model, response),
                        throwable -> onShareUserError(model, throwable)
                ));
    }

    private void onShareUserLoaded(ShareInfoModel model, BaseResponseModel response) {
        // Guards against the request finishing while view is null, which would otherwise throw
        // NullPointerException.
        if (view == null) return;
        view.setLoading(false);
        view.showShareResult(true, model);
    }
    private void onShareUserError(ShareInfoModel model, Throwable throwable) {
        if (view == null) return;
        view.setLoading(false);
        view.showShareResult(false, model);
    }

    @Override
    public void requestShare(ShareRequestModel model) {
        view.setLoading(true);
        // this.model is required because the parameter named model shadows the presenter field.
        rxManager.add(this.model.listMs(model)
                .subscribe(
                        response -> onMsListLoaded(response),
                        throwable -> onMsListError(throwable)
                ));
    }
    private void onMsListLoaded(ArrayList response) {
        if (view == null) return;
        view.setLoading(false);
        view.showMsInfos(response);
    }
    final void onMsListError(Throwable throwable) {
        if (view == null) return;
        view.setLoading(false);
        // On error the view still gets showMsInfos, with an empty list, so it handles failure as
        // "no items".
        view.showMsInfos(new ArrayList<>());
    }
    @Override
    public void sharePlatformById(String taobaodId, ShareInfoModel model) {
        view.setLoading(true);
        // Loading is turned on here and off in either handler. In some branches shareToPlatform
        // then turns it back on for its own request.
        rxManager.add(new DetailInfoModule().isBind()
                .subscribe(
                        bindInfo -> onBindChecked(taobaodId, model, bindInfo),
                        throwable -> onBindCheckError(taobaodId, model, throwable)
                ));
    }

    private void onBindChecked(String taobaodId, ShareInfoModel model, BindInfo bindInfo) {
        if (view == null) return;
        view.setLoading(false);
        // equals is case-sensitive, so is_bind "TRUE" or "1" goes to the unbound branch just like
        // null or empty.
        if (bindInfo == null || TextUtils.isEmpty(bindInfo.is_bind) || !bindInfo.is_bind.equals("true")) {//未绑定：清空本地绑定后重新绑定
            ShareUtils.setBindId(context, "");
            shareToPlatform(taobaodId, model);
        } else {//已绑定：校验绑定账号与当前账号
            // Only an exact open_id match counts. For example, a bound open_id "a" with taobaodId
            // "b" clears the stored id and reports failure. A match saves the id and reports
            // success without another request.
            if (!TextUtils.isEmpty(bindInfo.open_id) && bindInfo.open_id.equals(taobaodId)) {//账号一致
                ShareUtils.setBindId(context, taobaodId);
                view.showShareResult(true, model);
            } else {//账号不一致
                ShareUtils.setBindId(context, "");
                ToastUtil.show(context, "请勿切换淘宝号下单，建议使用原账号");
                view.showShareResult(false, model);
            }
        }
    }

    private void onBindCheckError(String taobaodId, ShareInfoModel model, Throwable throwable) {
        if (view == null) return;
        // A failed bind check is handled like the unbound case: the stored id is cleared and
        // binding is requested again.
        ShareUtils.setBindId(context, "");
        view.setLoading(false);
        shareToPlatform(taobaodId, model);
    }

}
