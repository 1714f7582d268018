/*
 * Shows a spinning logo while SplashPresenter decides which screen follows. onCreate sets the
 * layout, starts the animation and then calls the presenter. The SplashView methods
 * openRegistrationActivity and openMainActivity each start their target screen and finish this
 * one.
 */
package ihor.tv.luganet.feature.login.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;

import ihor.tv.luganet.R;
import ihor.tv.luganet.base.BaseActivity;
import ihor.tv.luganet.feature.login.presenters.SplashPresenter;
import ihor.tv.luganet.feature.login.views.SplashView;
import ihor.tv.luganet.feature.main.activities.MainActivity;

public class SplashActivity extends BaseActivity implements SplashView {

    @BindView(R.id.ivLogoSplash)
    AppCompatImageView mIvLogoSplash;

    @InjectPresenter
    SplashPresenter mSplashPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout first so that view binding during super.onCreate can find mIvLogoSplash.
        setContentView(R.layout.splash_activity);
        super.onCreate(savedInstanceState);
        showSplashAnimation();
        // Called after super.onCreate, once mSplashPresenter has been injected.
        mSplashPresenter.openRegistrationActivity();
    }

    @Override
    public void openRegistrationActivity() {

        // Starts LoginActivity, then finishes the splash so Back does not return to it.
        mNavigator.startActivity(SplashActivity.this, new Intent(SplashActivity.this, LoginActivity.class));
        mNavigator.finishActivity(SplashActivity.this);
    }

    @Override
    public void openMainActivity() {

        // Same start-then-finish order as openRegistrationActivity, with MainActivity as the
        // target.
        mNavigator.startActivity(SplashActivity.this, new Intent(SplashActivity.this, MainActivity.class));
        mNavigator.finishActivity(SplashActivity.this);
    }

    private void showSplashAnimation() {

        final Animation animRotate = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.splash_anim);
        // A linear interpolator keeps the speed constant, so repeated cycles join without slowing
        // at each boundary.
        animRotate.setInterpolator(new LinearInterpolator());
        animRotate.setRepeatCount(Animation.INFINITE);
        // Set after loading, so 700 ms per cycle overrides any duration in the anim resource.
        animRotate.setDuration(700);
        mIvLogoSplash.setAnimation(animRotate);
    }
}
