/*
 * Records each TomorrowFragmentView call as a command object and passes the call on to every
 * attached view, so a presenter can call the view even while no fragment is attached. Each
 * interface method builds its command and registers it with mViewCommands through beforeApply. It
 * then repeats the call on every view in mViews and finally calls afterApply. Each nested command
 * class stores the call's arguments and, in apply, repeats the same call on one view, so queued
 * calls can be replayed later. The tag and OneExecutionStateStrategy passed to each command's
 * constructor decide how the queue keeps it.
 */
package ihor.tv.luganet.feature.chanelPlay.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import ihor.tv.luganet.data.remote.models.stalker.epg.ResultEpg;

import java.util.List;

/**
 * Under OneExecutionStateStrategy, beforeApply adds a command to the queue and afterApply removes
 * it. A command therefore stays queued only while it has not yet reached a view.
 */
public class TomorrowFragmentView$$State extends MvpViewState<ihor.tv.luganet.feature.chanelPlay.views.TomorrowFragmentView> implements ihor.tv.luganet.feature.chanelPlay.views.TomorrowFragmentView
{
    @Override
    public void showProgressBar(boolean isVisible)
    {
        ShowProgressBarCommand showProgressBarCommand = new ShowProgressBarCommand(isVisible);
        mViewCommands.beforeApply(showProgressBarCommand);

        // With no attached view the method returns before afterApply, so the command stays queued
        // and is applied when a view attaches. The null check also keeps the loop from running
        // over a missing collection.
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(ihor.tv.luganet.feature.chanelPlay.views.TomorrowFragmentView view : mViews)
        {
            view.showProgressBar(isVisible);
        }

        // afterApply is reached only after every attached view got the call, and it drops the
        // command so the next attach does not show it again.
        mViewCommands.afterApply(showProgressBarCommand);
    }

    @Override
    public void showErrorDialog(String message)
    {
        ShowErrorDialogCommand showErrorDialogCommand = new ShowErrorDialogCommand(message);
        mViewCommands.beforeApply(showErrorDialogCommand);

        // Same early return as showProgressBar: an error raised with no view attached waits in the
        // queue rather than being lost.
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(ihor.tv.luganet.feature.chanelPlay.views.TomorrowFragmentView view : mViews)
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

        for(ihor.tv.luganet.feature.chanelPlay.views.TomorrowFragmentView view : mViews)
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

        // The command has no arguments, so a queued login request replays exactly as it was made.
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(ihor.tv.luganet.feature.chanelPlay.views.TomorrowFragmentView view : mViews)
        {
            view.openLoginActivity();
        }

        mViewCommands.afterApply(openLoginActivityCommand);
    }

    @Override
    public void addEpg(List<ResultEpg> mEpgList)
    {
        // The command keeps the caller's list reference, so changes made to that list before a
        // queued command is replayed appear in the replayed addEpg call.
        AddEpgCommand addEpgCommand = new AddEpgCommand(mEpgList);
        mViewCommands.beforeApply(addEpgCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(ihor.tv.luganet.feature.chanelPlay.views.TomorrowFragmentView view : mViews)
        {
            view.addEpg(mEpgList);
        }

        mViewCommands.afterApply(addEpgCommand);
    }

    /**
     * Captures the visibility flag at call time, so a replay shows the state requested then, not
     * the current one.
     */
    public class ShowProgressBarCommand extends ViewCommand<ihor.tv.luganet.feature.chanelPlay.views.TomorrowFragmentView> {
        public final boolean show;

        ShowProgressBarCommand(boolean show)
        {
            // The tag names the method; the strategy class tells the queue to drop the command
            // once applied.
            super("showProgressBar", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ihor.tv.luganet.feature.chanelPlay.views.TomorrowFragmentView mvpView)
        {
            mvpView.showProgressBar(show);
        }
    }

    public class ShowErrorDialogCommand extends ViewCommand<ihor.tv.luganet.feature.chanelPlay.views.TomorrowFragmentView> {
        public final String error;

        ShowErrorDialogCommand(String error)
        {
            super("showErrorDialog", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ihor.tv.luganet.feature.chanelPlay.views.TomorrowFragmentView mvpView)
        {
            mvpView.showErrorDialog(error);
        }
    }

    public class ShowMessageCommand extends ViewCommand<ihor.tv.luganet.feature.chanelPlay.views.TomorrowFragmentView> {
        public final String mes;

        ShowMessageCommand(String mes)
        {
            super("showMessage", OneExecutionStateStrategy.class);
            this.mes = mes;
        }

        @Override
        public void apply(ihor.tv.luganet.feature.chanelPlay.views.TomorrowFragmentView mvpView)
        {
            mvpView.showMessage(mes);
        }
    }

    /**
     * Has no fields because openLoginActivity takes no arguments.
     */
    public class OpenLoginActivityCommand extends ViewCommand<ihor.tv.luganet.feature.chanelPlay.views.TomorrowFragmentView> {
        OpenLoginActivityCommand()
        {
            super("openLoginActivity", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ihor.tv.luganet.feature.chanelPlay.views.TomorrowFragmentView mvpView)
        {
            mvpView.openLoginActivity();
        }
    }

    /**
     * Stores the same list object addEpg received and passes it unchanged to the view in apply.
     */
    public class AddEpgCommand extends ViewCommand<ihor.tv.luganet.feature.chanelPlay.views.TomorrowFragmentView> {
        public final List<ResultEpg> mEpgList;

        AddEpgCommand(List<ResultEpg> mEpgList)
        {
            super("addEpg", OneExecutionStateStrategy.class);
            this.mEpgList = mEpgList;
        }

        @Override
        public void apply(ihor.tv.luganet.feature.chanelPlay.views.TomorrowFragmentView mvpView)
        {
            mvpView.addEpg(mEpgList);
        }
    }
}
