package com.zm.tsz.module.accounts.utils;

import java.io.Serializable;

/**
 * Where the server put the QR code picture of a link.
 */
public class QrModule implements Serializable {
    /**
     * There is no setter, so url stays null unless deserialization fills it.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
