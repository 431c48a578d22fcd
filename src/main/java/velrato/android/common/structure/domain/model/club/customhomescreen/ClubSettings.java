/*
 * Immutable value object holding one club's home-screen layout settings. Every value is set once
 * in the constructor and read through getters, and two pairs of getters return the same stored
 * colour and shape.
 */
package velrato.android.common.structure.domain.model.club.customhomescreen;

/**
 * How a club wants its custom home screen drawn: background colour, items per row, text alignment
 * and shadow, and the shape of the items.
 */
public class ClubSettings {

    private final long clubId;
    private final String backgroundColor;
    /**
     * Stored exactly as passed with no range check, so zero or a negative count reaches whatever
     * reads it.
     */
    private final int itemsPerRow;
    private final String horizontalTextAlignment;
    private final boolean textShadowEnabled;
    private final String shape;

    public ClubSettings(long clubId, String backgroundColor, int itemsPerRow, String horizontalTextAlignment,
                        boolean textShadowEnabled, String shape) {
        this.clubId = clubId;
        this.backgroundColor = backgroundColor;
        this.itemsPerRow = itemsPerRow;
        this.horizontalTextAlignment = horizontalTextAlignment;
        this.textShadowEnabled = textShadowEnabled;
        this.shape = shape;
    }

    public long getClubId() {
        return clubId;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Reads the same field as getBackgroundColor; the two names give one value.
     */
    public String getHomescreenBackgroundColor() {
        return backgroundColor;
    }

    public int getItemsPerRow() {
        return itemsPerRow;
    }

    public String getHorizontalTextAlignment() {
        return horizontalTextAlignment;
    }

    public boolean isTextShadowEnabled() {
        return textShadowEnabled;
    }

    public String getShape() {
        return shape;
    }

    /**
     * Reads the same field as getShape.
     */
    public String getHomescreenItemsShape() {
        return shape;
    }
}
