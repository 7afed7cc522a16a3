/*
 * Plain mutable record for one entry of the file grid: name, start date and time, end time,
 * duration, icon and download URLs, a local video path, the date group it falls in and whether it
 * is selected. Every field starts as null, 0 or false and changes only through its setter, and
 * nothing here checks or converts the strings.
 */
package cn.allezo.camera.device.entity;

/**
 * 文件网格中的一项，section 为按日期分组的组号
 */
public class GridItem {
    private String name;
    private String date;
    private String time;
    private String endTime;
    private String duration;
    private String iconURL;
    private String downVideoURL;
    private String videoPath;
    /**
     * Defaults to 0, so an item that is never given a group falls into group 0.
     */
    private int section;
    /**
     * Starts false until setSelect(true) is called, and is read back through getSelect.
     */
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getIconURL() {
        return iconURL;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }

    public String getDownVideoURL() {
        return downVideoURL;
    }

    public void setDownVideoURL(String downVideoURL) {
        this.downVideoURL = downVideoURL;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
