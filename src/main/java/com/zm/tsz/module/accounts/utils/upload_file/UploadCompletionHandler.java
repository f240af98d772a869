/*
 * Adapts the Qiniu SDK's completion callback to ImageUploadUtil. Each instance carries the
 * callback, token, model and latch of one put and forwards the SDK's key, info and response to
 * ImageUploadUtil.onComplete. That method notifies the callback and counts the latch down.
 */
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
	private final ImageUploadUtil.UploadCallback callback;
	private final  TokenModel token;
	private final  UploadFileModel fileModel;
	/**
	 * Shared with the upload() call that created it, which waits on this latch until complete
	 * runs.
	 */
	private final  CountDownLatch latch;

	private UploadCompletionHandler(ImageUploadUtil.UploadCallback callback, TokenModel token, UploadFileModel fileModel, CountDownLatch latch) {
		this.callback = callback;
		this.token = token;
		this.fileModel = fileModel;
		this.latch = latch;
	}

	/**
	 * Gives a new handler per put, so concurrent uploads never share a latch or model.
	 */
	public static UpCompletionHandler create(ImageUploadUtil.UploadCallback callback, TokenModel token, UploadFileModel fileModel, CountDownLatch latch) {
		return UploadCompletionHandler.newInstance(callback, token, fileModel, latch);
	}

	private static UpCompletionHandler newInstance(ImageUploadUtil.UploadCallback callback, TokenModel token, UploadFileModel fileModel, CountDownLatch latch) {
		return new UploadCompletionHandler(callback, token, fileModel, latch);
	}

	@Override
	public void complete(String key, ResponseInfo info, JSONObject response) {
		ImageUploadUtil.onComplete(callback, token, fileModel, latch, key, info, response);
	}
}
