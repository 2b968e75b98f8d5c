/*
 * Gson model of one tag, with id and tagName mapped to the JSON keys "id" and "tag_name".
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One search tag. Lists use id -11 for their placeholder row.
 */
public class TagModel implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("tag_name")
    @Expose
    private String tagName;

    /**
     * The no-argument constructor lets Gson create an instance before it fills the fields.
     */
    public TagModel() {
    }

    public TagModel(Integer id, String tagName) {
        this.id = id;
        this.tagName = tagName;
    }

    /**
     * id is a boxed Integer, so it stays null when the key is absent from the JSON.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
