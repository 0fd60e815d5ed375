/*
 * Shows a category's files and folders page by page. Loads go to the presenter with the current
 * page. Results come back through showVideos or showLoadFailed, which read the refreshing and
 * loadingMore flags to replace, append or report, then clear both flags. A Facebook bottom banner
 * is requested when the screen opens, and showDefaultBanner shows a fallback banner.
 */
package com.evsatix.player.player.views.impl.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsatix.player.advertisement.manager.NativeAdLoader;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.bean.UserSpaceBean;
import com.evsatix.player.common.AdConstants;
import com.evsatix.player.resource.presenter.AllVideoPresenter;
import com.evsatix.player.resource.presenter.impl.AllVideoPresenterProvider;
import com.evsatix.player.resource.views.adapters.UserSpaceAdapter;
import com.evsatix.player.widget.adbanner.BottmBanner;
import com.evsatix.player.widget.refresh.RefreshFrameLayout;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyclerViewContainer;
import com.extramovies.R;
import com.facebook.ads.AdView;

import dagger.internal.MembersInjectors;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

/**
 * The files and folders of a category, page by page, with a bottom banner ad.
 */
public class AllVideoActivity extends BaseActivity<AllVideoPresenter> {
    String categoryId;
    /**
     * Last page applied to the list; the first load asks for page 1.
     */
    int page = 1;
    /**
     * While this is set, the next result replaces the list and a failure shows the again button.
     */
    boolean refreshing;
    /**
     * While this is set, a failure goes to the load-more retry control instead of the again
     * button.
     */
    boolean loadingMore;
    View againBtn;
    AllVideoPresenterProvider presenter;
    AdView adView;
    ViewGroup bannerContainer;
    View abHide;
    final Handler adTimeoutHandler = new AllVideoBannerHandler(this);
    final Handler bannerHandler = new AllVideoBannerHandler(this);
    AdConstants.AdSourceType adSourceType;
    RefreshFrameLayout refreshLayout;
    LoadMoreRecyclerViewContainer loadMoreContainer;
    /**
     * The adapter holds this same list, so every change is followed by notifyDataSetChanged.
     */
    final List<UserSpaceBean> items = new ArrayList<>();
    UserSpaceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_video);
        // The members injector gets a provider that builds a new AllVideoPresenterProvider.
        AllVideoMembersInjector.create(MembersInjectors.<BaseActivity<AllVideoPresenter>>noOp(), new Provider<AllVideoPresenterProvider>() {
            @Override
            public AllVideoPresenterProvider get() {
                return new AllVideoPresenterProvider();
            }
        }).injectMembers(this);
        // The presenter is copied only after injectMembers, which runs with that provider.
        mPresenter = presenter;
        categoryId = getIntent().getStringExtra("categoryId");
        // With no title extra, as when opened from the home screen, the title shows the category
        // id itself.
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title)).setText(title == null ? categoryId : title);
        findViewById(R.id.btn_close).setOnClickListener(new AllVideoCloseClickListener(this));
        againBtn = findViewById(R.id.again_btn);
        againBtn.setOnClickListener(new AllVideoReloadClickListener(this));
        bannerContainer = findViewById(R.id.banner_container);
        abHide = findViewById(R.id.ab_hide);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setRefreshHandler(new AllVideoRefreshHandler(this));
        loadMoreContainer = findViewById(R.id.load_more);
        loadMoreContainer.setLoadMoreHandler(new AllVideoLoadMoreHandler(this));
        loadMoreContainer.setOnErrorloadRetryListener(new AllVideoRetryListener(this));
        adapter = new UserSpaceAdapter(this, items, new AllVideoItemClickListener(this));
        ((RecyclerView) findViewById(R.id.video_list)).setAdapter(adapter);
        // Marks the first load as a refresh, so its page replaces the empty list and a failure
        // shows the again button.
        refreshing = true;
        mPresenter.loadVideos(new WeakReference<Activity>(this), categoryId, page);
        // The banner loads alongside the list, and the callback object receives its outcome.
        NativeAdLoader.getInstance().load(getString(R.string.fb_banner_allvideo_bottom), new AllVideoBannerAdCallback(this));
    }

    /**
     * A refresh replaces the list; a later page is appended, and page advances only when it
     * held items. An empty page ends loading more.
     */
    public void showVideos(int page, List<UserSpaceBean> list) {
        if (refreshing) {
            items.clear();
        }
        // Example: after page 1 with ten items, an empty page 2 keeps page at 1 and adds nothing,
        // while a refresh always takes its page.
        if (refreshing || !list.isEmpty()) {
            this.page = page;
        }
        items.addAll(list);
        adapter.notifyDataSetChanged();
        loadMoreContainer.loadMoreFinish(list.isEmpty());
        refreshLayout.setRefreshing(false);
        // The flags are cleared last, after the list and controls have been updated.
        refreshing = false;
        loadingMore = false;
    }

    /**
     * A failed load more shows its retry control, any other failed load the again button.
     */
    public void showLoadFailed() {
        if (loadingMore) {
            loadMoreContainer.loadMoreError();
        } else {
            againBtn.setVisibility(View.VISIBLE);
        }
        // A failure also stops the refresh spinner and clears both flags, so a retry starts fresh.
        refreshLayout.setRefreshing(false);
        refreshing = false;
        loadingMore = false;
    }

    void showDefaultBanner() {
        String banner = getString(R.string.fb_banner_allvideo_bottom);
        // The banner placement id fills all three format arguments of the ault_ad_url string, and
        // an AllVideoBannerListener is attached to the banner.
        new BottmBanner(findViewById(R.id.default_banner), getString(R.string.ault_ad_url, banner, banner, banner),
                new AllVideoBannerListener(this)).show();
    }
}
