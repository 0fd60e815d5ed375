/*
 * Dagger members injector for WelcomeActivity. It delegates to the BaseActivity injector first and
 * then sets the presenter field from its provider. The static create method only calls the
 * constructor.
 */
package com.evsatix.player.player.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.player.presenter.WelcomePresenter;
import com.evsatix.player.player.presenter.impl.WelcomePresenterProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * presenter注入器
 */
public final class WelcomeMembersInjector implements MembersInjector<WelcomeActivity> {
    private final MembersInjector<BaseActivity<WelcomePresenter>> membersInjector;
    private final Provider<WelcomePresenterProvider> presenterProvider;

    public WelcomeMembersInjector(MembersInjector<BaseActivity<WelcomePresenter>> membersInjector,
                                     Provider<WelcomePresenterProvider> presenterProvider) {
        // The asserts reject null dependencies only when the JVM runs with assertions enabled;
        // otherwise a null surfaces later, inside injectMembers.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(WelcomeActivity instance) {
        // A null activity throws NullPointerException before either injection step runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // BaseActivity's members are injected before the subclass field, so superclass state is
        // ready first.
        membersInjector.injectMembers(instance);
        // Each injection asks the provider again, so whether instances are shared depends on how
        // the provider is bound.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<WelcomeActivity> create(MembersInjector<BaseActivity<WelcomePresenter>> membersInjector,
                                                               Provider<WelcomePresenterProvider> presenterProvider) {
        return new WelcomeMembersInjector(
                membersInjector, presenterProvider);
    }
}
