/*
 * Turns any Throwable into the numeric error code that ApiExceptionHandler maps it to.
 */
package com.lanvovo.dashi.call.presenter;

import com.talvavan.lingjidashi.base.lib.http.rx.ApiExceptionHandler;

public class ApiErrorHelper {

  public static int getErrorCode(Throwable throwable) {
    return ApiExceptionHandler.handleException(throwable).getCode();
  }
}
