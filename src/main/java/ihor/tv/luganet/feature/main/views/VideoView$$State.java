/*
 * Stands between a caller and the VideoView instances. Every VideoView method builds a matching
 * command holding its arguments, queues it through mViewCommands.beforeApply, calls the same
 * method on each view in mViews, and then calls afterApply. When mViews is null or empty the
 * method returns after queuing, so the command waits. Because every command uses
 * OneExecutionStateStrategy, afterApply removes it again after a live call, and a waiting command
 * is removed after its apply runs on the next attaching view. The mViews set and the mViewCommands
 * queue come from MvpViewState and are shared by all methods here, so commands from different
 * methods queue together in call order.
 */
package ihor.tv.luganet.feature.main.views;

import android.os.Bundle;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import ihor.tv.luganet.data.remote.models.stalker.video.videoInfo.ResultVideoInfo;

import java.util.List;

public class VideoView$$State extends com.arellomobile.mvp.viewstate.MvpViewState<ihor.tv.luganet.feature.main.views.VideoView> implements ihor.tv.luganet.feature.main.views.VideoView {
  @Override
  public void showProgressBar(boolean show) {
    // The argument is captured in the command before any view is checked, so the value is not lost
    // when no view is attached.
    ihor.tv.luganet.feature.main.views.VideoView$$State.ShowProgressBarCommand showProgressBarCommand = new ihor.tv.luganet.feature.main.views.VideoView$$State.ShowProgressBarCommand(show);
    // Example: showProgressBar(true) with no views leaves one queued command, which later calls
    // showProgressBar(true) on the view that attaches.
    mViewCommands.beforeApply(showProgressBarCommand);
    // The early return leaves afterApply uncalled; the queued command is then handled by the
    // replay path instead.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    // Every attached view gets the same value; with two views, both receive it before the single
    // afterApply.
    for(ihor.tv.luganet.feature.main.views.VideoView view : mViews) {
      view.showProgressBar(show);
    }
    mViewCommands.afterApply(showProgressBarCommand);
  }

  @Override
  public void showErrorDialog(String error) {
    // The error text travels unchanged into ShowErrorDialogCommand; a null is stored and replayed
    // as it is.
    ihor.tv.luganet.feature.main.views.VideoView$$State.ShowErrorDialogCommand showErrorDialogCommand = new ihor.tv.luganet.feature.main.views.VideoView$$State.ShowErrorDialogCommand(error);
    mViewCommands.beforeApply(showErrorDialogCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(ihor.tv.luganet.feature.main.views.VideoView view : mViews) {
      view.showErrorDialog(error);
    }
    mViewCommands.afterApply(showErrorDialogCommand);
  }

  @Override
  public void showMessage(String mes) {
    ihor.tv.luganet.feature.main.views.VideoView$$State.ShowMessageCommand showMessageCommand = new ihor.tv.luganet.feature.main.views.VideoView$$State.ShowMessageCommand(mes);
    mViewCommands.beforeApply(showMessageCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(ihor.tv.luganet.feature.main.views.VideoView view : mViews) {
      view.showMessage(mes);
    }
    mViewCommands.afterApply(showMessageCommand);
  }

  @Override
  public void openLoginActivity() {
    // A login request made while detached runs once on the next view; it is not repeated on a
    // later reattach, because apply is followed by removal.
    ihor.tv.luganet.feature.main.views.VideoView$$State.OpenLoginActivityCommand openLoginActivityCommand = new ihor.tv.luganet.feature.main.views.VideoView$$State.OpenLoginActivityCommand();
    mViewCommands.beforeApply(openLoginActivityCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(ihor.tv.luganet.feature.main.views.VideoView view : mViews) {
      view.openLoginActivity();
    }
    mViewCommands.afterApply(openLoginActivityCommand);
  }

  @Override
  public void getVideoFromGenre(String genreId, String title) {
    // genreId and title are kept together in one command, so a replay passes the same pair in the
    // same order.
    ihor.tv.luganet.feature.main.views.VideoView$$State.GetVideoFromGenreCommand getVideoFromGenreCommand = new ihor.tv.luganet.feature.main.views.VideoView$$State.GetVideoFromGenreCommand(genreId, title);
    mViewCommands.beforeApply(getVideoFromGenreCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(ihor.tv.luganet.feature.main.views.VideoView view : mViews) {
      view.getVideoFromGenre(genreId, title);
    }
    mViewCommands.afterApply(getVideoFromGenreCommand);
  }

  @Override
  public void showVideoInfo(List<ResultVideoInfo> list) {
    // The list reference is stored, not copied; items added to or removed from it before replay
    // are what the view receives.
    ihor.tv.luganet.feature.main.views.VideoView$$State.ShowVideoInfoCommand showVideoInfoCommand = new ihor.tv.luganet.feature.main.views.VideoView$$State.ShowVideoInfoCommand(list);
    mViewCommands.beforeApply(showVideoInfoCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(ihor.tv.luganet.feature.main.views.VideoView view : mViews) {
      view.showVideoInfo(list);
    }
    mViewCommands.afterApply(showVideoInfoCommand);
  }

  @Override
  public void showVideoAll() {
    // Calling showVideoAll and then showVideoFavorite while detached queues two commands; on
    // attach both are applied in that order, so the favorite listing is applied last.
    ihor.tv.luganet.feature.main.views.VideoView$$State.ShowVideoAllCommand showVideoAllCommand = new ihor.tv.luganet.feature.main.views.VideoView$$State.ShowVideoAllCommand();
    mViewCommands.beforeApply(showVideoAllCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(ihor.tv.luganet.feature.main.views.VideoView view : mViews) {
      view.showVideoAll();
    }
    mViewCommands.afterApply(showVideoAllCommand);
  }

  @Override
  public void showVideoFavorite() {
    ihor.tv.luganet.feature.main.views.VideoView$$State.ShowVideoFavoriteCommand showVideoFavoriteCommand = new ihor.tv.luganet.feature.main.views.VideoView$$State.ShowVideoFavoriteCommand();
    mViewCommands.beforeApply(showVideoFavoriteCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(ihor.tv.luganet.feature.main.views.VideoView view : mViews) {
      view.showVideoFavorite();
    }
    mViewCommands.afterApply(showVideoFavoriteCommand);
  }

  @Override
  public void showTextGenre(String genre) {
    ihor.tv.luganet.feature.main.views.VideoView$$State.ShowTextGenreCommand showTextGenreCommand = new ihor.tv.luganet.feature.main.views.VideoView$$State.ShowTextGenreCommand(genre);
    mViewCommands.beforeApply(showTextGenreCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(ihor.tv.luganet.feature.main.views.VideoView view : mViews) {
      view.showTextGenre(genre);
    }
    mViewCommands.afterApply(showTextGenreCommand);
  }

  @Override
  public void clearEtSearch() {
    // There is no argument to keep, so the command only records that the call happened.
    ihor.tv.luganet.feature.main.views.VideoView$$State.ClearEtSearchCommand clearEtSearchCommand = new ihor.tv.luganet.feature.main.views.VideoView$$State.ClearEtSearchCommand();
    mViewCommands.beforeApply(clearEtSearchCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(ihor.tv.luganet.feature.main.views.VideoView view : mViews) {
      view.clearEtSearch();
    }
    mViewCommands.afterApply(clearEtSearchCommand);
  }

  @Override
  public void showFilmInfo(Bundle bundle) {
    // The Bundle is held by reference; entries put into it after this call but before replay
    // appear in the replayed call.
    ihor.tv.luganet.feature.main.views.VideoView$$State.ShowFilmInfoCommand showFilmInfoCommand = new ihor.tv.luganet.feature.main.views.VideoView$$State.ShowFilmInfoCommand(bundle);
    mViewCommands.beforeApply(showFilmInfoCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(ihor.tv.luganet.feature.main.views.VideoView view : mViews) {
      view.showFilmInfo(bundle);
    }
    mViewCommands.afterApply(showFilmInfoCommand);
  }

  @Override
  public void showVideoSortBy(String name) {
    // The name argument lands in the command's sortBy field; both refer to the same string.
    ihor.tv.luganet.feature.main.views.VideoView$$State.ShowVideoSortByCommand showVideoSortByCommand = new ihor.tv.luganet.feature.main.views.VideoView$$State.ShowVideoSortByCommand(name);
    mViewCommands.beforeApply(showVideoSortByCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(ihor.tv.luganet.feature.main.views.VideoView view : mViews) {
      view.showVideoSortBy(name);
    }
    mViewCommands.afterApply(showVideoSortByCommand);
  }

  @Override
  public void showVideoTop() {
    // showVideoTop, showVideoTopToday and showVideoTopMonth each have their own command type, so
    // queuing one leaves the others in place and all queued ones replay.
    ihor.tv.luganet.feature.main.views.VideoView$$State.ShowVideoTopCommand showVideoTopCommand = new ihor.tv.luganet.feature.main.views.VideoView$$State.ShowVideoTopCommand();
    mViewCommands.beforeApply(showVideoTopCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(ihor.tv.luganet.feature.main.views.VideoView view : mViews) {
      view.showVideoTop();
    }
    mViewCommands.afterApply(showVideoTopCommand);
  }

  @Override
  public void showVideoTopToday() {
    ihor.tv.luganet.feature.main.views.VideoView$$State.ShowVideoTopTodayCommand showVideoTopTodayCommand = new ihor.tv.luganet.feature.main.views.VideoView$$State.ShowVideoTopTodayCommand();
    mViewCommands.beforeApply(showVideoTopTodayCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(ihor.tv.luganet.feature.main.views.VideoView view : mViews) {
      view.showVideoTopToday();
    }
    mViewCommands.afterApply(showVideoTopTodayCommand);
  }

  @Override
  public void showVideoTopMonth() {
    ihor.tv.luganet.feature.main.views.VideoView$$State.ShowVideoTopMonthCommand showVideoTopMonthCommand = new ihor.tv.luganet.feature.main.views.VideoView$$State.ShowVideoTopMonthCommand();
    mViewCommands.beforeApply(showVideoTopMonthCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(ihor.tv.luganet.feature.main.views.VideoView view : mViews) {
      view.showVideoTopMonth();
    }
    mViewCommands.afterApply(showVideoTopMonthCommand);
  }

  /**
   * pos is stored and passed back unchanged on replay.
   */
  @Override
  public void setMenuCategory(int pos) {
    ihor.tv.luganet.feature.main.views.VideoView$$State.SetMenuCategoryCommand setMenuCategoryCommand = new ihor.tv.luganet.feature.main.views.VideoView$$State.SetMenuCategoryCommand(pos);
    // beforeApply receives the command with pos already set, so the queued command and the live
    // calls below use one value.
    mViewCommands.beforeApply(setMenuCategoryCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(ihor.tv.luganet.feature.main.views.VideoView view : mViews) {
      view.setMenuCategory(pos);
    }
    mViewCommands.afterApply(setMenuCategoryCommand);
  }

  /**
   * pos is final and set once in the constructor, so a queued command cannot change before it is
   * applied.
   */
  public class SetMenuCategoryCommand extends ViewCommand<ihor.tv.luganet.feature.main.views.VideoView> {
    public final int pos;

    SetMenuCategoryCommand(int pos) {
      // The tag names the view method, and the strategy class passed with it makes the command be
      // removed after one delivery.
      super("setMenuCategory", OneExecutionStateStrategy.class);
      this.pos = pos;
    }

    @Override
    public void apply(ihor.tv.luganet.feature.main.views.VideoView mvpView) {
      mvpView.setMenuCategory(pos);
    }
  }

  public class ShowVideoTopMonthCommand extends ViewCommand<ihor.tv.luganet.feature.main.views.VideoView> {
    ShowVideoTopMonthCommand() {
      super("showVideoTopMonth", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ihor.tv.luganet.feature.main.views.VideoView mvpView) {
      mvpView.showVideoTopMonth();
    }
  }

  public class ShowVideoTopTodayCommand extends ViewCommand<ihor.tv.luganet.feature.main.views.VideoView> {
    ShowVideoTopTodayCommand() {
      super("showVideoTopToday", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ihor.tv.luganet.feature.main.views.VideoView mvpView) {
      mvpView.showVideoTopToday();
    }
  }

  public class ShowVideoTopCommand extends ViewCommand<ihor.tv.luganet.feature.main.views.VideoView> {
    ShowVideoTopCommand() {
      super("showVideoTop", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ihor.tv.luganet.feature.main.views.VideoView mvpView) {
      mvpView.showVideoTop();
    }
  }

  public class ShowVideoSortByCommand extends ViewCommand<ihor.tv.luganet.feature.main.views.VideoView> {
    /**
     * Receives the value that showVideoSortBy was given as name.
     */
    public final String sortBy;

    ShowVideoSortByCommand(String sortBy) {
      super("showVideoSortBy", OneExecutionStateStrategy.class);
      this.sortBy = sortBy;
    }

    @Override
    public void apply(ihor.tv.luganet.feature.main.views.VideoView mvpView) {
      mvpView.showVideoSortBy(sortBy);
    }
  }

  public class ShowFilmInfoCommand extends ViewCommand<ihor.tv.luganet.feature.main.views.VideoView> {
    /**
     * Same Bundle instance that was handed to showFilmInfo.
     */
    public final Bundle infoFilm;

    ShowFilmInfoCommand(Bundle infoFilm) {
      super("showFilmInfo", OneExecutionStateStrategy.class);
      this.infoFilm = infoFilm;
    }

    @Override
    public void apply(ihor.tv.luganet.feature.main.views.VideoView mvpView) {
      mvpView.showFilmInfo(infoFilm);
    }
  }

  public class ClearEtSearchCommand extends ViewCommand<ihor.tv.luganet.feature.main.views.VideoView> {
    ClearEtSearchCommand() {
      super("clearEtSearch", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ihor.tv.luganet.feature.main.views.VideoView mvpView) {
      mvpView.clearEtSearch();
    }
  }

  /**
   * Replays showTextGenre with the saved genre.
   */
  public class ShowTextGenreCommand extends ViewCommand<ihor.tv.luganet.feature.main.views.VideoView> {
    public final String genre;

    ShowTextGenreCommand(String genre) {
      super("showTextGenre", OneExecutionStateStrategy.class);
      this.genre = genre;
    }

    @Override
    public void apply(ihor.tv.luganet.feature.main.views.VideoView mvpView) {
      mvpView.showTextGenre(genre);
    }
  }

  public class ShowVideoFavoriteCommand extends ViewCommand<ihor.tv.luganet.feature.main.views.VideoView> {
    ShowVideoFavoriteCommand() {
      super("showVideoFavorite", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ihor.tv.luganet.feature.main.views.VideoView mvpView) {
      mvpView.showVideoFavorite();
    }
  }

  public class ShowVideoAllCommand extends ViewCommand<ihor.tv.luganet.feature.main.views.VideoView> {
    ShowVideoAllCommand() {
      super("showVideoAll", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ihor.tv.luganet.feature.main.views.VideoView mvpView) {
      mvpView.showVideoAll();
    }
  }

  public class ShowVideoInfoCommand extends ViewCommand<ihor.tv.luganet.feature.main.views.VideoView> {
    /**
     * Same list instance that was given to showVideoInfo.
     */
    public final List<ResultVideoInfo> list;

    ShowVideoInfoCommand(List<ResultVideoInfo> list) {
      super("showVideoInfo", OneExecutionStateStrategy.class);
      this.list = list;
    }

    @Override
    public void apply(ihor.tv.luganet.feature.main.views.VideoView mvpView) {
      mvpView.showVideoInfo(list);
    }
  }

  /**
   * The two final fields keep genreId and title from a single call; each new call makes a new
   * command rather than changing an older one.
   */
  public class GetVideoFromGenreCommand extends ViewCommand<ihor.tv.luganet.feature.main.views.VideoView> {
    public final String genreId;

    public final String title;

    GetVideoFromGenreCommand(String genreId, String title) {
      super("getVideoFromGenre", OneExecutionStateStrategy.class);
      this.genreId = genreId;
      this.title = title;
    }

    @Override
    public void apply(ihor.tv.luganet.feature.main.views.VideoView mvpView) {
      mvpView.getVideoFromGenre(genreId, title);
    }
  }

  /**
   * Holds no state; a replay simply calls openLoginActivity on the attaching view.
   */
  public class OpenLoginActivityCommand extends ViewCommand<ihor.tv.luganet.feature.main.views.VideoView> {
    OpenLoginActivityCommand() {
      super("openLoginActivity", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ihor.tv.luganet.feature.main.views.VideoView mvpView) {
      mvpView.openLoginActivity();
    }
  }

  public class ShowMessageCommand extends ViewCommand<ihor.tv.luganet.feature.main.views.VideoView> {
    public final String mes;

    ShowMessageCommand(String mes) {
      super("showMessage", OneExecutionStateStrategy.class);
      this.mes = mes;
    }

    @Override
    public void apply(ihor.tv.luganet.feature.main.views.VideoView mvpView) {
      mvpView.showMessage(mes);
    }
  }

  public class ShowErrorDialogCommand extends ViewCommand<ihor.tv.luganet.feature.main.views.VideoView> {
    public final String error;

    ShowErrorDialogCommand(String error) {
      super("showErrorDialog", OneExecutionStateStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(ihor.tv.luganet.feature.main.views.VideoView mvpView) {
      mvpView.showErrorDialog(error);
    }
  }

  /**
   * Like every command type in this class, it pairs a tag equal to its view method name with
   * OneExecutionStateStrategy.
   */
  public class ShowProgressBarCommand extends ViewCommand<ihor.tv.luganet.feature.main.views.VideoView> {
    public final boolean show;

    ShowProgressBarCommand(boolean show) {
      super("showProgressBar", OneExecutionStateStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(ihor.tv.luganet.feature.main.views.VideoView mvpView) {
      mvpView.showProgressBar(show);
    }
  }
}
