/*
 * On each layout pass, compares the visible window bottom with the screen height to detect the
 * soft keyboard. A gap that is nonzero and differs from the navigation bar height counts as the
 * keyboard. If the search word layout is not already visible, it is then shown with its fade-in.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.evsatix.player.widget.immerse.StatusBarUtils;

class SearchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final SearchResultActivity activity;

	SearchLayoutListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		Rect r = new Rect();
		activity.searchWordLl
				.getWindowVisibleDisplayFrame(r);
		int screenHeight = activity.searchWordLl
				.getContext()
				.getResources()
				.getDisplayMetrics().heightPixels;
		// For example, a 1920-pixel screen with the visible frame ending at 1100 gives 820.
		int heightDifference = screenHeight - r.bottom;
		if (heightDifference != 0 && Math.abs(heightDifference) != StatusBarUtils.getNavi_height() && !activity.searchWordVisible) {
			// Cancelling a running hide first stops the two animators from fighting over the
			// alpha.
			if (activity.hideAnimator != null && activity.hideAnimator.isRunning()) {
				activity.hideAnimator.cancel();
			}
			activity.showSearchWordLayout();
			//true 说明软键盘弹起
			activity.showAnimator.start();
		}
	}
}
