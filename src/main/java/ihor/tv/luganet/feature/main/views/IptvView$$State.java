/*
 * Lets a presenter drive any number of IptvView screens through one object. Each of the fourteen
 * view methods packs its arguments into a command, queues it, calls the same method on every
 * attached view and then marks it applied. Calls made while no view is attached stay queued and
 * are replayed through the command's apply when a view attaches; delivered ones are removed. The
 * calls cover channel lists, category text, refresh and progress state, slider content, film info
 * bundles and navigation to login or channel playback.
 */
package ihor.tv.luganet.feature.main.views;

import android.os.Bundle;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import ihor.tv.luganet.data.remote.models.stalker.chanel.ResultChanel;
import ihor.tv.luganet.data.remote.models.stalker.video.videoInfo.ResultVideoInfo;

import java.util.List;

/**
 * The base class supplies mViews, the attached screens, and mViewCommands, the queue that is
 * consulted when a view attaches.
 */
public class IptvView$$State extends MvpViewState<IptvView> implements IptvView {


    @Override
    public void addChanel(List<ResultChanel> mChanelList) {
        AddChanelCommand command = new AddChanelCommand(mChanelList);
        // Queuing happens before the attachment check, so the command is kept even if nothing can
        // receive it yet.
        mViewCommands.beforeApply(command);

        // Returning here skips afterApply, and that is what leaves the command in the queue. For
        // example, addChanel called while the screen is detached is delivered, with the same list,
        // to the next view that attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IptvView view : mViews) {
            view.addChanel(mChanelList);
        }

        // This is reached only after delivery, so only delivered commands leave the queue.
        mViewCommands.afterApply(command);
    }

    @Override
    public void showProgressBar(boolean show) {
        ShowProgressBarCommand command = new ShowProgressBarCommand(show);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IptvView view : mViews) {
            view.showProgressBar(show);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showErrorDialog(String error) {
        ShowErrorDialogCommand command = new ShowErrorDialogCommand(error);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IptvView view : mViews) {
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

        for (IptvView view : mViews) {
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

        for (IptvView view : mViews) {
            view.openLoginActivity();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setTextCategory(String title) {
        SetTextCategoryCommand command = new SetTextCategoryCommand(title);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IptvView view : mViews) {
            view.setTextCategory(title);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void stateRefreshingView(boolean state) {
        StateRefreshingViewCommand command = new StateRefreshingViewCommand(state);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IptvView view : mViews) {
            view.stateRefreshingView(state);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void getChanelIsCategory(String id, String title) {
        GetChanelIsCategoryCommand command = new GetChanelIsCategoryCommand(id, title);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IptvView view : mViews) {
            view.getChanelIsCategory(id, title);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void getAllUserChanel() {
        GetAllUserChanelCommand command = new GetAllUserChanelCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IptvView view : mViews) {
            view.getAllUserChanel();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void getFavoriteUserChanel() {
        GetFavoriteUserChanelCommand command = new GetFavoriteUserChanelCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IptvView view : mViews) {
            view.getFavoriteUserChanel();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setSliderViews(List<ResultVideoInfo> list) {
        SetSliderViewsCommand command = new SetSliderViewsCommand(list);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IptvView view : mViews) {
            view.setSliderViews(list);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void openPlayChanelActivity(String idChanel) {
        OpenPlayChanelActivityCommand command = new OpenPlayChanelActivityCommand(idChanel);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IptvView view : mViews) {
            view.openPlayChanelActivity(idChanel);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showFilmInfo(Bundle bundle) {
        ShowFilmInfoCommand command = new ShowFilmInfoCommand(bundle);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IptvView view : mViews) {
            view.showFilmInfo(bundle);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void scrollSlider() {
        ScrollSliderCommand command = new ScrollSliderCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IptvView view : mViews) {
            view.scrollSlider();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Each nested command mirrors one interface method: its fields hold the arguments, and apply
     * repeats the call on a single view.
     */
    public class AddChanelCommand extends ViewCommand<IptvView> {
        public final List<ResultChanel> mChanelList;

        AddChanelCommand(List<ResultChanel> mChanelList) {
            // The string names the command in the queue, and the strategy class decides how
            // beforeApply and afterApply handle it. Every command here uses the one-execution
            // strategy.
            super("addChanel", OneExecutionStateStrategy.class);
            this.mChanelList = mChanelList;
        }

        @Override
        public void apply(IptvView view) {
            view.addChanel(mChanelList);
        }
    }

    public class ShowProgressBarCommand extends ViewCommand<IptvView> {
        public final boolean show;

        ShowProgressBarCommand(boolean show) {
            super("showProgressBar", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(IptvView view) {
            view.showProgressBar(show);
        }
    }

    public class ShowErrorDialogCommand extends ViewCommand<IptvView> {
        public final String error;

        ShowErrorDialogCommand(String error) {
            super("showErrorDialog", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(IptvView view) {
            view.showErrorDialog(error);
        }
    }

    public class ShowMessageCommand extends ViewCommand<IptvView> {
        public final String mes;

        ShowMessageCommand(String mes) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.mes = mes;
        }

        @Override
        public void apply(IptvView view) {
            view.showMessage(mes);
        }
    }

    public class OpenLoginActivityCommand extends ViewCommand<IptvView> {
        OpenLoginActivityCommand() {
            super("openLoginActivity", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IptvView view) {
            view.openLoginActivity();
        }
    }

    public class SetTextCategoryCommand extends ViewCommand<IptvView> {
        public final String category;

        SetTextCategoryCommand(String category) {
            super("setTextCategory", OneExecutionStateStrategy.class);
            this.category = category;
        }

        @Override
        public void apply(IptvView view) {
            view.setTextCategory(category);
        }
    }

    /**
     * Although it belongs to stateRefreshingView, this command keeps its flag in a field named
     * show, like ShowProgressBarCommand.
     */
    public class StateRefreshingViewCommand extends ViewCommand<IptvView> {
        public final boolean show;

        StateRefreshingViewCommand(boolean show) {
            super("stateRefreshingView", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(IptvView view) {
            view.stateRefreshingView(show);
        }
    }

    /**
     * Keeps the category id and title so a view attaching later receives the same selection.
     */
    public class GetChanelIsCategoryCommand extends ViewCommand<IptvView> {
        public final String id;

        public final String title;

        GetChanelIsCategoryCommand(String id, String title) {
            super("getChanelIsCategory", OneExecutionStateStrategy.class);
            this.id = id;
            this.title = title;
        }

        @Override
        public void apply(IptvView view) {
            view.getChanelIsCategory(id, title);
        }
    }

    public class GetAllUserChanelCommand extends ViewCommand<IptvView> {
        GetAllUserChanelCommand() {
            super("getAllUserChanel", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IptvView view) {
            view.getAllUserChanel();
        }
    }

    public class GetFavoriteUserChanelCommand extends ViewCommand<IptvView> {
        GetFavoriteUserChanelCommand() {
            super("getFavoriteUserChanel", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IptvView view) {
            view.getFavoriteUserChanel();
        }
    }

    /**
     * Keeps the slider list for replay. An empty or null list is passed through as is, since
     * nothing here checks it.
     */
    public class SetSliderViewsCommand extends ViewCommand<IptvView> {
        public final List<ResultVideoInfo> list;

        SetSliderViewsCommand(List<ResultVideoInfo> list) {
            super("setSliderViews", OneExecutionStateStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(IptvView view) {
            view.setSliderViews(list);
        }
    }

    /**
     * Holds the channel id so a queued navigation still opens the same channel after a view
     * attaches.
     */
    public class OpenPlayChanelActivityCommand extends ViewCommand<IptvView> {
        public final String idChanel;

        OpenPlayChanelActivityCommand(String idChanel) {
            super("openPlayChanelActivity", OneExecutionStateStrategy.class);
            this.idChanel = idChanel;
        }

        @Override
        public void apply(IptvView view) {
            view.openPlayChanelActivity(idChanel);
        }
    }

    /**
     * infoFilm holds the bundle that was passed to showFilmInfo, shared with the caller and not
     * copied.
     */
    public class ShowFilmInfoCommand extends ViewCommand<IptvView> {
        public final Bundle infoFilm;

        ShowFilmInfoCommand(Bundle infoFilm) {
            super("showFilmInfo", OneExecutionStateStrategy.class);
            this.infoFilm = infoFilm;
        }

        @Override
        public void apply(IptvView view) {
            view.showFilmInfo(infoFilm);
        }
    }

    /**
     * Has no fields, so every replay of it is identical.
     */
    public class ScrollSliderCommand extends ViewCommand<IptvView> {
        ScrollSliderCommand() {
            super("scrollSlider", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IptvView view) {
            view.scrollSlider();
        }
    }
}
