/*
 * Records each YesterdayFragmentView call as a command and passes the call on to the attached
 * views, including the extra playEpg call that this view has beyond TomorrowFragmentView. Every
 * method follows one order: build the command, register it with mViewCommands through beforeApply,
 * return early if no view is attached, call each view in mViews, then call afterApply. The nested
 * command classes hold each call's arguments and repeat the call on one view in apply, which is
 * how queued calls reach a view that attaches later.
 */
package ihor.tv.luganet.feature.chanelPlay.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import ihor.tv.luganet.data.remote.models.stalker.epg.ResultEpg;

import java.util.List;

/**
 * Under OneExecutionStateStrategy a command sits in the queue from beforeApply until afterApply;
 * only the early return leaves it there.
 */
public class YesterdayFragmentView$$State extends MvpViewState<ihor.tv.luganet.feature.chanelPlay.views.YesterdayFragmentView> implements ihor.tv.luganet.feature.chanelPlay.views.YesterdayFragmentView
{
    @Override
    public void showProgressBar(boolean isVisible)
    {
        ShowProgressBarCommand showProgressBarCommand = new ShowProgressBarCommand(isVisible);
        mViewCommands.beforeApply(showProgressBarCommand);

        // Returning here skips afterApply, so the progress state is applied to the next view that
        // attaches instead of being discarded.
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(ihor.tv.luganet.feature.chanelPlay.views.YesterdayFragmentView view : mViews)
        {
            view.showProgressBar(isVisible);
        }

        // Runs only after the loop, so the command is removed only once at least one view has
        // received it.
        mViewCommands.afterApply(showProgressBarCommand);
    }

    @Override
    public void showErrorDialog(String message)
    {
        ShowErrorDialogCommand showErrorDialogCommand = new ShowErrorDialogCommand(message);
        mViewCommands.beforeApply(showErrorDialogCommand);

        // An error reported while no view is attached is kept and shown once a view attaches.
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(ihor.tv.luganet.feature.chanelPlay.views.YesterdayFragmentView view : mViews)
        {
            view.showErrorDialog(message);
        }

        mViewCommands.afterApply(showErrorDialogCommand);
    }

    @Override
    public void showMessage(String mes)
    {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(mes);
        mViewCommands.beforeApply(showMessageCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(ihor.tv.luganet.feature.chanelPlay.views.YesterdayFragmentView view : mViews)
        {
            view.showMessage(mes);
        }

        mViewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void openLoginActivity()
    {
        OpenLoginActivityCommand openLoginActivityCommand = new OpenLoginActivityCommand();
        mViewCommands.beforeApply(openLoginActivityCommand);

        // The queued login command is replayed on attach just like calls that carry arguments.
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(ihor.tv.luganet.feature.chanelPlay.views.YesterdayFragmentView view : mViews)
        {
            view.openLoginActivity();
        }

        mViewCommands.afterApply(openLoginActivityCommand);
    }

    @Override
    public void addEpg(List<ResultEpg> list)
    {
        AddEpgCommand addEpgCommand = new AddEpgCommand(list);
        // AddEpgCommand keeps the list object, not a copy, so a replay passes whatever the list
        // then contains.
        mViewCommands.beforeApply(addEpgCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(ihor.tv.luganet.feature.chanelPlay.views.YesterdayFragmentView view : mViews)
        {
            view.addEpg(list);
        }

        mViewCommands.afterApply(addEpgCommand);
    }

    @Override
    public void playEpg(String cmd)
    {
        // A playEpg call made while no view is attached is delivered once, to the next view that
        // attaches.
        PlayEpgCommand playEpgCommand = new PlayEpgCommand(cmd);
        // Must run before the null check so the command is queued even when the method returns
        // early.
        mViewCommands.beforeApply(playEpgCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(ihor.tv.luganet.feature.chanelPlay.views.YesterdayFragmentView view : mViews)
        {
            view.playEpg(cmd);
        }

        // Once every view has the link, the command is removed so a later attach does not play it
        // again.
        mViewCommands.afterApply(playEpgCommand);
    }

    /**
     * Holds the flag passed to showProgressBar and hands it back to that method in apply.
     */
    public class ShowProgressBarCommand extends ViewCommand<ihor.tv.luganet.feature.chanelPlay.views.YesterdayFragmentView> {
        public final boolean show;

        ShowProgressBarCommand(boolean show)
        {
            super("showProgressBar", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ihor.tv.luganet.feature.chanelPlay.views.YesterdayFragmentView mvpView)
        {
            mvpView.showProgressBar(show);
        }
    }

    /**
     * Keeps the message under the field name error and passes it to showErrorDialog when applied.
     */
    public class ShowErrorDialogCommand extends ViewCommand<ihor.tv.luganet.feature.chanelPlay.views.YesterdayFragmentView> {
        public final String error;

        ShowErrorDialogCommand(String error)
        {
            super("showErrorDialog", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ihor.tv.luganet.feature.chanelPlay.views.YesterdayFragmentView mvpView)
        {
            mvpView.showErrorDialog(error);
        }
    }

    public class ShowMessageCommand extends ViewCommand<ihor.tv.luganet.feature.chanelPlay.views.YesterdayFragmentView> {
        public final String mes;

        ShowMessageCommand(String mes)
        {
            super("showMessage", OneExecutionStateStrategy.class);
            this.mes = mes;
        }

        @Override
        public void apply(ihor.tv.luganet.feature.chanelPlay.views.YesterdayFragmentView mvpView)
        {
            mvpView.showMessage(mes);
        }
    }

    /**
     * Carries no data, so every replay of it calls openLoginActivity the same way.
     */
    public class OpenLoginActivityCommand extends ViewCommand<ihor.tv.luganet.feature.chanelPlay.views.YesterdayFragmentView> {
        OpenLoginActivityCommand()
        {
            super("openLoginActivity", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ihor.tv.luganet.feature.chanelPlay.views.YesterdayFragmentView mvpView)
        {
            mvpView.openLoginActivity();
        }
    }

    /**
     * The stored list is the one given to addEpg, shared with the caller.
     */
    public class AddEpgCommand extends ViewCommand<ihor.tv.luganet.feature.chanelPlay.views.YesterdayFragmentView> {
        public final List<ResultEpg> mEpgList;

        AddEpgCommand(List<ResultEpg> mEpgList)
        {
            super("addEpg", OneExecutionStateStrategy.class);
            this.mEpgList = mEpgList;
        }

        @Override
        public void apply(ihor.tv.luganet.feature.chanelPlay.views.YesterdayFragmentView mvpView)
        {
            mvpView.addEpg(mEpgList);
        }
    }

    /**
     * Keeps cmd under the field name link, and apply hands it back to playEpg unchanged.
     */
    public class PlayEpgCommand extends ViewCommand<ihor.tv.luganet.feature.chanelPlay.views.YesterdayFragmentView> {
        public final String link;

        PlayEpgCommand(String link)
        {
            // The tag names the replayed method; the strategy makes the queue drop the command
            // after it is applied.
            super("playEpg", OneExecutionStateStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(ihor.tv.luganet.feature.chanelPlay.views.YesterdayFragmentView mvpView)
        {
            mvpView.playEpg(link);
        }
    }
}
