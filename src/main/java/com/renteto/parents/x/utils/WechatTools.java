package com.renteto.parents.x.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.renteto.parents.api.response.SharePojo;
import com.renteto.parents.x.config.AppConfig;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares pictures and mini program cards to WeChat through the WeChat open SDK.
 */
public class WechatTools {
    /** Thumbnails sent to WeChat must stay under 128 KB; 120 px keeps them small. */
    private static final int THUMB_SIZE = 120;

    private final IWXAPI api;

    public WechatTools(Context context) {
        api = WXAPIFactory.createWXAPI(context, AppConfig.getAppId());
    }

    /**
     * Shares bitmap as a picture to the WeChat moments timeline.
     */
    public void sharePicToWXSceneTimeline(Bitmap bitmap) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.thumbData = thumb(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * Shares a mini program card to a WeChat chat: title and description from sharePojo, its
     * miniParams as the page path, bitmap as the cover.
     */
    public void shareMiniProgram(SharePojo sharePojo, Bitmap bitmap) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = "";
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgram.userName = "YOUR_MINI_PROGRAM_ID";
        miniProgram.path = sharePojo.miniParams;
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = sharePojo.title;
        msg.description = sharePojo.desc_info;
        if (bitmap != null) {
            msg.thumbData = thumb(bitmap);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private static byte[] thumb(Bitmap bitmap) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
