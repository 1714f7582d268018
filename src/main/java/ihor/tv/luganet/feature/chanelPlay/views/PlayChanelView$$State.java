/*
 * Stands between the presenter and any attached PlayChanelView. Each interface call is wrapped in
 * a ViewCommand that keeps its arguments. The command is passed to mViewCommands.beforeApply and
 * then delivered to every attached view. When no view is attached, the method returns early, so
 * afterApply is skipped. Under OneExecutionStateStrategy, a command issued while detached
 * therefore stays queued and runs through its apply when a view next attaches. A delivered command
 * is released by afterApply and is not replayed after a reattach.
 */
package ihor.tv.luganet.feature.chanelPlay.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import ihor.tv.luganet.data.remote.models.stalker.chanel.ResultChanel;

import java.util.List;

public class PlayChanelView$$State extends MvpViewState<PlayChanelView> implements PlayChanelView {

    @Override
    public void showProgressBar(boolean show) {
        ShowProgressBarCommand showProgressBarCommand
                = new ShowProgressBarCommand(show);
        // The command is recorded before the view check, so a call made while no view is attached
        // is kept for the next attach instead of being lost.
        mViewCommands.beforeApply(showProgressBarCommand);

        // mViews is null or empty while no view is attached; returning here skips afterApply,
        // which leaves the command queued.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PlayChanelView view : mViews) {
            view.showProgressBar(show);
        }

        // Runs only after every attached view has handled the call; under the one-execution
        // strategy this drops the command so it does not replay.
        mViewCommands.afterApply(showProgressBarCommand);
    }

    @Override
    public void showErrorDialog(String error) {
        ShowErrorDialogCommand showErrorDialogCommand
                = new ShowErrorDialogCommand(error);
        mViewCommands.beforeApply(showErrorDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PlayChanelView view : mViews) {
            view.showErrorDialog(error);
        }

        mViewCommands.afterApply(showErrorDialogCommand);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand showMessageCommand
                = new ShowMessageCommand(message);
        mViewCommands.beforeApply(showMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PlayChanelView view : mViews) {
            view.showMessage(message);
        }

        mViewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void openLoginActivity() {
        OpenLoginActivityCommand openLoginActivityCommand
                = new OpenLoginActivityCommand();
        mViewCommands.beforeApply(openLoginActivityCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PlayChanelView view : mViews) {
            view.openLoginActivity();
        }

        mViewCommands.afterApply(openLoginActivityCommand);
    }

    @Override
    public void play(String url, String name) {
        PlayCommand playCommand
                = new PlayCommand(url, name);
        // play follows the same record, deliver and release steps as showProgressBar; only the
        // command type and arguments differ.
        mViewCommands.beforeApply(playCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PlayChanelView view : mViews) {
            view.play(url, name);
        }

        mViewCommands.afterApply(playCommand);
    }

    @Override
    public void addChanel(List<ResultChanel> resultChanelList) {
        AddChanelCommand addChanelCommand
                = new AddChanelCommand(resultChanelList);
        mViewCommands.beforeApply(addChanelCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PlayChanelView view : mViews) {
            view.addChanel(resultChanelList);
        }

        mViewCommands.afterApply(addChanelCommand);
    }

    @Override
    public void pauseTime(long time) {
        PauseTimeCommand pauseTimeCommand
                = new PauseTimeCommand(time);
        mViewCommands.beforeApply(pauseTimeCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (PlayChanelView view : mViews) {
            view.pauseTime(time);
        }

        mViewCommands.afterApply(pauseTimeCommand);
    }

    /**
     * Holds the flag so a queued command can repeat the call later through apply; the tag string
     * is the interface method's name.
     */
    public class ShowProgressBarCommand extends ViewCommand<PlayChanelView> {
        public final boolean show;

        ShowProgressBarCommand(boolean show) {
            super("showProgressBar", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(PlayChanelView mvpView) {
            mvpView.showProgressBar(show);
        }
    }

    public class ShowErrorDialogCommand extends ViewCommand<PlayChanelView> {
        public final String error;

        ShowErrorDialogCommand(String error) {
            super("showErrorDialog", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(PlayChanelView mvpView) {
            mvpView.showErrorDialog(error);
        }
    }

    /**
     * mes carries the message text unchanged for replay.
     */
    public class ShowMessageCommand extends ViewCommand<PlayChanelView> {
        public final String mes;

        ShowMessageCommand(String mes) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.mes = mes;
        }

        @Override
        public void apply(PlayChanelView mvpView) {
            mvpView.showMessage(mes);
        }
    }

    /**
     * Has no arguments, so a replay simply calls openLoginActivity again.
     */
    public class OpenLoginActivityCommand extends ViewCommand<PlayChanelView> {
        OpenLoginActivityCommand() {
            super("openLoginActivity", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlayChanelView mvpView) {
            mvpView.openLoginActivity();
        }
    }

    /**
     * Stores url as link and name as text, and apply passes them back in that order, so replay
     * keeps the play(url, name) argument order.
     */
    public class PlayCommand extends ViewCommand<PlayChanelView> {
        public final String link;

        public final String text;

        PlayCommand(String link, String text) {
            super("play", OneExecutionStateStrategy.class);
            this.link = link;
            this.text = text;
        }

        @Override
        public void apply(PlayChanelView mvpView) {
            mvpView.play(link, text);
        }
    }

    /**
     * Keeps the same list reference it was given, so a delayed replay delivers whatever that list
     * holds when apply runs.
     */
    public class AddChanelCommand extends ViewCommand<PlayChanelView> {
        public final List<ResultChanel> mChanelList;

        AddChanelCommand(List<ResultChanel> mChanelList) {
            super("addChanel", OneExecutionStateStrategy.class);
            this.mChanelList = mChanelList;
        }

        @Override
        public void apply(PlayChanelView mvpView) {
            mvpView.addChanel(mChanelList);
        }
    }

    /**
     * now carries the time argument of pauseTime unchanged.
     */
    public class PauseTimeCommand extends ViewCommand<PlayChanelView> {
        public final long now;

        PauseTimeCommand(long now) {
            super("pauseTime", OneExecutionStateStrategy.class);
            this.now = now;
        }

        @Override
        public void apply(PlayChanelView mvpView) {
            mvpView.pauseTime(now);
        }
    }
}
