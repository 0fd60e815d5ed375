/*
 * Shows a list of web navigation entries in the single view_web_navigation_item layout. Each row
 * gets its site title and an icon loaded through Glide, with a fallback icon shown while the image
 * loads.
 */
package com.evsatix.player.resource.views.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.extramovies.R;
import com.evsatix.common.base.adapter.AdapterViewHolder;
import com.evsatix.common.adapter.base.CommonAdapter;
import com.evsatix.player.bean.WebNavigationBean;

import java.util.List;

public class WebNavigationAdapter extends CommonAdapter<WebNavigationBean> {

	@Override
	protected void convert(int position, AdapterViewHolder holder, WebNavigationBean webNavigationBean) {
		// The int argument is passed through unchanged to bindItem.
		bindItem(position, holder, webNavigationBean);
	}

	public WebNavigationAdapter(Context context, List<WebNavigationBean> datas) {
		super(context, R.layout.view_web_navigation_item, datas);
	}

	protected void bindItem(int position, AdapterViewHolder holder, WebNavigationBean bean) {
		ImageView imageView = (ImageView) holder.getView(R.id.iv_web_icon);
		TextView tvTopSiteName = (TextView) holder.getView(R.id.tv_web_name);

		// SOURCE caches the downloaded original on disk, so the center crop is applied again for
		// each view size.
		Glide.with(context)
				.load(bean.getImgUrl())
				.centerCrop()
				.placeholder(R.drawable.icon_failedweb_nor)
				.diskCacheStrategy(DiskCacheStrategy.SOURCE)
				.into(imageView);
		tvTopSiteName.setText(bean.getTitle());
	}

}
