/*
 * Queues and forwards the two SplashView navigation calls. Each method records its command and
 * returns early when no view is attached, so the command waits in mViewCommands. Otherwise it
 * calls every attached view and then afterApply, which under OneExecutionStateStrategy drops the
 * command, so navigation is not repeated on reattach.
 */
package ihor.tv.luganet.feature.login.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class SplashView$$State extends MvpViewState<SplashView> implements SplashView {
  @Override
  public void openRegistrationActivity() {
    OpenRegistrationActivityCommand openRegistrationActivityCommand = new OpenRegistrationActivityCommand();
    mViewCommands.beforeApply(openRegistrationActivityCommand);

    // Reached when the splash timer fires with no view attached; the queued command is applied
    // once a view attaches.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SplashView v : mViews) {
      v.openRegistrationActivity();
    }

    mViewCommands.afterApply(openRegistrationActivityCommand);
  }

  @Override
  public void openMainActivity() {
    OpenMainActivityCommand openMainActivityCommand = new OpenMainActivityCommand();
    mViewCommands.beforeApply(openMainActivityCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SplashView v : mViews) {
      v.openMainActivity();
    }

    mViewCommands.afterApply(openMainActivityCommand);
  }

  /**
   * Holds no data; apply repeats the call on the given view.
   */
  public class OpenRegistrationActivityCommand extends ViewCommand<SplashView> {
    OpenRegistrationActivityCommand() {
      super("openRegistrationActivity", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.openRegistrationActivity();
    }
  }

  public class OpenMainActivityCommand extends ViewCommand<SplashView> {
    OpenMainActivityCommand() {
      super("openMainActivity", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SplashView mvpView) {
      mvpView.openMainActivity();
    }
  }
}
