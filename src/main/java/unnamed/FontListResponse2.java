package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the font list and font search calls, and the form in which the font list is stored
 * in the font preferences: the envelope (code, message, cause) and data with the font families
 * (each with its font_list) and whether another page exists.
 */
public class FontListResponse2 extends BaseResponse implements Serializable {
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        @SerializedName("font_family")
        @Expose
        private ArrayList<FontFamily2> fontFamily = new ArrayList<>();
        @SerializedName("is_next_page")
        @Expose
        private Boolean isNextPage;

        public ArrayList<FontFamily2> getFontFamily() {
            return fontFamily;
        }

        public void setFontFamily(ArrayList<FontFamily2> fontFamily) {
            this.fontFamily = fontFamily;
        }

        public Boolean isNextPage() {
            return isNextPage;
        }

        public void setNextPage(Boolean nextPage) {
            isNextPage = nextPage;
        }
    }
}
