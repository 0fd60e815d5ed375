/*
 * Starts a 2 s timer and two ad loads at the same time: WelcomeDelayTask runs after 2000 ms, the
 * presenter loads the welcome ad with two callbacks, and a Facebook native ad loads with its own
 * listener. The presenter comes from a members injector that is given a provider building a new
 * WelcomePresenterProvider; injection fills the presenter field, which is then copied into
 * mPresenter. checkFirstStart picks the next screen from a stored flag and finishes this one.
 */
package com.evsatix.player.player.views.impl.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.player.presenter.WelcomePresenter;
import com.evsatix.player.player.presenter.impl.WelcomePresenterProvider;
import com.extramovies.R;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Launch screen: shows the welcome ads, then opens the guide on the first start and the splash
 * screen after that.
 */
public class WelcomeActivity extends BaseActivity<WelcomePresenter> {
    ImageView bgIv;
    View defaultLogo;
    MediaView mediaView;
    NativeAd nativeAd;
    boolean adLoaded;
    boolean adClicked;
    WelcomePresenterProvider presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        bgIv = findViewById(R.id.bg_iv);
        defaultLogo = findViewById(R.id.default_logo);
        mediaView = findViewById(R.id.media_view);
        // Must run before presenter is copied into mPresenter below; until then presenter is null.
        WelcomeMembersInjector.create(MembersInjectors.<BaseActivity<WelcomePresenter>>noOp(), new Provider<WelcomePresenterProvider>() {
            @Override
            public WelcomePresenterProvider get() {
                return new WelcomePresenterProvider();
            }
        }).injectMembers(this);
        mPresenter = presenter;
        new Handler().postDelayed(new WelcomeDelayTask(this), 2000);
        mPresenter.loadWelcomeAd(new WelcomeNativeAdCallback(this), new WelcomeLoadCallback(this));
        nativeAd = new NativeAd(this, getString(R.string.fb_native_welcome));
        nativeAd.setAdListener(new WelcomeNativeAdListener(this));
        nativeAd.loadAd();
    }

    void checkFirstStart() {
        SharedPreferences preferences = getSharedPreferences("app", MODE_PRIVATE);
        // The flag defaults to true when it is missing, so the first run reads true and opens the
        // guide.
        boolean firstStart = preferences.getBoolean("firstStart", true);
        // Written false before the screen changes, so every later run opens the splash; apply
        // writes to disk in the background, but the in-memory value changes at once.
        preferences.edit().putBoolean("firstStart", false).apply();
        startActivity(new Intent(this, firstStart ? GuideActivity.class : SplashScreenActivity.class));
        finish();
    }
}
