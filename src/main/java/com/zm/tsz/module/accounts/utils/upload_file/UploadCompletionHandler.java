package com.zm.tsz.module.accounts.utils.upload_file;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

/**
 * 上传完成回调
 *
 */
final class UploadCompletionHandler implements UpCompletionHandler {
	/**
	 * The callback may be null; onComplete checks for it before every notification.
	 */
	private final ImageUploadUtil.UploadCallback callback;
	private final  TokenModel model;
	private final  UploadFileModel model1;
	/**
	 * This is the latch that upload waits on, and it must be the same instance or the waiting
	 * thread never gets released.
	 */
	private final  CountDownLatch latch;

	private UploadCompletionHandler(ImageUploadUtil.UploadCallback callback, TokenModel model, UploadFileModel model1, CountDownLatch latch) {
		this.callback = callback;
		this.model = model;
		this.model1 = model1;
		this.latch = latch;
	}

	/**
	 * Bundles the token, file model and latch so that onComplete can build urlPath from
	 * token.domin and release the waiting upload.
	 */
	public static UpCompletionHandler create(ImageUploadUtil.UploadCallback callback, TokenModel model, UploadFileModel model1, CountDownLatch latch) {
		return UploadCompletionHandler.newInstance(callback, model, model1, latch);
	}

	private static UpCompletionHandler newInstance(ImageUploadUtil.UploadCallback callback, TokenModel model, UploadFileModel model1, CountDownLatch latch) {
		return new UploadCompletionHandler(callback, model, model1, latch);
	}

	/**
	 * The SDK calls this once per put, whatever the outcome, and the call is forwarded with every
	 * argument in order.
	 */
	@Override
	public void complete(String key, ResponseInfo info, JSONObject response) {
		ImageUploadUtil.onComplete(callback, model, model1, latch, key, info, response);
	}
}
