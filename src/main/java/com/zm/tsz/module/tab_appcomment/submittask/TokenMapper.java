/*
 * flatMap function for uploadImages: given the fetched TokenModel, it returns the uploadFiles
 * Observable for the image list captured at creation.
 */
package com.zm.tsz.module.tab_appcomment.submittask;

import com.zm.tsz.module.accounts.utils.upload_file.TokenModel;

import java.util.ArrayList;

import rx.functions.Func1;

final class TokenMapper implements Func1 {
  private final ArrayList list;

  private TokenMapper(ArrayList list) {
    this.list = list;
  }

  public static Func1 create(ArrayList list) {
    return new TokenMapper(list);
  }

  @Override
  public Object call(Object o) {
    return SubmitTaskPresenterImpl.uploadFiles(list, (TokenModel) o);
  }
}
