package com.zm.tsz.module.accounts.utils.upload_file;

import java.io.Serializable;

/**
 * 七牛上传文件返回模型
 */
public class UploadFileModel implements Serializable{

    /**
     * 本地路径
     */
    public String localPath;

    /**
     * 上传成功返回地址
     */
    public String urlPath;

    /**
     * Callers set this to false before an upload; the upload itself fills only urlPath.
     */
    public boolean isSuccessUpload;
}
