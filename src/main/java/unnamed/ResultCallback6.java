/*
 * Callback interface that receives a single ResultItem.
 */
package unnamed;

public interface ResultCallback6 {
	public void onResult(ResultItem result);

}
