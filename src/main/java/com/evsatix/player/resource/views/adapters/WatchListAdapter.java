/*
 * Binds WatchBean rows in a multi-type list, with WatchListTypeSupport choosing the layout from
 * each bean's type. Every row is sized to a quarter of the screen height. Only type 10023 rows get
 * the name and a center-cropped image loaded through Glide.
 */
package com.evsatix.player.resource.views.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.extramovies.R;
import com.evsatix.common.base.adapter.AdapterViewHolder;
import com.evsatix.common.adapter.base.CommonAdapter;
import com.evsatix.common.utils.ScreenUtils;
import com.evsatix.player.bean.WatchBean;

import java.util.List;

public class WatchListAdapter extends CommonAdapter<WatchBean> {
	private int thirdWidth = ScreenUtils.getScreenWidth() / 3;
	/**
	 * Read once at construction; a 2400-pixel-high screen gives 600.0, which is truncated to 600
	 * below.
	 */
	private double quarterHeight = ScreenUtils.getScreenHeight() * 0.25;

	@Override
	protected void convert(int viewType, AdapterViewHolder holder, WatchBean bean) {
		bindItem(viewType, holder, bean);
	}

	public WatchListAdapter(Context context, List<WatchBean> datas) {
		super(context, datas, new WatchListTypeSupport());
	}

	protected void bindItem(int viewType, AdapterViewHolder holder, WatchBean bean) {
		ViewGroup.LayoutParams params = holder.getConvertView().getLayoutParams();
		// Unattached views can lack layout params, so wrap-content params are created so the
		// height can be applied.
		if (null == params) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		params.height = (int) quarterHeight;
		holder.getConvertView().setLayoutParams(params);
		// Text and image are set only for view type 10023.
		if (viewType == 10023) {
			holder.setText(R.id.tv_watch_name, bean.getName());
			ImageView watchImg = (ImageView) holder.getView(R.id.watch_image);
			// The image is cached on disk after the center crop, and search_img_bg shows until it
			// is ready.
			Glide.with(context)
					.load(bean.getUrl())
					.placeholder(R.drawable.search_img_bg)
					.diskCacheStrategy(DiskCacheStrategy.RESULT)
					.centerCrop()
					.into(watchImg);
		}
	}
}
