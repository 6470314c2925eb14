/*
 * Builds OSS object keys for homework uploads. The folder prefix comes from the current API
 * environment's name and a media type. The file name is a hash of the file's MD5 and the current
 * time, followed by the original extension.
 */
package com.renteto.parents.x.utils.oss;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.homework.util.AttachmentStore;
import com.renteto.parents.x.homework.util.FileUtil;
import com.renteto.parents.x.utils.MD5Jobber;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public class UOSSFoldeType {

    /**
     * Source-retention marker with no value list, so no tool limits which string is passed where
     * it is applied.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface  FoldeType{}

    public static final String IMAGES = "images";
    public static final String VIDEOS = "videos";
    public static final String AUDIOS = "audios";

    public static String getHomeWorkFolde(@FoldeType String foldeType){
        // For an environment constant whose name() is ENV and the type IMAGES, this returns
        // "ENV/images/homework/".
        return AppConfig.apiNetStatus.name()  + "/"+ foldeType +"/homework/";
    }


    /**
     * 通过文件md5 和 上传文件时间 生成唯一key
     */
    public static String getFileName(String filePath) {
        // A missing file is reported as a NullPointerException, not an IOException.
        if (!AttachmentStore.isFileExist(filePath)){
            throw new NullPointerException("文件不可为空");
        }
        String suffix = FileUtil.getExtensionName(filePath);
        String md5 = "";
        try {
            md5 = BinaryUtil.calculateBase64Md5(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the MD5 failed, only the time feeds the hash. For photo.jpg the result is the hash
        // plus ".jpg"; an empty extension adds no dot.
        return MD5Jobber.MD5Encode(md5 + String.valueOf(new Date().getTime()), "utf-8") + (suffix.equals("") ? "" : "." + suffix);
    }
}
