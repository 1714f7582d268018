/*
 * Records each call made on PlayVideoView as a command object and forwards it to the attached
 * views, so a presenter can call the view even when none is attached. Each interface method builds
 * its matching inner command, passes it to mViewCommands.beforeApply, calls the same method on
 * every view in mViews, and then calls afterApply. Every command uses OneExecutionStateStrategy,
 * under which the queue keeps a command until it has been applied once and then drops it. Commands
 * kept while no view is attached are replayed later through their apply methods.
 */
package ihor.tv.luganet.feature.videoPlay.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

public class PlayVideoView$$State extends MvpViewState<ihor.tv.luganet.feature.videoPlay.views.PlayVideoView> implements ihor.tv.luganet.feature.videoPlay.views.PlayVideoView {

    @Override
    public void openRegistrationActivity() {

        ihor.tv.luganet.feature.videoPlay.views.PlayVideoView$$State.OpenRegistrationActivityCommand openRegistrationActivityCommand
                = new ihor.tv.luganet.feature.videoPlay.views.PlayVideoView$$State.OpenRegistrationActivityCommand();
        // Queuing happens before the view check, so the command is kept even when no view is
        // attached.
        mViewCommands.beforeApply(openRegistrationActivityCommand);

        // With no views the method returns before afterApply, so the strategy never removes the
        // command; it stays queued until a view attaches and receives it through apply.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ihor.tv.luganet.feature.videoPlay.views.PlayVideoView view : mViews) {
            view.openRegistrationActivity();
        }

        // afterApply runs only after every current view got the call; under the one-execution
        // strategy this removes the command, so a view attaching later does not open registration
        // a second time.
        mViewCommands.afterApply(openRegistrationActivityCommand);
    }

    /**
     * Example: called while no view is attached, the PlayVideoCommand stays queued; when a view
     * attaches, apply calls playVideo(link, name) on it once and the command is then dropped.
     */
    @Override
    public void playVideo(String link, String name) {

        // link and name are captured in the command so that a replay passes the same values as a
        // direct call.
        ihor.tv.luganet.feature.videoPlay.views.PlayVideoView$$State.PlayVideoCommand playVideoCommand
                = new ihor.tv.luganet.feature.videoPlay.views.PlayVideoView$$State.PlayVideoCommand(link, name);
        mViewCommands.beforeApply(playVideoCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ihor.tv.luganet.feature.videoPlay.views.PlayVideoView view : mViews) {
            view.playVideo(link, name);
        }

        mViewCommands.afterApply(playVideoCommand);
    }

    /**
     * The message is kept in the command field named error but reaches showErrorDialog unchanged.
     */
    @Override
    public void showErrorDialog(String mes) {

        ihor.tv.luganet.feature.videoPlay.views.PlayVideoView$$State.ShowErrorDialogCommand showErrorDialogCommand
                = new ihor.tv.luganet.feature.videoPlay.views.PlayVideoView$$State.ShowErrorDialogCommand(mes);
        mViewCommands.beforeApply(showErrorDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ihor.tv.luganet.feature.videoPlay.views.PlayVideoView view : mViews) {
            view.showErrorDialog(mes);
        }

        mViewCommands.afterApply(showErrorDialogCommand);
    }

    @Override
    public void showMessage(String mes) {

        ihor.tv.luganet.feature.videoPlay.views.PlayVideoView$$State.ShowMessageCommand showMessageCommand
                = new ihor.tv.luganet.feature.videoPlay.views.PlayVideoView$$State.ShowMessageCommand(mes);
        mViewCommands.beforeApply(showMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ihor.tv.luganet.feature.videoPlay.views.PlayVideoView view : mViews) {
            view.showMessage(mes);
        }

        mViewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void addSlider(List<String> screenshots) {

        // The command stores the list reference itself, so changes made to that list after this
        // call are seen if a queued command is replayed.
        ihor.tv.luganet.feature.videoPlay.views.PlayVideoView$$State.AddSliderCommand addSliderCommand
                = new ihor.tv.luganet.feature.videoPlay.views.PlayVideoView$$State.AddSliderCommand(screenshots);
        mViewCommands.beforeApply(addSliderCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ihor.tv.luganet.feature.videoPlay.views.PlayVideoView view : mViews) {
            view.addSlider(screenshots);
        }

        mViewCommands.afterApply(addSliderCommand);
    }

    @Override
    public void showRvSlider(boolean show) {

        // Each call queues its own command; for example, showRvSlider(true) then
        // showRvSlider(false) made while detached are both replayed on attach, in that order.
        ihor.tv.luganet.feature.videoPlay.views.PlayVideoView$$State.ShowRvSliderCommand showRvSliderCommand
                = new ihor.tv.luganet.feature.videoPlay.views.PlayVideoView$$State.ShowRvSliderCommand(show);
        mViewCommands.beforeApply(showRvSliderCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ihor.tv.luganet.feature.videoPlay.views.PlayVideoView view : mViews) {
            view.showRvSlider(show);
        }

        mViewCommands.afterApply(showRvSliderCommand);
    }

    @Override
    public void showDialigSerial(List<String> series) {

        // As with the screenshots, series is held by reference, and a null list is stored and
        // forwarded as it is.
        ihor.tv.luganet.feature.videoPlay.views.PlayVideoView$$State.ShowDialigSerialCommand showDialigSerialCommand
                = new ihor.tv.luganet.feature.videoPlay.views.PlayVideoView$$State.ShowDialigSerialCommand(series);
        mViewCommands.beforeApply(showDialigSerialCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ihor.tv.luganet.feature.videoPlay.views.PlayVideoView view : mViews) {
            view.showDialigSerial(series);
        }

        mViewCommands.afterApply(showDialigSerialCommand);
    }

    @Override
    public void showDialigQuality(List<String> quality) {

        ihor.tv.luganet.feature.videoPlay.views.PlayVideoView$$State.ShowDialigQualityCommand showDialigQualityCommand
                = new ihor.tv.luganet.feature.videoPlay.views.PlayVideoView$$State.ShowDialigQualityCommand(quality);
        mViewCommands.beforeApply(showDialigQualityCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ihor.tv.luganet.feature.videoPlay.views.PlayVideoView view : mViews) {
            view.showDialigQuality(quality);
        }

        mViewCommands.afterApply(showDialigQualityCommand);
    }

    @Override
    public void showDialigComplaints() {

        // This command carries no arguments, so a replay simply repeats the call.
        ihor.tv.luganet.feature.videoPlay.views.PlayVideoView$$State.ShowDialigComplaintsCommand showDialigComplaintsCommand
                = new ihor.tv.luganet.feature.videoPlay.views.PlayVideoView$$State.ShowDialigComplaintsCommand();
        mViewCommands.beforeApply(showDialigComplaintsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ihor.tv.luganet.feature.videoPlay.views.PlayVideoView view : mViews) {
            view.showDialigComplaints();
        }

        mViewCommands.afterApply(showDialigComplaintsCommand);
    }

    /**
     * Command classes map one to one onto the interface methods; each passes ViewCommand a tag
     * equal to the method name plus the strategy class, and apply repeats the method with the
     * stored arguments on a view being restored.
     */
    public class OpenRegistrationActivityCommand extends ViewCommand<ihor.tv.luganet.feature.videoPlay.views.PlayVideoView> {
        /**
         * Constructors are package-private, so commands can only be created inside this package,
         * here by the forwarding methods above.
         */
        OpenRegistrationActivityCommand() {
            super("openRegistrationActivity", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ihor.tv.luganet.feature.videoPlay.views.PlayVideoView mvpView) {
            mvpView.openRegistrationActivity();
        }
    }

    public class PlayVideoCommand extends ViewCommand<ihor.tv.luganet.feature.videoPlay.views.PlayVideoView> {
        /**
         * Fields are final, so a replayed command always uses the arguments of the original call.
         */
        public final String link;
        public final String name;

        PlayVideoCommand(String link, String name) {
            super("playVideo", OneExecutionStateStrategy.class);
            this.link = link;
            this.name = name;
        }

        @Override
        public void apply(ihor.tv.luganet.feature.videoPlay.views.PlayVideoView mvpView) {
            mvpView.playVideo(link, name);
        }
    }

    public class ShowErrorDialogCommand extends ViewCommand<ihor.tv.luganet.feature.videoPlay.views.PlayVideoView> {
        public final String error;

        ShowErrorDialogCommand(String error) {
            super("showErrorDialog", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ihor.tv.luganet.feature.videoPlay.views.PlayVideoView mvpView) {
            mvpView.showErrorDialog(error);
        }
    }

    public class ShowMessageCommand extends ViewCommand<ihor.tv.luganet.feature.videoPlay.views.PlayVideoView> {
        public final String mes;

        ShowMessageCommand(String mes) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.mes = mes;
        }

        @Override
        public void apply(ihor.tv.luganet.feature.videoPlay.views.PlayVideoView mvpView) {
            mvpView.showMessage(mes);
        }
    }

    /**
     * The screenshot list is kept under the field name list.
     */
    public class AddSliderCommand extends ViewCommand<ihor.tv.luganet.feature.videoPlay.views.PlayVideoView> {
        public final List<String> list;

        AddSliderCommand(List<String> list) {
            super("addSlider", OneExecutionStateStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(ihor.tv.luganet.feature.videoPlay.views.PlayVideoView mvpView) {
            mvpView.addSlider(list);
        }
    }

    public class ShowRvSliderCommand extends ViewCommand<ihor.tv.luganet.feature.videoPlay.views.PlayVideoView> {
        /**
         * A primitive flag, so its value is fixed at the time of the call.
         */
        public final boolean show;

        ShowRvSliderCommand(boolean show) {
            super("showRvSlider", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ihor.tv.luganet.feature.videoPlay.views.PlayVideoView mvpView) {
            mvpView.showRvSlider(show);
        }
    }

    public class ShowDialigSerialCommand extends ViewCommand<ihor.tv.luganet.feature.videoPlay.views.PlayVideoView> {
        public final List<String> series;

        ShowDialigSerialCommand(List<String> series) {
            super("showDialigSerial", OneExecutionStateStrategy.class);
            this.series = series;
        }

        @Override
        public void apply(ihor.tv.luganet.feature.videoPlay.views.PlayVideoView mvpView) {
            mvpView.showDialigSerial(series);
        }
    }

    public class ShowDialigQualityCommand extends ViewCommand<ihor.tv.luganet.feature.videoPlay.views.PlayVideoView> {
        public final List<String> quality;

        ShowDialigQualityCommand(List<String> quality) {
            super("showDialigQuality", OneExecutionStateStrategy.class);
            this.quality = quality;
        }

        @Override
        public void apply(ihor.tv.luganet.feature.videoPlay.views.PlayVideoView mvpView) {
            mvpView.showDialigQuality(quality);
        }
    }

    /**
     * Like the registration command, it holds no data and only repeats the call.
     */
    public class ShowDialigComplaintsCommand extends ViewCommand<ihor.tv.luganet.feature.videoPlay.views.PlayVideoView> {
        ShowDialigComplaintsCommand() {
            super("showDialigComplaints", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ihor.tv.luganet.feature.videoPlay.views.PlayVideoView mvpView) {
            mvpView.showDialigComplaints();
        }
    }
}
