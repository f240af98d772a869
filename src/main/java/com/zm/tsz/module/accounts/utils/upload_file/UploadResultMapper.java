/*
 * Stateless shared Func1 that maps each upload Single's result through ImageUploadUtil.identity.
 */
package com.zm.tsz.module.accounts.utils.upload_file;

import rx.functions.Func1;

/**
 * UploadFileModel  转换辅助Func1
 *
 */
final class UploadResultMapper implements Func1 {
	private final static UploadResultMapper INSTANCE = new UploadResultMapper();

	private UploadResultMapper() {
	}

	public static Func1 instance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object o) {
		// Raw type, so any input that is not an UploadFileModel fails here with
		// ClassCastException.
		return ImageUploadUtil.identity((UploadFileModel) o);
	}
}
