// Stand-in for the PictureSelector library (com.luck.picture.lib): picks photos, videos or audio
// through the device's own camera and gallery apps (Intents). The result arrives in the caller's
// onActivityResult and is read with obtainMultipleResult. Previews open the file in the device's
// viewer.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static final String TAG = "PictureSelector";

    /** The pick that is waiting for its result (one at a time, as on the device). */
    private static PictureSelectionModel pending;
    private static File pendingCameraFile;
    private static Context appContext;
    private static long pickCounter;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, false, mimeType);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, true, mimeType);
    }

    /**
     * The theme is ignored. The real library styles its own picker screens with it, but this stub
     * shows only the device's camera and gallery apps.
     */
    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    void start(PictureSelectionModel model, int requestCode) {
        // The pick's settings are kept in a static field so that the static obtainMultipleResult
        // can read them later. The real library instead carries the chosen items back as an extra
        // of the result Intent. A second start before the result is read replaces the first pick's
        // settings.
        pending = model;
        pendingCameraFile = null;
        Intent intent;
        if (model.camera) {
            boolean video = model.mimeType == PictureMimeType.ofVideo();
            intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
            pendingCameraFile = new File(dir, "picture_" + System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(pendingCameraFile));
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(typeFilter(model.mimeType));
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, model.selectionMode == PictureConfig.MULTIPLE);
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            // When no app can handle the Intent, this stub only logs it, and no result ever
            // reaches onActivityResult. The real library opens its own picker activity, so the
            // caller always gets a result there.
            Log.w(TAG, "no camera or gallery app", e);
        }
    }

    private static String typeFilter(int mimeType) {
        if (mimeType == PictureMimeType.ofImage()) {
            return "image/*";
        } else if (mimeType == PictureMimeType.ofVideo()) {
            return "video/*";
        } else if (mimeType == PictureMimeType.ofAudio()) {
            return "audio/*";
        }
        return "*/*";
    }

    /**
     * The items of the pick that just returned: for a multiple gallery pick, the earlier selection
     * followed by the new files (at most maxSelectNum in all); for a camera or single pick, the new
     * file.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        PictureSelectionModel model = pending;
        List<Uri> picked = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        picked.add(clip.getItemAt(i).getUri());
                    }
                }
            } else if (data.getData() != null) {
                picked.add(data.getData());
            }
        }
        if (picked.isEmpty() && pendingCameraFile != null && pendingCameraFile.exists()) {
            picked.add(Uri.fromFile(pendingCameraFile));
        }
        boolean multiple = model == null || model.selectionMode == PictureConfig.MULTIPLE;
        if (model != null && multiple && !model.camera) {
            result.addAll(model.selectionMedia);
        }
        for (Uri uri : picked) {
            LocalMedia media = toMedia(uri, model != null && model.compress);
            if (media != null) {
                result.add(media);
            }
        }
        if (!multiple && result.size() > 1) {
            result = new ArrayList<>(result.subList(result.size() - 1, result.size()));
        }
        // The list is trimmed after the pick, keeping the earliest items. With 7 earlier items, 4
        // new ones and a maxSelectNum of 9, the last 2 new files are dropped. The real picker
        // stops the user from choosing past the limit instead.
        if (model != null && result.size() > model.maxSelectNum) {
            result = new ArrayList<>(result.subList(0, model.maxSelectNum));
        }
        return result;
    }

    private static LocalMedia toMedia(Uri uri, boolean compress) {
        String path = null;
        String type = null;
        if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        } else if (appContext != null) {
            type = appContext.getContentResolver().getType(uri);
            Cursor cursor = null;
            try {
                cursor = appContext.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "cannot read " + uri, e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (path == null) {
            return null;
        }
        if (type == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString());
            type = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
            if (type == null) {
                type = "image/jpeg";
            }
        }
        int mediaType = PictureMimeType.pictureToVideo(type);
        long duration = 0;
        if (mediaType != PictureMimeType.ofImage()) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                duration = value == null ? 0 : Long.parseLong(value);
            } catch (RuntimeException e) {
                Log.w(TAG, "no duration for " + path, e);
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // nothing to free
                }
            }
        }
        LocalMedia media = new LocalMedia(path, duration, mediaType, type);
        media.setPosition(++pickCounter);
        if (compress && mediaType == PictureMimeType.ofImage()) {
            // No re-encoding here: the picked file serves as its compressed copy.
            media.setCompressed(true);
            media.setCompressPath(path);
        }
        return media;
    }

    /** Shows the item at position in the device's viewer. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        if (medias == null || position < 0 || position >= medias.size()) {
            return;
        }
        LocalMedia media = medias.get(position);
        view(media.getPath(), media.getPictureType() == null ? "image/*" : media.getPictureType());
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    private void view(String path, String type) {
        if (path == null) {
            return;
        }
        Uri uri = path.startsWith("http") || path.startsWith("content:") || path.startsWith("file:")
                ? Uri.parse(path) : Uri.fromFile(new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            Log.w(TAG, "no viewer for " + path, e);
        }
    }
}
