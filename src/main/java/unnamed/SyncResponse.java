/*
 * Gson model for a sync reply whose "data" object carries a record count, a list of AdApp links,
 * advertisement ids and a last-sync time. The @Expose marks matter only when Gson is built to
 * exclude fields without that annotation.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SyncResponse extends BaseResponse {

  @SerializedName("data")
  @Expose
  private SyncData data;

  public SyncData getData() {
    return data;
  }

  public void setData(SyncData data) {
    this.data = data;
  }

  /**
   * As a non-static inner class, each SyncData keeps an implicit reference to an enclosing
   * SyncResponse.
   */
  public class SyncData implements Serializable {

    /**
     * Boxed Integer, so it stays null when total_record is absent from the JSON.
     */
    @SerializedName("total_record")
    @Expose
    private Integer totalRecord;
    @SerializedName("link_list")
    @Expose
    private ArrayList<AdApp> linkList = null;
    @SerializedName("ads_id")
    @Expose
    private List<Integer> advertiseIdList = null;

    /**
     * Kept as the raw string from the reply; it is never parsed here.
     */
    @SerializedName("last_sync_time")
    @Expose
    private String lastSyncTime;

    public List<Integer> getAdvertiseIdList() {
      return advertiseIdList;
    }

    public String getLastSyncTime() {
      return lastSyncTime;
    }

    public List<AdApp> getLinkList() {
      return linkList;
    }

    public Integer getTotalRecord() {
      return totalRecord;
    }

    /**
     * Setters accept only ArrayList while getters return List, so any list stored through them is
     * an ArrayList.
     */
    public void setAdvertiseIdList(ArrayList<Integer> advertiseIdList) {
      this.advertiseIdList = advertiseIdList;
    }

    public void setLastSyncTime(String lastSyncTime) {
      this.lastSyncTime = lastSyncTime;
    }

    public void setLinkList(ArrayList<AdApp> linkList) {
      this.linkList = linkList;
    }

    public void setTotalRecord(Integer totalRecord) {
      this.totalRecord = totalRecord;
    }
  }

}
