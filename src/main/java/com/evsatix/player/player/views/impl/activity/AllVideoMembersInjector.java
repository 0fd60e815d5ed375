/*
 * Dagger members injector for AllVideoActivity. It first runs the injector for the BaseActivity
 * superclass and then fills the activity's presenter field from a provider. The static create
 * method only wraps the constructor.
 */
package com.evsatix.player.player.views.impl.activity;

import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.resource.presenter.AllVideoPresenter;
import com.evsatix.player.resource.presenter.impl.AllVideoPresenterProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllVideoMembersInjector implements MembersInjector<AllVideoActivity> {
    private final MembersInjector<BaseActivity<AllVideoPresenter>> membersInjector;
    private final Provider<AllVideoPresenterProvider> presenterProvider;

    public AllVideoMembersInjector(MembersInjector<BaseActivity<AllVideoPresenter>> membersInjector,
                                        Provider<AllVideoPresenterProvider> presenterProvider) {
        // Both dependencies must be non-null, but these asserts check that only when the JVM runs
        // with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AllVideoActivity instance) {
        // A null target fails at once with a descriptive message, before any injection runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are injected first, so BaseActivity's fields are set before the
        // subclass field.
        membersInjector.injectMembers(instance);
        // The provider is asked again on every call, so whether activities share one presenter
        // instance depends on how the provider is bound.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<AllVideoActivity> create(MembersInjector<BaseActivity<AllVideoPresenter>> membersInjector,
                                                                Provider<AllVideoPresenterProvider> presenterProvider) {
        return new AllVideoMembersInjector(
                membersInjector, presenterProvider);
    }
}
