/*
 * Adapts the Qiniu SDK's progress callback to ImageUploadUtil. It keeps the callback and model of
 * one upload and forwards each key and percent report to ImageUploadUtil.onProgress, which logs it
 * and passes it to the callback when that is non-null.
 */
package com.zm.tsz.module.accounts.utils.upload_file;

import com.qiniu.android.storage.UpProgressHandler;

/**
 * 上传中回调
 *
 */
final class UploadProgressHandler implements UpProgressHandler {
	private final ImageUploadUtil.UploadCallback callback;
	private final UploadFileModel model;

	private UploadProgressHandler(ImageUploadUtil.UploadCallback callback, UploadFileModel model) {
		this.callback = callback;
		this.model = model;
	}

	public static UpProgressHandler create(ImageUploadUtil.UploadCallback callback, UploadFileModel model) {
		return UploadProgressHandler.newInstance(callback, model);
	}

	private static UpProgressHandler newInstance(ImageUploadUtil.UploadCallback callback, UploadFileModel model) {
		return new UploadProgressHandler(callback, model);
	}

	@Override
	public void progress(String key, double percent) {
		ImageUploadUtil.onProgress(callback, model, key, percent);
	}


}
