/*
 * Holds one video's MediaStore id, file path, title, type, byte size and duration text as strings.
 * The constructor takes path before title, and it accepts description without storing it.
 */
package app.media.ui;

public class VideoItem {
    public String id;
    public String title;
    public String path;
    public String type;
    public String size;
    public String duration;

    public VideoItem(String id , String path , String title , String type , String size , String description , String duration) {
        this.id = id;
        this.path = path;
        this.title = title;
        this.type = type;
        this.size = size;
        this.duration = duration;
    }

}
