/*
 * Tells the MVP library which presenter field SupportActivity has and how to fill it.
 * getPresenterFields returns one entry. That entry's binder creates a new SupportPresenter when
 * asked and assigns a presenter to the supportPresenter field by casting.
 */
package ihor.tv.luganet.feature.main.activities;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import ihor.tv.luganet.feature.main.presenters.SupportPresenter;

import java.util.ArrayList;
import java.util.List;

public class SupportActivity$$PresentersBinder extends PresenterBinder<SupportActivity> {
  @Override
  public List<PresenterField<SupportActivity>> getPresenterFields() {
    List<PresenterField<SupportActivity>> presenters = new ArrayList<>(1);

    presenters.add(new supportPresenterBinder());

    return presenters;
  }

  public class supportPresenterBinder extends PresenterField<SupportActivity> {
    public supportPresenterBinder() {
      // Registered as a LOCAL presenter with no custom tag, for the field named supportPresenter.
      super("supportPresenter", PresenterType.LOCAL, null, SupportPresenter.class);
    }

    @Override
    public void bind(SupportActivity target, MvpPresenter presenter) {
      target.supportPresenter = (SupportPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(SupportActivity delegated) {
      // Creates a presenter with no constructor arguments.
      return new SupportPresenter();
    }
  }
}
