/*
 * Click handler set on each image page of the carousel; it forwards the figure bound at creation
 * to CarouselPagerAdapter.handleFigureClick, which picks the action by figure type.
 */
package com.evsatix.player.player.views.hotvideo;

import android.view.View;

import com.evsatix.player.bean.CarouselFigureBean;

/**
 * 轮播图
 */
class CarouselClickListener implements View.OnClickListener {

    final CarouselPagerAdapter carousel;
    final CarouselFigureBean figure;

    CarouselClickListener(CarouselPagerAdapter carousel, CarouselFigureBean figure) {
        this.carousel = carousel;
        this.figure = figure;
    }

    @Override
    public void onClick(View v) {
        carousel.handleFigureClick(figure);
    }
}
