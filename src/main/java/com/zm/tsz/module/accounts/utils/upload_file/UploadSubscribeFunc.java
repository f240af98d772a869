package com.zm.tsz.module.accounts.utils.upload_file;

import rx.Single;
import rx.SingleSubscriber;

/**
 * rxjava Single.OnSubscribe 上传实体创建
 *
 */
final class UploadSubscribeFunc implements Single.OnSubscribe {

	/**
	 * Holds the token and file model so that each subscription runs a fresh blocking upload with
	 * the same inputs.
	 */
	private final TokenModel model;
	private final UploadFileModel model1;

	private UploadSubscribeFunc(TokenModel model, UploadFileModel model1) {
		this.model = model;
		this.model1 = model1;
	}

	public static Single.OnSubscribe create(TokenModel model, UploadFileModel model1) {
		return UploadSubscribeFunc.newInstance(model, model1);
	}

	private static Single.OnSubscribe newInstance(TokenModel model, UploadFileModel model1) {
		return new UploadSubscribeFunc(model,model1);
	}


	/**
	 * The raw interface passes an untyped argument, and it is cast to the SingleSubscriber that
	 * the Single supplies.
	 */
	@Override
	public void call(Object o) {
		ImageUploadUtil.uploadSingle(model, model1, (SingleSubscriber) o);
	}
}
