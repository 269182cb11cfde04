/*
 * Holds one list row as twelve values fixed at construction and read back through getters by
 * whatever draws the row. Only the highlight color can change afterwards, through
 * setHighlightColor, so a row can be recolored without being rebuilt.
 */
package model;

/**
 * One row of the app's lists: a film airing, a subgenre or a channel. Callers fill only the fields
 * their list shows and pass "" for the others.
 */
public class ChannelItem {

    private final String imageUrl;
    private final String programName;
    private final String time;
    private final String genre;
    private final String channelName;
    private final String prId;
    private final String channelNumber;
    private final String notes;
    private final int progress;
    /**
     * Left non-final so setHighlightColor can change it after the item is built; every other field
     * stays as passed.
     */
    private int highlightColor;
    private final String year;
    private final String rating;

    /**
     * All twelve arguments are positional and ten of them are Strings, so swapping two neighbours
     * still compiles and only shows up as the wrong text on screen.
     */
    public ChannelItem(String imageUrl, String programName, String time, String genre, String channelName, String prId,
                       String channelNumber, String notes, int progress, int highlightColor, String year, String rating) {
        this.imageUrl = imageUrl;
        this.programName = programName;
        this.time = time;
        this.genre = genre;
        this.channelName = channelName;
        this.prId = prId;
        this.channelNumber = channelNumber;
        this.notes = notes;
        this.progress = progress;
        this.highlightColor = highlightColor;
        this.year = year;
        this.rating = rating;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getProgramName() {
        return programName;
    }

    public String getTime() {
        return time;
    }

    public String getGenre() {
        return genre;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getPrId() {
        return prId;
    }

    public String getChannelNumber() {
        return channelNumber;
    }

    public int getProgress() {
        return progress;
    }

    public int getHighlightColor() {
        return highlightColor;
    }

    public void setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    public String getRating() {
        return rating;
    }
}
