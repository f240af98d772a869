package com.normero.mvp.lib.base;

import java.io.Serializable;

/**
 * Reply of a call that returns no data of its own: "200" in http_code is success, message is the
 * server's text.
 */
public class BaseResponseModel implements Serializable {
    /**
     * A string, so success is the text "200" and not a number.
     */
    public String http_code;
    public String message;
}
