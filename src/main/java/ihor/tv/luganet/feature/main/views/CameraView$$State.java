/*
 * Stands between a presenter and its attached CameraView screens. Each view method wraps its
 * arguments in a command object, records it in the command queue, forwards the call to every
 * attached view and then reports it as applied. Each nested command class keeps the arguments and
 * can replay the same call on one view through apply. All commands use the one-execution strategy:
 * a call made while no view is attached waits in the queue for the next view, and a delivered call
 * is not repeated.
 */
package ihor.tv.luganet.feature.main.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import ihor.tv.luganet.data.remote.models.stalker.video.videoInfo.ResultVideoInfo;

import java.util.List;

/**
 * Presenters call this object as if it were the view. mViews and mViewCommands come from
 * MvpViewState, which attaches and detaches the real screens.
 */
public class CameraView$$State extends MvpViewState<CameraView> implements CameraView {


    @Override
    public void showProgressBar(boolean show) {
        // Every method below follows this pattern. The command is built first so its arguments are
        // captured even when no view exists yet to receive them.
        ShowProgressBarCommand command = new ShowProgressBarCommand(show);
        // beforeApply lets the command's strategy record it before delivery; the one-execution
        // strategy adds it to the queue here.
        mViewCommands.beforeApply(command);

        // With no attached view the method returns before afterApply, which leaves the command
        // queued. For example, showProgressBar(true) called while the screen is detached is
        // applied once a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Every attached view receives the call, so two attached views would both change their
        // progress bar.
        for (CameraView view : mViews) {
            view.showProgressBar(show);
        }

        // afterApply lets the strategy drop the command now that it has been delivered, so it is
        // not replayed when a view reattaches.
        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorDialog(String error) {
        ShowErrorDialogCommand command = new ShowErrorDialogCommand(error);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CameraView view : mViews) {
            view.showErrorDialog(error);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String mes) {
        ShowMessageCommand command = new ShowMessageCommand(mes);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CameraView view : mViews) {
            view.showMessage(mes);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void openLoginActivity() {
        OpenLoginActivityCommand command = new OpenLoginActivityCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CameraView view : mViews) {
            view.openLoginActivity();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void getVideoFromGenre(String genreId, String title) {
        GetVideoFromGenreCommand command = new GetVideoFromGenreCommand(genreId, title);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CameraView view : mViews) {
            view.getVideoFromGenre(genreId, title);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showVideoInfo(List<ResultVideoInfo> list) {
        ShowVideoInfoCommand command = new ShowVideoInfoCommand(list);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CameraView view : mViews) {
            view.showVideoInfo(list);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showVideoAll() {
        ShowVideoAllCommand command = new ShowVideoAllCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CameraView view : mViews) {
            view.showVideoAll();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showVideoFavorite() {
        ShowVideoFavoriteCommand command = new ShowVideoFavoriteCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CameraView view : mViews) {
            view.showVideoFavorite();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showTextGenre(String genre) {
        ShowTextGenreCommand command = new ShowTextGenreCommand(genre);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CameraView view : mViews) {
            view.showTextGenre(genre);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showPlayCamera(String link) {
        ShowPlayCameraCommand command = new ShowPlayCameraCommand(link);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CameraView view : mViews) {
            view.showPlayCamera(link);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Carries the show flag so the queue can replay showProgressBar on a view that attaches later.
     */
    public class ShowProgressBarCommand extends ViewCommand<CameraView> {
        public final boolean show;

        ShowProgressBarCommand(boolean show) {
            // The first argument is the name the queue keeps with this command. The second picks
            // the strategy that decides what beforeApply and afterApply do with it, matching the
            // interface annotation.
            super("showProgressBar", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(CameraView view) {
            // Replays with the value captured when the command was created, not with any later
            // one.
            view.showProgressBar(show);
        }
    }

    public class ShowErrorDialogCommand extends ViewCommand<CameraView> {
        public final String error;

        ShowErrorDialogCommand(String error) {
            super("showErrorDialog", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(CameraView view) {
            view.showErrorDialog(error);
        }
    }

    public class ShowMessageCommand extends ViewCommand<CameraView> {
        public final String mes;

        ShowMessageCommand(String mes) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.mes = mes;
        }

        @Override
        public void apply(CameraView view) {
            view.showMessage(mes);
        }
    }

    public class OpenLoginActivityCommand extends ViewCommand<CameraView> {
        OpenLoginActivityCommand() {
            super("openLoginActivity", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CameraView view) {
            view.openLoginActivity();
        }
    }

    /**
     * Holds both genre arguments so a replay passes the same pair.
     */
    public class GetVideoFromGenreCommand extends ViewCommand<CameraView> {
        public final String genreId;

        public final String title;

        GetVideoFromGenreCommand(String genreId, String title) {
            super("getVideoFromGenre", OneExecutionStateStrategy.class);
            this.genreId = genreId;
            this.title = title;
        }

        @Override
        public void apply(CameraView view) {
            view.getVideoFromGenre(genreId, title);
        }
    }

    public class ShowVideoInfoCommand extends ViewCommand<CameraView> {
        public final List<ResultVideoInfo> list;

        ShowVideoInfoCommand(List<ResultVideoInfo> list) {
            super("showVideoInfo", OneExecutionStateStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(CameraView view) {
            view.showVideoInfo(list);
        }
    }

    public class ShowVideoAllCommand extends ViewCommand<CameraView> {
        ShowVideoAllCommand() {
            super("showVideoAll", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CameraView view) {
            view.showVideoAll();
        }
    }

    public class ShowVideoFavoriteCommand extends ViewCommand<CameraView> {
        ShowVideoFavoriteCommand() {
            super("showVideoFavorite", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CameraView view) {
            view.showVideoFavorite();
        }
    }

    /**
     * Keeps the genre text so a late-attaching view still gets the label that was last sent while
     * it was away.
     */
    public class ShowTextGenreCommand extends ViewCommand<CameraView> {
        public final String genre;

        ShowTextGenreCommand(String genre) {
            super("showTextGenre", OneExecutionStateStrategy.class);
            this.genre = genre;
        }

        @Override
        public void apply(CameraView view) {
            view.showTextGenre(genre);
        }
    }

    /**
     * Keeps the link for replay. A null link is passed along unchanged, since nothing here checks
     * it.
     */
    public class ShowPlayCameraCommand extends ViewCommand<CameraView> {
        public final String link;

        ShowPlayCameraCommand(String link) {
            super("showPlayCamera", OneExecutionStateStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(CameraView view) {
            view.showPlayCamera(link);
        }
    }
}
