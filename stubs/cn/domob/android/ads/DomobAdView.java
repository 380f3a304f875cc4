package cn.domob.android.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the outside ad banner, which is not rebuilt here: an empty view that takes the
 * banner's place in the layout and shows no ad.
 */
public class DomobAdView extends View {

	public DomobAdView(Context context, String publisherId, String placementId, String size) {
		super(context);
	}
}
