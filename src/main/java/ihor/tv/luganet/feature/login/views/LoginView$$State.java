/*
 * Sits between a login presenter and its LoginView instances. Every LoginView call is wrapped in a
 * command object, recorded in mViewCommands, and then forwarded to each attached view. Each method
 * follows the same steps: beforeApply, return early if no view is attached, otherwise call every
 * view and then afterApply. Because every command uses OneExecutionStateStrategy, a command is
 * delivered once: it waits in the queue while no view is attached and is dropped after it has been
 * applied.
 */
package ihor.tv.luganet.feature.login.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class LoginView$$State extends MvpViewState<LoginView> implements LoginView {
  @Override
  public void showErrorDialog(String error) {
    ShowErrorDialogCommand showErrorDialogCommand = new ShowErrorDialogCommand(error);
    // Recording the command before checking for views is what lets it be replayed to a view that
    // attaches later.
    mViewCommands.beforeApply(showErrorDialogCommand);

    // With no attached view the method stops here, so afterApply is skipped and the command stays
    // queued.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (LoginView v : mViews) {
      v.showErrorDialog(error);
    }

    // Reached only after every attached view has run the call; under this strategy afterApply
    // removes the command, so it is not replayed when a view reattaches.
    mViewCommands.afterApply(showErrorDialogCommand);
  }

  @Override
  public void startAnimation() {
    // Same queue-then-forward sequence as showErrorDialog, with no arguments to capture.
    StartAnimationCommand startAnimationCommand = new StartAnimationCommand();
    mViewCommands.beforeApply(startAnimationCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (LoginView v : mViews) {
      v.startAnimation();
    }

    mViewCommands.afterApply(startAnimationCommand);
  }

  @Override
  public void revertAnimation() {
    RevertAnimationCommand revertAnimationCommand = new RevertAnimationCommand();
    mViewCommands.beforeApply(revertAnimationCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (LoginView v : mViews) {
      v.revertAnimation();
    }

    mViewCommands.afterApply(revertAnimationCommand);
  }

  @Override
  public void openLoginActivity() {
    OpenLoginActivityCommand openLoginActivityCommand = new OpenLoginActivityCommand();
    mViewCommands.beforeApply(openLoginActivityCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (LoginView v : mViews) {
      v.openLoginActivity();
    }

    mViewCommands.afterApply(openLoginActivityCommand);
  }

  @Override
  public void openMainActivity() {
    OpenMainActivityCommand openMainActivityCommand = new OpenMainActivityCommand();
    mViewCommands.beforeApply(openMainActivityCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (LoginView v : mViews) {
      v.openMainActivity();
    }

    mViewCommands.afterApply(openMainActivityCommand);
  }

  @Override
  public void writeUserLoginPassword(String login, String password) {
    // The login and password are kept in the command's log and pass fields until it is applied.
    WriteUserLoginPasswordCommand writeUserLoginPasswordCommand = new WriteUserLoginPasswordCommand(login, password);
    mViewCommands.beforeApply(writeUserLoginPasswordCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (LoginView v : mViews) {
      v.writeUserLoginPassword(login, password);
    }

    mViewCommands.afterApply(writeUserLoginPasswordCommand);
  }

  /**
   * Replayable form of showErrorDialog; the string tag passed to the super constructor names the
   * view method, and the strategy class decides how long the command stays queued.
   */
  public class ShowErrorDialogCommand extends ViewCommand<LoginView> {
    public final String error;

    ShowErrorDialogCommand(String error) {
      super("showErrorDialog", OneExecutionStateStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(LoginView mvpView) {
      mvpView.showErrorDialog(error);
    }
  }

  public class StartAnimationCommand extends ViewCommand<LoginView> {
    StartAnimationCommand() {
      super("startAnimation", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(LoginView mvpView) {
      mvpView.startAnimation();
    }
  }

  public class RevertAnimationCommand extends ViewCommand<LoginView> {
    RevertAnimationCommand() {
      super("revertAnimation", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(LoginView mvpView) {
      mvpView.revertAnimation();
    }
  }

  public class OpenLoginActivityCommand extends ViewCommand<LoginView> {
    OpenLoginActivityCommand() {
      super("openLoginActivity", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(LoginView mvpView) {
      mvpView.openLoginActivity();
    }
  }

  public class OpenMainActivityCommand extends ViewCommand<LoginView> {
    OpenMainActivityCommand() {
      super("openMainActivity", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(LoginView mvpView) {
      mvpView.openMainActivity();
    }
  }

  /**
   * Carries both strings, so a view that attaches after the call still receives them.
   */
  public class WriteUserLoginPasswordCommand extends ViewCommand<LoginView> {
    public final String log;

    public final String pass;

    WriteUserLoginPasswordCommand(String log, String pass) {
      super("writeUserLoginPassword", OneExecutionStateStrategy.class);
      this.log = log;
      this.pass = pass;
    }

    @Override
    public void apply(LoginView mvpView) {
      mvpView.writeUserLoginPassword(log, pass);
    }
  }
}
