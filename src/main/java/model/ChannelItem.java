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
    private final String position;
    private final String notes;
    private final int progress;
    private int color;
    private final String year;
    private final String rating;

    public ChannelItem(String imageUrl, String programName, String time, String genre, String channelName, String prId,
                       String position, String notes, int progress, int color, String year, String rating) {
        this.imageUrl = imageUrl;
        this.programName = programName;
        this.time = time;
        this.genre = genre;
        this.channelName = channelName;
        this.prId = prId;
        this.position = position;
        this.notes = notes;
        this.progress = progress;
        this.color = color;
        this.year = year;
        this.rating = rating;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getProgramName() {
        return programName;
    }

    public String getFilmName() {
        return programName;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return time;
    }

    public String getGenre() {
        return genre;
    }

    public String getCategory() {
        return genre;
    }

    public String getSubgenre() {
        return genre;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelText() {
        return channelName;
    }

    public String getPrId() {
        return prId;
    }

    public String getPosition() {
        return position;
    }

    public String getChannelNumber() {
        return position;
    }

    public int getProgress() {
        return progress;
    }

    public int getTimeBarPercentage() {
        return progress;
    }

    public int getColor() {
        return color;
    }

    public int getHighlightColor() {
        return color;
    }

    public void setHighlightColor(int color) {
        this.color = color;
    }

    public String getRating() {
        return rating;
    }
}
