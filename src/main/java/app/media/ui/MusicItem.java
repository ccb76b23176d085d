/*
 * Holds one audio entry's id, path, title, type and size as strings; the description argument is
 * accepted but not kept.
 */
package app.media.ui;

public class MusicItem {
    public String id;
    public String title;
    public String path;
    public String type;
    public String size;

    public MusicItem(String id , String path , String title , String description , String type , String size) {
        this.id = id;
        this.path = path;
        this.title = title;
        this.type = type;
        this.size = size;
    }

}
