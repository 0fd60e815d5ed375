/*
 * Reads a file id from its intent extra, then starts three loads at once: the file's details and
 * play URL through the presenter, a native ad image through the presenter, and a Facebook native
 * ad, and it also shows a bottom banner. Its state lives in package-visible fields that the
 * separate listener and callback classes read and write directly, so those fields are the contract
 * between them. Playback and the controls follow the file load. Downloading runs from the button
 * click, to the download-info load, to the confirm dialog.
 */
package com.evsatix.player.player.views.impl.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.bean.DownloadInfoBean;
import com.evsatix.player.bean.UserSpaceFileBean;
import com.evsatix.player.player.presenter.HotVideoPresenter;
import com.evsatix.player.widget.adbanner.BottmBanner;
import com.evsatix.player.widget.dialog.LoadingDialog;
import com.evsatix.player.widget.video.ZedPlayer;
import com.extramovies.R;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

/**
 * A video's details: plays it, shows its ads and downloads it.
 */
public class HotVideoDetailsActivity extends BaseActivity<HotVideoPresenter> {
    String fileId;
    UserSpaceFileBean fileBean;
    /**
     * Set by the download-info callback just before the confirm dialog shows and cleared by
     * resetDownloadState, so it is non-null only between a successful info load and a reset.
     */
    DownloadInfoBean downloadInfo;
    LoadingDialog loadingDialog;
    Dialog downloadDialog;
    ZedPlayer zedPlayer;
    View contentView;
    View controls;
    View downloadBtn;
    TextView title;
    ImageView cover;
    ImageView adImage;
    MediaView mediaView;
    NativeAd nativeAd;
    View rlAds;
    BottmBanner bottmBanner;
    /**
     * Field initialisers run before onCreate, so this task and the message handler exist before
     * any view is found.
     */
    final HotVideoHideUiTask hideUiTask = new HotVideoHideUiTask(this);
    final HotVideoMessageHandler messageHandler = new HotVideoMessageHandler(this);
    HotVideoDetailsHandler detailsHandler;

    /**
     * The id goes under the "fileId" extra, which onCreate reads back with the same key.
     */
    public static void start(Activity activity, String fileId) {
        activity.startActivity(new Intent(activity, HotVideoDetailsActivity.class).putExtra("fileId", fileId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_video_details);
        // Must be set before loadFile and loadAd run at the end of onCreate.
        mPresenter = new HotVideoPresenter();
        fileId = getIntent().getStringExtra("fileId");
        contentView = findViewById(R.id.content_view);
        contentView.setOnSystemUiVisibilityChangeListener(new HotVideoUiVisibilityListener(this));
        title = findViewById(R.id.tv_title);
        cover = findViewById(R.id.iv_cover);
        zedPlayer = findViewById(R.id.zed_player);
        zedPlayer.setMediaController(new MediaController(this));
        controls = findViewById(R.id.controls);
        downloadBtn = findViewById(R.id.btn_download);
        downloadBtn.setOnClickListener(new HotVideoDownloadControlListener(this));
        adImage = findViewById(R.id.iv_ad);
        mediaView = findViewById(R.id.media_view);
        rlAds = findViewById(R.id.rl_ads);
        // Created before the loads start, because showControls, which the file callback calls,
        // sends its hide message through this handler.
        detailsHandler = new HotVideoDetailsHandler(this, this);
        loadingDialog = new LoadingDialog(this, new HotVideoDismissClickListener(this));
        downloadDialog = new Dialog(this);
        downloadDialog.setContentView(R.layout.dialog_download);
        // The confirm button in the download dialog starts the download; the dialog is only shown
        // after the download info has loaded.
        downloadDialog.findViewById(R.id.btn_confirm).setOnClickListener(new HotVideoDownloadClickListener(this));
        mPresenter.loadFile(fileId, new HotVideoFileCallback(this));
        mPresenter.loadAd(new HotVideoAdCallback(this));
        nativeAd = new NativeAd(this, getString(R.string.fb_native_details));
        nativeAd.setAdListener(new HotVideoNativeAdListener(this));
        nativeAd.loadAd();
        String banner = getString(R.string.exo_hotvideo_banner);
        // The banner URL format string is filled with the same banner id three times.
        bottmBanner = new BottmBanner(findViewById(R.id.banner_root),
                getString(R.string.ault_ad_url, banner, banner, banner), new HotVideoBannerListener(this));
        bottmBanner.show();
    }

    /**
     * Shows the controls; the details handler's 1001 hides them again after 3 s.
     */
    void showControls() {
        controls.setVisibility(View.VISIBLE);
        // Removing the pending 1001 first restarts the 3 s timer, so repeated calls keep the
        // controls up until 3 s after the last call; for example, calls at 0 s and at 2 s hide
        // them at 5 s.
        detailsHandler.removeMessages(1001);
        detailsHandler.sendEmptyMessageDelayed(1001, 3000);
    }

    void hideControls() {
        controls.setVisibility(View.GONE);
        // Also asks for fullscreen with the navigation bar hidden; the visibility listener set on
        // contentView in onCreate is told of this change.
        contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    void resetDownloadState() {
        downloadInfo = null;
        // Undoes the disable done by the download button's click listener, so after a failed info
        // load the user can try again.
        downloadBtn.setEnabled(true);
    }
}
