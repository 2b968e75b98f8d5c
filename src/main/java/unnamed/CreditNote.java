/*
 * Gson-mapped, Serializable record of four credit strings (artist, instruments, site name and
 * promoted music), read and written through plain getters and setters and printed by toString.
 * Each field starts as an empty string, so an instance made without JSON reads as four empty
 * values rather than nulls.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreditNote implements Serializable {


    @SerializedName("Artist")
    @Expose

    private String artist = "";

    @SerializedName("Instruments")
    @Expose

    private String instruments = "";

    @SerializedName("Site_name")
    @Expose

    private String siteName = "";

    @SerializedName("Music_Promoted")
    @Expose

    private String musicPromoted = "";

    public String getArtist() {
        return artist;
    }

    public String getInstruments() {
        return instruments;
    }

    public String getMusicPromoted() {
        return musicPromoted;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setArtist(String music) {
        artist = music;
    }

    public void setInstruments(String resource) {
        instruments = resource;
    }

    public void setMusicPromoted(String music) {
        musicPromoted = music;
    }

    public void setSiteName(String resource) {
        siteName = resource;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a null passed to a setter prints as the text
        // null.
        String result = "CreditNote{" +
                "artist='" + artist + '\'' +
                ", instruments='" + instruments + '\'' +
                ", siteName='" + siteName + '\'' +
                ", musicPromoted='" + musicPromoted + '\'' + '}';
        return result;
    }
}
