/*
 * Relays TodayFragmentView calls from a presenter to the attached views. Each method builds a
 * ViewCommand holding its arguments and hands it to mViewCommands.beforeApply. It then calls the
 * same method on every attached view and finally calls afterApply. If no view is attached, the
 * method returns after beforeApply. The one-execution strategy then keeps the command and replays
 * it through apply on the next attach. A command that was delivered is released and is not
 * repeated.
 */
package ihor.tv.luganet.feature.chanelPlay.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import ihor.tv.luganet.data.remote.models.stalker.epg.ResultEpg;

import java.util.List;

public class TodayFragmentView$$State extends MvpViewState<TodayFragmentView> implements TodayFragmentView {

    @Override
    public void showProgressBar(boolean show) {
        ShowProgressBarCommand showProgressBarCommand = new ShowProgressBarCommand(show);
        // Recording first is what lets a call made while detached survive until a view attaches.
        mViewCommands.beforeApply(showProgressBarCommand);

        // Returning here skips afterApply, so the queued command is not released and will replay
        // on the next attach.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (TodayFragmentView view : mViews) {
            view.showProgressBar(show);
        }

        // Releases the command after delivery, so a rotation or reattach does not show the spinner
        // state again from this call.
        mViewCommands.afterApply(showProgressBarCommand);
    }

    @Override
    public void showErrorDialog(String error) {
        ShowErrorDialogCommand showErrorDialogCommand = new ShowErrorDialogCommand(error);
        mViewCommands.beforeApply(showErrorDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (TodayFragmentView view : mViews) {
            view.showErrorDialog(error);
        }

        mViewCommands.afterApply(showErrorDialogCommand);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        mViewCommands.beforeApply(showMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (TodayFragmentView view : mViews) {
            view.showMessage(message);
        }

        mViewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void openLoginActivity() {
        OpenLoginActivityCommand openLoginActivityCommand = new OpenLoginActivityCommand();
        mViewCommands.beforeApply(openLoginActivityCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (TodayFragmentView view : mViews) {
            view.openLoginActivity();
        }

        mViewCommands.afterApply(openLoginActivityCommand);
    }

    @Override
    public void addEpg(List<ResultEpg> resultEpgList) {
        // Works like showProgressBar; the list reference is stored as is, so a replay shows its
        // contents at the time of replay.
        AddEpgCommand addEpgCommand = new AddEpgCommand(resultEpgList);
        mViewCommands.beforeApply(addEpgCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (TodayFragmentView view : mViews) {
            view.addEpg(resultEpgList);
        }

        mViewCommands.afterApply(addEpgCommand);
    }

    @Override
    public void playEpg(String link) {
        // Same record-then-deliver order as the other methods; a link sent while detached is
        // played once when a view attaches.
        PlayEpgCommand playEpgCommand = new PlayEpgCommand(link);
        mViewCommands.beforeApply(playEpgCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (TodayFragmentView view : mViews) {
            view.playEpg(link);
        }

        mViewCommands.afterApply(playEpgCommand);
    }

    /**
     * The show flag is kept so a replay repeats the same spinner state; the tag string is the
     * interface method's name.
     */
    public class ShowProgressBarCommand extends ViewCommand<TodayFragmentView> {
        public final boolean show;

        ShowProgressBarCommand(boolean show) {
            super("showProgressBar", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(TodayFragmentView mvpView) {
            mvpView.showProgressBar(show);
        }
    }

    public class ShowErrorDialogCommand extends ViewCommand<TodayFragmentView> {
        public final String error;

        ShowErrorDialogCommand(String error) {
            super("showErrorDialog", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(TodayFragmentView mvpView) {
            mvpView.showErrorDialog(error);
        }
    }

    /**
     * mes carries the message text unchanged for replay.
     */
    public class ShowMessageCommand extends ViewCommand<TodayFragmentView> {
        public final String mes;

        ShowMessageCommand(String mes) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.mes = mes;
        }

        @Override
        public void apply(TodayFragmentView mvpView) {
            mvpView.showMessage(mes);
        }
    }

    /**
     * Takes no arguments, so a replay simply calls openLoginActivity again.
     */
    public class OpenLoginActivityCommand extends ViewCommand<TodayFragmentView> {
        OpenLoginActivityCommand() {
            super("openLoginActivity", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TodayFragmentView mvpView) {
            mvpView.openLoginActivity();
        }
    }

    /**
     * Holds the list reference it was given, not a copy, and apply hands that reference back to
     * the view.
     */
    public class AddEpgCommand extends ViewCommand<TodayFragmentView> {
        public final List<ResultEpg> mEpgList;

        AddEpgCommand(List<ResultEpg> mEpgList) {
            super("addEpg", OneExecutionStateStrategy.class);
            this.mEpgList = mEpgList;
        }

        @Override
        public void apply(TodayFragmentView mvpView) {
            mvpView.addEpg(mEpgList);
        }
    }

    public class PlayEpgCommand extends ViewCommand<TodayFragmentView> {
        /**
         * link keeps the argument of playEpg unchanged.
         */
        public final String link;

        PlayEpgCommand(String link) {
            super("playEpg", OneExecutionStateStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(TodayFragmentView mvpView) {
            mvpView.playEpg(link);
        }
    }
}
