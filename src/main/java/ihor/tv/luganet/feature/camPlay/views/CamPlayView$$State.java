package ihor.tv.luganet.feature.camPlay.views;

/**
 * View state for CamPlayView. The view declares no methods, so there are no commands to queue.
 */
public class CamPlayView$$State extends com.arellomobile.mvp.viewstate.MvpViewState<ihor.tv.luganet.feature.camPlay.views.CamPlayView> implements ihor.tv.luganet.feature.camPlay.views.CamPlayView {
}
