/*
 * Single.OnSubscribe that runs one upload when its Single is subscribed. Each subscription calls
 * uploadSingle again for the same token and model. That call blocks for up to 200 seconds, so
 * createUploadSingles applies subscribeOn(io).
 */
package com.zm.tsz.module.accounts.utils.upload_file;

import rx.Single;
import rx.SingleSubscriber;

/**
 * rxjava Single.OnSubscribe 上传实体创建
 *
 */
final class UploadSubscribeFunc implements Single.OnSubscribe {

	private final TokenModel token;
	private final UploadFileModel fileModel;

	private UploadSubscribeFunc(TokenModel token, UploadFileModel fileModel) {
		this.token = token;
		this.fileModel = fileModel;
	}

	public static Single.OnSubscribe create(TokenModel token, UploadFileModel fileModel) {
		return UploadSubscribeFunc.newInstance(token, fileModel);
	}

	private static Single.OnSubscribe newInstance(TokenModel token, UploadFileModel fileModel) {
		return new UploadSubscribeFunc(token,fileModel);
	}


	@Override
	public void call(Object o) {
		// The raw parameter is cast to SingleSubscriber, which uploadSingle completes with the
		// model.
		ImageUploadUtil.uploadSingle(token, fileModel, (SingleSubscriber) o);
	}
}
