// Stand-in for the maker's photo picker module (qzy.knowledge.com.photopicker): one image to
// pick or preview, a local file or (isNet) a web address.
package qzy.knowledge.com.photopicker.entry;

import java.io.Serializable;

public class Image implements Serializable {

    private final String path;
    private final long time;
    private final String name;
    private final boolean isNet;

    public Image(String path, long time, String name, boolean isNet) {
        this.path = path;
        this.time = time;
        this.name = name;
        this.isNet = isNet;
    }

    public String getPath() {
        return path;
    }

    public boolean isNet() {
        return isNet;
    }
}
