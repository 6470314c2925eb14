// Stand-in for the maker's photo picker module (qzy.knowledge.com.photopicker): picking images
// goes to the device's gallery app; the result comes to the caller's onActivityResult with the
// picked image(s) as the data uri or clip data.
package qzy.knowledge.com.photopicker.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

public final class ImageSelectorUtils {

    private ImageSelectorUtils() {
    }

    /**
     * @param isSingle       true picks one image
     * @param maxSelectCount the most images to pick (the gallery app may not enforce it)
     */
    public static void openPhoto(Activity activity, int requestCode, boolean isSingle, int maxSelectCount) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !isSingle && maxSelectCount > 1);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.w("ImageSelectorUtils", "no gallery app", e);
        }
    }
}
