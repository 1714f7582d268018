/*
 * Assigns BaseFragment's injected fields. injectMembers takes one Context and one Navigator from
 * its providers and writes them straight into the protected fields, so each call fills both fields
 * together.
 */
package ihor.tv.luganet.base;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<Context> mContextProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public BaseFragment_MembersInjector(
      Provider<Context> mContextProvider, Provider<Navigator> mNavigatorProvider) {
    this.mContextProvider = mContextProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<Context> mContextProvider, Provider<Navigator> mNavigatorProvider) {
    return new BaseFragment_MembersInjector(mContextProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Context goes in first, then Navigator; the static injectors also let either field be set
    // alone with a given value.
    injectMContext(instance, mContextProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static void injectMContext(BaseFragment instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMNavigator(BaseFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
