/*
 * Gson model for one text entry, read from the JSON keys text_color, text_size and text_value.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TextItem implements Serializable {
    @SerializedName("text_color")
    @Expose
    private String text_color;
    @SerializedName("text_size")
    @Expose
    private Integer text_size;
    @SerializedName("text_value")
    @Expose
    private String text_value;
    public String getTextColor() {
        return text_color;
    }
    public Integer getTextSize() {
        return text_size;
    }
    public String getTextValue() {
        return text_value;
    }

    public void setTextColor(String textColor) {
        this.text_color = textColor;
    }

    public void setTextSize(Integer textSize) {
        this.text_size = textSize;
    }

    public void setTextValue(String textValue) {
        this.text_value = textValue;
    }
}
