/*
 * Gson model for a music list reply. The top-level data object maps to MusicListData, which
 * carries the next-page flag and the result list. With Gson set to require Expose, only the
 * annotated fields are read and written.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MusicResponse2 implements Serializable {

    @Expose
    @SerializedName(value = "data")
    private MusicListData response;

    /**
     * response stays null until Gson or setResponse fills it.
     */
    public MusicResponse2(int i) {
    }

    public MusicListData getResponse() {
        return this.response;
    }

    public void setResponse(MusicListData response) {
        this.response = response;
    }

    /**
     * musicArrayList starts as an empty list, so its getter returns empty rather than null unless
     * a null is deserialized or set.
     */
    public class MusicListData extends BaseResponse implements Serializable {
        @Expose
        @SerializedName(value = "is_next_page")
        private Boolean isNextPage;

        public Boolean getIsNextPage() {
            return this.isNextPage;
        }


        @Expose
        @SerializedName(value = "result")
        private ArrayList<MusicList> musicArrayList = new ArrayList<>();

        public ArrayList<MusicList> getMusicArrayList() {
            return this.musicArrayList;
        }

        public void setMusicArrayList(ArrayList<MusicList> musicArrayList) {
            this.musicArrayList = musicArrayList;
        }
    }
}
