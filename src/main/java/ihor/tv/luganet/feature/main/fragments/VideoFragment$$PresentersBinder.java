/*
 * Tells Moxy how VideoFragment gets its presenter. getPresenterFields reports one field,
 * mVideoPresenter, and its binder both builds a new VideoPresenter and writes it straight into the
 * fragment's field, which is why that field cannot be private.
 */
package ihor.tv.luganet.feature.main.fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import ihor.tv.luganet.feature.main.presenters.VideoPresenter;

import java.util.ArrayList;
import java.util.List;

// Generated code from Moxy. Do not modify!
public class VideoFragment$$PresentersBinder extends PresenterBinder<VideoFragment> {
  @Override public List<PresenterField<VideoFragment>> getPresenterFields() {
    List<PresenterField<VideoFragment>> presenters = new ArrayList<>(1);
    presenters.add(new mVideoPresenterBinder());
    return presenters;
  }

  public class mVideoPresenterBinder extends PresenterField<VideoFragment> {
    public mVideoPresenterBinder() {
      // LOCAL scope with a null tag ties the presenter to this fragment rather than sharing it
      // under a tag.
      super("mVideoPresenter", PresenterType.LOCAL, null, VideoPresenter.class);
    }

    @Override
    public void bind(VideoFragment target, MvpPresenter presenter) {
      target.mVideoPresenter = (VideoPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(VideoFragment delegated) {
      return new VideoPresenter();
    }
  }
}
