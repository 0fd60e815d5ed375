/*
 * Copies each animation frame's value into the alpha of the activity's search word layout.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.animation.ValueAnimator;

class SearchAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final SearchResultActivity activity;

	SearchAlphaUpdateListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// The animator must produce Float values, otherwise this cast throws ClassCastException.
		float alpha = (Float) animation.getAnimatedValue();
		activity.searchWordLl.setAlpha(alpha);
	}

}
