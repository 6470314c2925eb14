// Stand-in for the chat SDK's AndroidEmoji. The kit's emoji images are not here: ensure leaves
// the text as it is, so emoji show in the system font.
package io.rong.imkit.emoticon;

import android.text.Spannable;

public class AndroidEmoji {

    public static CharSequence ensure(Spannable spannable) {
        return spannable;
    }
}
