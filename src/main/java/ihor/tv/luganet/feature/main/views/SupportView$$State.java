/*
 * Queues and forwards SupportView calls. Each method wraps its arguments in an inner command and
 * hands it to mViewCommands.beforeApply. It then either returns when mViews is null or empty, or
 * calls every attached view before afterApply. Under the one-execution strategy a command is
 * dropped once delivered live, while one that found no view stays queued until a view attaches and
 * its apply replays the call.
 */
package ihor.tv.luganet.feature.main.views;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class SupportView$$State extends com.arellomobile.mvp.viewstate.MvpViewState<ihor.tv.luganet.feature.main.views.SupportView> implements ihor.tv.luganet.feature.main.views.SupportView {
  @Override
  public void showProgressBar(boolean show) {
    ihor.tv.luganet.feature.main.views.SupportView$$State.ShowProgressBarCommand showProgressBarCommand = new ihor.tv.luganet.feature.main.views.SupportView$$State.ShowProgressBarCommand(show);
    // Must run before the empty check; otherwise a progress change made with no view attached
    // would never reach the next view.
    mViewCommands.beforeApply(showProgressBarCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(ihor.tv.luganet.feature.main.views.SupportView view : mViews) {
      view.showProgressBar(show);
    }
    // Not reached on the early return, which is the only path that leaves the command in the
    // queue.
    mViewCommands.afterApply(showProgressBarCommand);
  }

  @Override
  public void showErrorDialog(String error) {
    ihor.tv.luganet.feature.main.views.SupportView$$State.ShowErrorDialogCommand showErrorDialogCommand = new ihor.tv.luganet.feature.main.views.SupportView$$State.ShowErrorDialogCommand(error);
    mViewCommands.beforeApply(showErrorDialogCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(ihor.tv.luganet.feature.main.views.SupportView view : mViews) {
      view.showErrorDialog(error);
    }
    mViewCommands.afterApply(showErrorDialogCommand);
  }

  @Override
  public void showMessageDialog(String text) {
    ihor.tv.luganet.feature.main.views.SupportView$$State.ShowMessageDialogCommand showMessageDialogCommand = new ihor.tv.luganet.feature.main.views.SupportView$$State.ShowMessageDialogCommand(text);
    mViewCommands.beforeApply(showMessageDialogCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(ihor.tv.luganet.feature.main.views.SupportView view : mViews) {
      view.showMessageDialog(text);
    }
    mViewCommands.afterApply(showMessageDialogCommand);
  }

  @Override
  public void cleanEditText() {
    // Has no arguments; the command carries nothing but its tag and strategy, so a replay simply
    // calls cleanEditText again.
    ihor.tv.luganet.feature.main.views.SupportView$$State.CleanEditTextCommand cleanEditTextCommand = new ihor.tv.luganet.feature.main.views.SupportView$$State.CleanEditTextCommand();
    mViewCommands.beforeApply(cleanEditTextCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(ihor.tv.luganet.feature.main.views.SupportView view : mViews) {
      view.cleanEditText();
    }
    mViewCommands.afterApply(cleanEditTextCommand);
  }

  public class CleanEditTextCommand extends ViewCommand<ihor.tv.luganet.feature.main.views.SupportView> {
    CleanEditTextCommand() {
      super("cleanEditText", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ihor.tv.luganet.feature.main.views.SupportView mvpView) {
      mvpView.cleanEditText();
    }
  }

  public class ShowMessageDialogCommand extends ViewCommand<ihor.tv.luganet.feature.main.views.SupportView> {
    /**
     * Kept by reference until the command runs and is removed.
     */
    public final String text;

    ShowMessageDialogCommand(String text) {
      super("showMessageDialog", OneExecutionStateStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(ihor.tv.luganet.feature.main.views.SupportView mvpView) {
      mvpView.showMessageDialog(text);
    }
  }

  /**
   * Stores the error string in a field named text; the value passed to showErrorDialog reaches the
   * view's showErrorDialog unchanged on replay.
   */
  public class ShowErrorDialogCommand extends ViewCommand<ihor.tv.luganet.feature.main.views.SupportView> {
    public final String text;

    ShowErrorDialogCommand(String text) {
      super("showErrorDialog", OneExecutionStateStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(ihor.tv.luganet.feature.main.views.SupportView mvpView) {
      mvpView.showErrorDialog(text);
    }
  }

  /**
   * Each show value becomes a separate queued command. For example, false, true, false sent while
   * detached gives three replays in that order, ending with the bar hidden.
   */
  public class ShowProgressBarCommand extends ViewCommand<ihor.tv.luganet.feature.main.views.SupportView> {
    public final boolean show;

    ShowProgressBarCommand(boolean show) {
      super("showProgressBar", OneExecutionStateStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(ihor.tv.luganet.feature.main.views.SupportView mvpView) {
      mvpView.showProgressBar(show);
    }
  }
}
