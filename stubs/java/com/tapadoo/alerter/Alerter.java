// Small stand-in for the Alerter library (com.tapadoo:alerter), which no registry serves.
// Only the members this app calls: create(Activity) with its builder setters, show() and hide().
package com.tapadoo.alerter;

import android.app.Activity;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Shows a banner at the top of an activity's window for a fixed time. At most one banner is on
 * screen; showing a new one removes the previous.
 */
public final class Alerter {

    private static WeakReference<View> current = new WeakReference<>(null);

    private final Activity activity;
    private int iconRes;
    private CharSequence title;
    private CharSequence text;
    private long duration = 3000;
    private int backgroundColor = 0xFF333333;
    private boolean swipeToDismiss;
    private View.OnClickListener onClickListener;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity is null");
        }
        return new Alerter(activity);
    }

    /** Removes the banner currently on screen, if any. */
    public static void hide() {
        // Removes the banner immediately, where Alerter first plays an exit animation and then
        // removes the view.
        View banner = current.get();
        current.clear();
        if (banner != null && banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }

    public Alerter setIcon(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public Alerter setTitle(@StringRes int titleRes) {
        this.title = activity.getText(titleRes);
        return this;
    }

    public Alerter setText(String text) {
        this.text = text;
        return this;
    }

    public Alerter setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public Alerter setBackgroundColorRes(@ColorRes int colorRes) {
        this.backgroundColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public Alerter enableSwipeToDismiss() {
        this.swipeToDismiss = true;
        return this;
    }

    public Alerter setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
        return this;
    }

    /**
     * Adds the banner at once with no enter animation, unlike Alerter, which slides the alert in
     * from the top. The 3000 ms default duration matches Alerter's.
     */
    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        hide();
        final View banner = buildBanner();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(banner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        current = new WeakReference<>(banner);
        banner.postDelayed(() -> {
            if (current.get() == banner) {
                hide();
            }
        }, duration);
    }

    private View buildBanner() {
        int padding = dp(16);
        LinearLayout banner = new LinearLayout(activity);
        banner.setOrientation(LinearLayout.HORIZONTAL);
        banner.setGravity(Gravity.CENTER_VERTICAL);
        banner.setBackgroundColor(backgroundColor);
        banner.setPadding(padding, padding + statusBarHeight(), padding, padding);
        ViewCompat.setElevation(banner, dp(8));

        if (iconRes != 0) {
            AppCompatImageView icon = new AppCompatImageView(activity);
            icon.setImageResource(iconRes);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(24), dp(24));
            lp.rightMargin = padding;
            banner.addView(icon, lp);
        }

        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        if (title != null) {
            texts.addView(textView(title, 16, true));
        }
        if (text != null) {
            texts.addView(textView(text, 14, false));
        }
        banner.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        // Clickable so touches on the banner never reach the views below it.
        banner.setClickable(true);
        if (onClickListener != null) {
            banner.setOnClickListener(onClickListener);
        }
        if (swipeToDismiss) {
            banner.setOnTouchListener(new SwipeToDismiss());
        }
        return banner;
    }

    private TextView textView(CharSequence value, int sizeSp, boolean bold) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextColor(0xFFFFFFFF);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        if (bold) {
            view.setTypeface(view.getTypeface(), android.graphics.Typeface.BOLD);
        }
        return view;
    }

    private int dp(int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Drags the banner sideways; releasing it past a third of its width dismisses it. */
    private static final class SwipeToDismiss implements View.OnTouchListener {
        private float downX;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    return false;
                case MotionEvent.ACTION_MOVE:
                    view.setTranslationX(event.getRawX() - downX);
                    return false;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    float dx = event.getRawX() - downX;
                    if (Math.abs(dx) > view.getWidth() / 3f) {
                        if (current.get() == view) {
                            hide();
                        }
                        return true;
                    }
                    view.setTranslationX(0);
                    return false;
                default:
                    return false;
            }
        }
    }
}
