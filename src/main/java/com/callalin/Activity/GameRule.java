/*
 * Shows the game rules as a swipeable pager with one text page for each entry in a string-array
 * resource. The same array sets the page count and decides which arrows are visible, so both stay
 * in step with the resource. A static Handler is created in onCreate and published to AppState
 * while the screen is shown. finish clears that Handler and sends message 1042 to DashBoard's
 * handler. The same full-screen flag value is applied on create and again each time the window
 * regains focus.
 */
package com.callalin.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.socket.DialogUtils;
import app.ui.listeners.GameRuleMessageHandler;
import app.ui.listeners.ImmersiveModeListener;
import app.ui.listeners.PagerArrowListener;
import app.util.AppState;
import app.util.CrashHandler;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

/**
 * "How to play": the rules of Call Break, one page each, turned with the arrows (PagerArrowListener) or by swiping.
 * Opened from the settings menu (ScreenClickListener, row back_menu_rel6).
 */
public class GameRule extends Activity implements View.OnClickListener {

    /**
     * Static, so other code reaches the live screen through it; finish sets it to null, so
     * anything holding the class field sees null once the screen closes.
     */
    public static Handler handler;

    public ViewPager viewPager;
    public SoundManager clickSound;
    public LoadingDialog loadingDialog;
    public View previousArrow, nextArrow;
    /**
     * Set in onCreate before the adapter is attached; getCount and showArrows both read its
     * length.
     */
    public String[] pages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_rule);
        // Installs a process-wide default handler for uncaught exceptions, replacing whichever one
        // was set before.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        clickSound = SoundManager.getInstance(this);
        loadingDialog = new LoadingDialog(this);
        handler = new Handler(new GameRuleMessageHandler(this));

        TextView title = findViewById(R.id.rule_title);
        title.setTypeface(FontHolder.boldTypeface);
        findViewById(R.id.rule_close).setOnClickListener(this);
        previousArrow = findViewById(R.id.rule_previous);
        nextArrow = findViewById(R.id.rule_next);
        // The second argument tells the shared listener class which arrow was pressed.
        previousArrow.setOnClickListener(new PagerArrowListener(this, 0));
        nextArrow.setOnClickListener(new PagerArrowListener(this, 1));

        // Must be loaded before setAdapter and showArrows below, because both read pages.length at
        // once.
        pages = getResources().getStringArray(R.array.game_rule_pages);
        viewPager = findViewById(R.id.rule_pager);
        viewPager.setAdapter(new RulePagerAdapter());
        // The pager does not call onPageSelected for the page it starts on, so showArrows(0) is
        // called directly afterwards. With 5 pages, position 0 hides previous and position 4 hides
        // next; with one page both stay hidden. INVISIBLE keeps the arrows' space in the layout.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showArrows(position);
            }
        });
        showArrows(0);

        // onWindowFocusChanged re-applies this same value, and the listener receives the decor
        // view so it can respond when the system changes it.
        getWindow().getDecorView().setSystemUiVisibility(5894);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(this, getWindow().getDecorView()));
    }

    /** the previous arrow on every page but the first, the next arrow on every page but the last */
    public void showArrows(int position) {
        previousArrow.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        nextArrow.setVisibility(position < pages.length - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rule_close) {
            clickSound.play();
            finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Routes messages sent through AppState to this screen's handler; onPause republishes the
        // same values and differs only in clearing the foreground flag.
        AppState.uiHandler = handler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
        PreferenceManager.isForeground = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        AppState.uiHandler = handler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
        PreferenceManager.isForeground = false;
    }

    @Override
    public void finish() {
        // The dialog is dismissed and the handler cleared before DashBoard is sent message 1042,
        // so the handler is gone by the time that message is handled.
        super.finish();
        loadingDialog.dismiss();
        handler = null;
        if (DashBoard.uiHandler != null) {
            DashBoard.uiHandler.sendEmptyMessage(1042);
        }
        overridePendingTransition(0, R.anim.transition_out);
    }

    /** One page of rules: its text. */
    public class RulePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each call builds a new view, and that view is itself the key object returned, which
            // is why isViewFromObject can compare identity.
            TextView page = new TextView(GameRule.this);
            page.setGravity(Gravity.CENTER);
            page.setTextColor(0xFFFFFFFF);
            // The size is a pixel value that AppState scales from the base 30.
            page.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppState.getInstance().scaleTextSize(30f));
            page.setTypeface(FontHolder.boldTypeface);
            page.setText(pages[position]);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem added for this position.
            container.removeView((View) object);
        }
    }
}
