// Stand-in for the maker's photo picker module (qzy.knowledge.com.photopicker): string helpers.
package qzy.knowledge.com.photopicker.utils;

import java.util.List;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Joins the items with the separator: (",", [a, b]) gives "a,b"; an empty or null list gives
     * "".
     */
    public static String converToString(String separator, List<String> list) {
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    builder.append(separator);
                }
                builder.append(list.get(i));
            }
        }
        return builder.toString();
    }
}
