/*
 * Caches the views of one template list row for AspectRatioListAdapter, looking each up once when
 * the holder is built so binding can reuse them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.view.MaxHeightLinearLayout;
import com.ui.view.MyCardView;

public final class TemplateViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
	public final AspectRatioListAdapter owner;
	public final ProgressBar progressBar;
	public final ImageView frontCard;
	public final TextView proLabel;
	public final MaxHeightLinearLayout clickView;
	public final ImageView icPlayVideo;
	public final ImageView icPlayGif;
	public final MyCardView hostFrontLayout;

	/**
	 * findViewById returns null for an id the row layout lacks, so any field here can be null if
	 * the layout passed in omits that view; owner keeps the adapter passed in.
	 */
	public TemplateViewHolder2(AspectRatioListAdapter owner, View itemView) {
		super(itemView);
		this.owner = owner;
		this.progressBar = itemView.findViewById(R.id.progressBar);
		this.frontCard = itemView.findViewById(R.id.frontCard);
		this.proLabel = itemView.findViewById(R.id.proLabel);
		this.clickView = itemView.findViewById(R.id.clickView);
		this.icPlayVideo = itemView.findViewById(R.id.icPlayVideo);
		this.icPlayGif = itemView.findViewById(R.id.icPlayGIF);
		this.hostFrontLayout = itemView.findViewById(R.id.layoutFHostFront);
	}
}
