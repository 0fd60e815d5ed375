/*
 * Binds WatchBean rows in a multi-type list, where WatchItemTypeSupport picks each row's layout
 * from the bean's own type. Every row gets a fixed height of a quarter of the screen. Only type
 * 10023 rows get a name and a Glide-loaded image. The adapter also listens for network changes and
 * keeps a flag that is true while the connection is anything other than Wi-Fi.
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
import com.evsatix.player.receiver.NetReceiver;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class WatchAdapter extends CommonAdapter<WatchBean> implements NetReceiver.NetChangeListener {
	/**
	 * AtomicBoolean lets the network callback write the flag and other code read it without extra
	 * locking.
	 */
	public AtomicBoolean mobileNetwork = new AtomicBoolean(false);
	private int thirdWidth = ScreenUtils.getScreenWidth() / 3;
	/**
	 * Both sizes are read once, when the adapter is created; a 1920-pixel-high screen gives 480.0
	 * here.
	 */
	private double quarterHeight = ScreenUtils.getScreenHeight() * 0.25;

	@Override
	protected void convert(int viewType, AdapterViewHolder holder, WatchBean bean) {
		bindItem(viewType, holder, bean);
	}

	public WatchAdapter(Context context, List<WatchBean> datas) {
		super(context, datas, new WatchItemTypeSupport());
	}

	protected void bindItem(int viewType, AdapterViewHolder holder, WatchBean bean) {
		ViewGroup.LayoutParams params = holder.getConvertView().getLayoutParams();
		// A view that is not yet attached may have no layout params, so wrap-content params are
		// made so that a height can be set.
		if (null == params) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		params.height = (int) quarterHeight;
		// Setting the params back is needed when they were freshly created and also requests a new
		// layout with the new height.
		holder.getConvertView().setLayoutParams(params);
		// Name and image are bound only for view type 10023.
		if (viewType == 10023) {
			holder.setText(R.id.tv_watch_name, bean.getName());
			ImageView watchImg = (ImageView) holder.getView(R.id.watch_image);
			// RESULT caches the center-cropped image on disk, and the placeholder shows while it
			// loads.
			Glide.with(context)
					.load(bean.getUrl())
					.placeholder(R.drawable.search_img_bg)
					.diskCacheStrategy(DiskCacheStrategy.RESULT)
					.centerCrop()
					.into(watchImg);
		}
	}

	@Override
	public void onNetworkChanged(NetReceiver.NetType netType, NetReceiver.ConnectInfo baseConnectInfo) {
		// Any type other than NET_WIFI counts as mobile, so the flag is false only on Wi-Fi.
		if (netType != NetReceiver.NetType.NET_WIFI) {
			mobileNetwork.set(true);
		} else if (netType == NetReceiver.NetType.NET_WIFI) {
			mobileNetwork.set(false);
		}
	}
}
