/*
 * Records each MainView call as a command object and forwards it to every attached view, so calls
 * made while no view is attached are kept and delivered later. Each interface method builds its
 * matching inner command and passes it to mViewCommands.beforeApply. It then either returns early
 * when mViews is null or empty, or calls the same method on each view and finishes with
 * afterApply. Under OneExecutionStateStrategy, beforeApply queues the command and afterApply
 * removes it, so only calls that found no view stay queued. A queued command's apply replays the
 * call, with its stored arguments, on the next view to attach.
 */
package ihor.tv.luganet.feature.main.views;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

public class MainView$$State extends com.arellomobile.mvp.viewstate.MvpViewState<ihor.tv.luganet.feature.main.views.MainView> implements ihor.tv.luganet.feature.main.views.MainView {
  @Override
  public void addCategory(List<String> category) {
    ihor.tv.luganet.feature.main.views.MainView$$State.AddCategoryCommand addCategoryCommand = new ihor.tv.luganet.feature.main.views.MainView$$State.AddCategoryCommand(category);
    // Queued before the view check so the call survives when no view is attached; moving this
    // below the check would drop any call made while mViews is empty.
    mViewCommands.beforeApply(addCategoryCommand);
    // Returning here skips afterApply, which is what leaves the command queued. For example,
    // addCategory sent with no view attached runs later, once, on the first view that attaches.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(ihor.tv.luganet.feature.main.views.MainView view : mViews) {
      view.addCategory(category);
    }
    // Removes the command after live delivery, so a view that attaches afterwards does not receive
    // the same call a second time.
    mViewCommands.afterApply(addCategoryCommand);
  }

  @Override
  public void showProgressBarCategory(boolean show) {
    ihor.tv.luganet.feature.main.views.MainView$$State.ShowProgressBarCategoryCommand showProgressBarCategoryCommand = new ihor.tv.luganet.feature.main.views.MainView$$State.ShowProgressBarCategoryCommand(show);
    mViewCommands.beforeApply(showProgressBarCategoryCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(ihor.tv.luganet.feature.main.views.MainView view : mViews) {
      view.showProgressBarCategory(show);
    }
    mViewCommands.afterApply(showProgressBarCategoryCommand);
  }

  @Override
  public void showErrorDialog(String error) {
    ihor.tv.luganet.feature.main.views.MainView$$State.ShowErrorDialogCommand showErrorDialogCommand = new ihor.tv.luganet.feature.main.views.MainView$$State.ShowErrorDialogCommand(error);
    mViewCommands.beforeApply(showErrorDialogCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(ihor.tv.luganet.feature.main.views.MainView view : mViews) {
      view.showErrorDialog(error);
    }
    mViewCommands.afterApply(showErrorDialogCommand);
  }

  @Override
  public void showMessage(String mes) {
    ihor.tv.luganet.feature.main.views.MainView$$State.ShowMessageCommand showMessageCommand = new ihor.tv.luganet.feature.main.views.MainView$$State.ShowMessageCommand(mes);
    mViewCommands.beforeApply(showMessageCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(ihor.tv.luganet.feature.main.views.MainView view : mViews) {
      view.showMessage(mes);
    }
    mViewCommands.afterApply(showMessageCommand);
  }

  @Override
  public void openLoginActivity() {
    ihor.tv.luganet.feature.main.views.MainView$$State.OpenLoginActivityCommand openLoginActivityCommand = new ihor.tv.luganet.feature.main.views.MainView$$State.OpenLoginActivityCommand();
    mViewCommands.beforeApply(openLoginActivityCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(ihor.tv.luganet.feature.main.views.MainView view : mViews) {
      view.openLoginActivity();
    }
    mViewCommands.afterApply(openLoginActivityCommand);
  }

  @Override
  public void showSpinnerMenuCategory() {
    ihor.tv.luganet.feature.main.views.MainView$$State.ShowSpinnerMenuCategoryCommand showSpinnerMenuCategoryCommand = new ihor.tv.luganet.feature.main.views.MainView$$State.ShowSpinnerMenuCategoryCommand();
    mViewCommands.beforeApply(showSpinnerMenuCategoryCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(ihor.tv.luganet.feature.main.views.MainView view : mViews) {
      view.showSpinnerMenuCategory();
    }
    mViewCommands.afterApply(showSpinnerMenuCategoryCommand);
  }

  /**
   * Carries no arguments, so a replay repeats the call exactly; the tag string given to super is
   * the name of the view method it stands for.
   */
  public class ShowSpinnerMenuCategoryCommand extends ViewCommand<ihor.tv.luganet.feature.main.views.MainView> {
    ShowSpinnerMenuCategoryCommand() {
      super("showSpinnerMenuCategory", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ihor.tv.luganet.feature.main.views.MainView mvpView) {
      mvpView.showSpinnerMenuCategory();
    }
  }

  public class OpenLoginActivityCommand extends ViewCommand<ihor.tv.luganet.feature.main.views.MainView> {
    OpenLoginActivityCommand() {
      super("openLoginActivity", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ihor.tv.luganet.feature.main.views.MainView mvpView) {
      mvpView.openLoginActivity();
    }
  }

  public class ShowMessageCommand extends ViewCommand<ihor.tv.luganet.feature.main.views.MainView> {
    /**
     * Held only until the command is applied and then removed under the one-execution rule.
     */
    public final String mes;

    ShowMessageCommand(String mes) {
      super("showMessage", OneExecutionStateStrategy.class);
      this.mes = mes;
    }

    @Override
    public void apply(ihor.tv.luganet.feature.main.views.MainView mvpView) {
      mvpView.showMessage(mes);
    }
  }

  public class ShowErrorDialogCommand extends ViewCommand<ihor.tv.luganet.feature.main.views.MainView> {
    public final String error;

    ShowErrorDialogCommand(String error) {
      super("showErrorDialog", OneExecutionStateStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(ihor.tv.luganet.feature.main.views.MainView mvpView) {
      mvpView.showErrorDialog(error);
    }
  }

  public class ShowProgressBarCategoryCommand extends ViewCommand<ihor.tv.luganet.feature.main.views.MainView> {
    public final boolean show;

    ShowProgressBarCategoryCommand(boolean show) {
      super("showProgressBarCategory", OneExecutionStateStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(ihor.tv.luganet.feature.main.views.MainView mvpView) {
      mvpView.showProgressBarCategory(show);
    }
  }

  public class AddCategoryCommand extends ViewCommand<ihor.tv.luganet.feature.main.views.MainView> {
    /**
     * The same list instance passed to addCategory is stored here, not a copy, so changes made to
     * that list before a replay show up when apply runs.
     */
    public final List<String> mCategory;

    AddCategoryCommand(List<String> category) {
      super("addCategory", OneExecutionStateStrategy.class);
      this.mCategory = category;
    }

    @Override
    public void apply(ihor.tv.luganet.feature.main.views.MainView mvpView) {
      mvpView.addCategory(mCategory);
    }
  }
}
