/*
 * Activity that holds a presenter of type P in mPresenter.
 */
package com.evsatix.player.base.view.impl;

import android.app.Activity;

public class BaseActivity<P> extends Activity {
    public P mPresenter;
}
