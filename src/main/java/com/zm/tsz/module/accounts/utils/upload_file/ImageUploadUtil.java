/*
 * Uploads local images to Qiniu storage and reports each result through an UploadCallback, one
 * file at a time or as a batch of RxJava Singles. upload() checks its input, compresses the image,
 * starts a Qiniu put and then blocks on a one-count latch. The SDK handlers call back into
 * onProgress and onComplete, and onComplete builds the public URL, notifies the callback and
 * releases the latch.
 */
package com.zm.tsz.module.accounts.utils.upload_file;

import android.text.TextUtils;

import android.util.Log;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.zm.tsz.base.MyApplication;
import com.zm.tsz.module.accounts.utils.UploadKeys;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import id.zelory.compressor.Compressor;
import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.schedulers.Schedulers;

/**
 * 依赖-->qiniu-android-sdk ,rxjava
 * <p/>
 * 七牛云上传，上传成功后通过绑定的域名拼接访问资源的地址。
 */
public class ImageUploadUtil {


	private final static String TAG_FILE = "ImageUploadUtil.java";

	private static final String BASE_URL = "http://cdn.example/";


	/**
	 * Blocks until onComplete counts the latch down, 200 seconds pass or the thread is
	 * interrupted, so it must not run on the main thread. When callback is non-null, onStart fires
	 * first, even if a check then fails; each early return skips both the upload and the wait.
	 */
	public static void upload(TokenModel token, final UploadFileModel model, UploadCallback callback) {
		if (callback != null) {
			callback.onStart(model);
		}
		if (TextUtils.isEmpty(token.token)) {
			if (callback != null) {
				callback.onFailure(model, "OnUploadFile --> uptoken == null");
			}
			return;
		}

		if (model == null) {
			if (callback != null) {
				callback.onFailure(model, "OnUploadFile --> UploadFileModel == null");
			}
			return;
		}

		if (TextUtils.isEmpty(model.localPath)) {
			if (callback != null) {
				callback.onFailure(model, "OnUploadFile --> localPath == null");
			}
			return;
		}

		File file = new File(model.localPath);

		Log.d(TAG_FILE, "压缩图片开始！！！");
		//小图
		File small = Compressor.getDefault(MyApplication.getContext()).compressToFile(file);

		// 压缩失败时上传原图
		small = small == null ? file : small;

		Log.d(TAG_FILE, "压缩图片结束！！！");
		// One count, released by the single onComplete call that this put's completion handler
		// makes.
		final CountDownLatch countDownLatch = new CountDownLatch(1);

		UploadManager uploadManager = new UploadManager();

		final String key = UploadKeys.newKey() + "_geolo_";

		//发送中
		UploadOptions uploadOptions = new UploadOptions(
				new HashMap<String, String>() {{
					put("x:foo", "fooval");
				}}, null, true,
				UploadProgressHandler.create(callback, model),
				null
		);

		// param   file 上传的文件,key 文件名，uptoken 上传需要的token，UpCompletionHandler 上传成功或者失败的接口， options 当前上传的状态描述
		uploadManager.put(small, key, token.token, UploadCompletionHandler.create(callback, token, model, countDownLatch), uploadOptions);

		try {
			// A timeout returns silently and an interrupt is only logged, so neither gives the
			// caller a failure from this method itself.
			countDownLatch.await(200, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			Log.e(TAG_FILE, "OnUpload", e);
		}
	}

	static void onProgress(UploadCallback callback, UploadFileModel model, String key, double percent) {

		Log.d(TAG_FILE, "UploadOptions -- progress -- key:" + key + " ,percent:" + percent);

		//发送中
		if (callback != null) {
			callback.onProgress(model, percent);
		}
	}

	/**
	 * model.urlPath is written only when callback is non-null. The latch counts down on success
	 * and failure alike, which is what lets upload() return.
	 */
	static void onComplete(UploadCallback callback, TokenModel token, UploadFileModel model, final CountDownLatch countDownLatch,
	                       String key, ResponseInfo info, JSONObject response) {
		if (info.isOK()) {
			Log.d(TAG_FILE, "uploadManager -- complete , key:" + key + " \n info:" + info + "\n");

			if (callback != null) {
				if (TextUtils.isEmpty(token.domin)) {
					model.urlPath = BASE_URL + key;
				} else {
					model.urlPath = "http://" + token.domin + File.separator + key;
				}

				callback.onSuccess(model);
			}

		} else {
			if (callback != null) {
				callback.onFailure(model, "uploadManager -- complete , error info:" + info);
			}
		}
		countDownLatch.countDown();
	}


	public static Observable uploadAll(TokenModel tokenModel, ArrayList<UploadFileModel> uploadFiles) {
		ArrayList<Single<UploadFileModel>> observables = createUploadSingles(tokenModel, uploadFiles);
		return com.normero.mvp.lib.util.SingleMerger.merge(observables);
	}

	private static ArrayList<Single<UploadFileModel>> createUploadSingles(TokenModel tokenModel, ArrayList<UploadFileModel> uploadFiles) {
		ArrayList<Single<UploadFileModel>> singles = new ArrayList<>();
		for (UploadFileModel model : uploadFiles) {
			// subscribeOn(io) moves the blocking upload() off the subscribing thread, and the map
			// step passes the model through unchanged. Each Single starts its upload only when
			// subscribed, and an empty list gives no Singles.
			Single<UploadFileModel> single = Single.create(UploadSubscribeFunc.create(tokenModel, model)).map(UploadResultMapper.instance()).subscribeOn(Schedulers.io());
			singles.add(single);
		}
		return singles;
	}

	/**
	 * Adapts the callback style to a SingleSubscriber: start and progress events are dropped, and
	 * the model is handed on through subscriber.onSuccess.
	 */
	static void uploadSingle(TokenModel tokenModel, UploadFileModel model, final SingleSubscriber subscriber) {
		upload(tokenModel, model, new UploadCallback() {
			@Override
			public void onStart(UploadFileModel model) {

			}

			@Override
			public void onProgress(UploadFileModel model, double percent) {

			}

			@Override
			public void onSuccess(UploadFileModel model) {
				if (subscriber != null) {
					subscriber.onSuccess(model);
				}
			}

			@Override
			public void onFailure(UploadFileModel model, String errorMsg) {
				if (subscriber != null) {
					subscriber.onSuccess(model);
				}
			}
		});
	}


	static UploadFileModel identity(UploadFileModel model) {
		return model;
	}


	/**
	 * For one upload() call with a non-null callback, onStart comes first, then any onProgress
	 * calls, then onFailure or onSuccess.
	 */
	public interface UploadCallback {
		/**
		 * 开始
		 */
		void onStart(UploadFileModel model);

		/**
		 * 上传中
		 *
		 * @param percent 进度 0-1  0.02
		 */
		void onProgress(UploadFileModel model, double percent);

		/**
		 * 失败
		 *
		 * @param errorMsg 错误信息
		 */
		void onFailure(UploadFileModel model, String errorMsg);

		/**
		 * 成功
		 *
		 * @param model 成功信息
		 */
		void onSuccess(UploadFileModel model);
	}


}
