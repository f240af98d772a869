/*
 * RxJava Func1 that maps each emitted TokenModel to PersonPresenter.uploadLocalFile for the local
 * path captured at creation, so a chain can turn a token into the upload of that file.
 */
package com.zm.tsz.module.tab_me.personinfo;

import com.zm.tsz.module.accounts.utils.upload_file.TokenModel;

import rx.functions.Func1;

final class PersonInfoTokenFunc implements Func1 {
  private final String path;

  private PersonInfoTokenFunc(String path) {
    this.path = path;
  }

  @Override
  public Object call(Object token) {
    return PersonPresenter.uploadLocalFile(path, (TokenModel) token);
  }

  public static Func1 create(String path) {
    return new PersonInfoTokenFunc(path);
  }
}
