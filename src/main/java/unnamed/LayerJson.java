/*
 * Gson model of a layer move: a from and a to position, a status, and a nested list of further
 * moves of the same type. All four fields carry @Expose, so a Gson set to require it still reads
 * and writes them. The class is also Serializable and Cloneable.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LayerJson implements Serializable,Cloneable {

    @SerializedName("from_position")
    @Expose
    private Integer fromPosition;

    @SerializedName("to_position")
    @Expose
    private Integer toPosition;

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("layer_position_list")
    @Expose
    private ArrayList<LayerJson> layerPositionList;

    public ArrayList<LayerJson> getLayerPositionList() {
        return layerPositionList;
    }

    public void setLayerPositionList(ArrayList<LayerJson> layerPositionList) {
        this.layerPositionList = layerPositionList;
    }

    public Integer getFromPosition() {
        return fromPosition;
    }

    public void setFromPosition(Integer fromPosition) {
        this.fromPosition = fromPosition;
    }

    public Integer getToPosition() {
        return toPosition;
    }

    public void setToPosition(Integer toPosition) {
        this.toPosition = toPosition;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Status and the nested list stay null until set.
     */
    public LayerJson(Integer fromPosition, Integer toPosition) {
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }

    /**
     * Copies only the two positions; status and the nested list keep their current values.
     */
    public void setAllValues(LayerJson js) {
        this.setFromPosition(js.getFromPosition());
        this.setToPosition(js.getToPosition());
    }

    public LayerJson() {
    }

    @Override
    public String toString() {
        // Nested entries print through their own toString, so deep lists give long output.
        return "LayerJson{" +
                "fromPosition=" + fromPosition +
                ", toPosition=" + toPosition +
                ", status=" + status +
                ", layerPositionList=" + layerPositionList +
                '}';
    }

    @Override
    public LayerJson clone() throws CloneNotSupportedException {
        // Shallow copy: super.clone already copies every field, and the clone shares the same
        // layerPositionList object, so changing that list through one copy shows in the other.
        LayerJson js = (LayerJson) super.clone();
        js.fromPosition = this.fromPosition;
        js.toPosition = this.toPosition;
        js.status = this.status;
        js.layerPositionList = this.layerPositionList;
        return js;
    }

}
