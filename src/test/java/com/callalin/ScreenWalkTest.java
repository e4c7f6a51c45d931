/*
 * Walks the app by touch from its splash screen through the terms, login, daily bonus, each of the
 * lobby's dialogs and screens, and on to the card table's bid, checking each window it reaches. At
 * every stop controls() gathers the views under the window's root and, for each shown control,
 * checks its size, its middle after scrolling, and that a hit test from the root ends on it.
 * Problems go into faults instead of failing at once, so one run reports all of them in the last
 * assertion. touch() runs the same hit test before it dispatches, and the shared host is idled
 * after each touch.
 */
package com.callalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import app.socket.DialogUtils;
import com.callalin.Activity.DailyBonus;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.Playing;
import com.callalin.Activity.SplashScreen;
import com.callalin.tools.Host;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screens on a phone of 360 by 740 dp (issue 43), drawn as a device draws them: from the start, by touch, each
 * shown control of each screen and dialog reached is more than 0 px, on the screen once scrolled to, and the one a touch
 * on it reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-port-xhdpi")
public class ScreenWalkTest {
    /**
     * Created by the test and closed after it; touch() idles it after every touch so the handlers
     * the touch posted run before the next step.
     */
    Host host;
    /** what the walk found wrong, screen by screen */
    final List<String> faults = new ArrayList<>();

    @After
    public void close() {
        host.close();
    }

    @Test
    public void eachControlFromTheStartIsOnTheScreenAndTakesATouch() throws Exception {
        host = new Host();
        host.screens.push(Robolectric.buildActivity(SplashScreen.class).setup());
        SplashScreen splash = (SplashScreen) host.top();
        host.waitFor("the terms", () -> splash.pendingDialog != null && splash.pendingDialog.isShowing());
        Dialog terms = splash.pendingDialog;
        controls(terms.getWindow().getDecorView());
        touch(terms.findViewById(R.id.check_box));
        touch(terms.findViewById(R.id.accept_terms));
        host.idle(500);
        controls(splash.getWindow().getDecorView());
        touch(splash.loginButtons[2]);
        host.waitFor("the lobby", () -> host.screen(DashBoard.class) != null);
        host.idle(2000);
        DashBoard lobby = host.screen(DashBoard.class);
        // a new player's first start: the daily bonus over the lobby, its wheel spun, closed, collected
        DailyBonus bonus = host.waitForScreen(DailyBonus.class);
        controls(bonus.getWindow().getDecorView());
        touch(bonus.spinButton);
        host.waitFor("the spin's result", () -> bonus.closeButton.getVisibility() == View.VISIBLE);
        host.idle(1100);
        touch(bonus.closeButton);
        host.idle(1100);
        controls(bonus.doubleBonusDialog.getWindow().getDecorView());
        touch(bonus.doubleBonusDialog.findViewById(R.id.close));
        host.waitFor("the lobby", () -> host.top() == lobby);
        host.idle(1100);
        View lobbyRoot = lobby.getWindow().getDecorView();
        controls(lobbyRoot);

        // the ways in: the lobby's dialogs (shop, settings, free gold, boot value), then its screens (profile, quests,
        // leaderboard, buddies, messages, live tables, tournaments, winners, gold store)
        for (int control : new int[] {R.id.ic_shop, R.id.top_icon5, R.id.freegold_icon, R.id.boot1}) {
            host.idle(1100);
            // The latest dialog before the touch is kept so the wait passes only when a different
            // dialog is showing, not the one left from the previous control.
            Dialog before = ShadowDialog.getLatestDialog();
            touch(lobby.findViewById(control));
            host.waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
            host.idle(500);
            Dialog dialog = ShadowDialog.getLatestDialog();
            controls(dialog.getWindow().getDecorView());
            // Each dialog is dismissed before the next control is touched, so the lobby is again
            // the window the next touch goes to.
            dialog.dismiss();
        }
        for (int control : new int[] {R.id.user_img, R.id.top_icon1, R.id.top_icon2, R.id.top_icon3,
                R.id.top_icon4, R.id.mode_button3, R.id.mode_button5, R.id.daily_frm, R.id.gold}) {
            host.idle(1100);
            touch(lobby.findViewById(control));
            host.waitFor("a screen", () -> host.top() != lobby);
            host.idle(1000);
            Activity screen = host.top();
            controls(screen.getWindow().getDecorView());
            // The screen is finished and the loop waits for the lobby on top, since the next touch
            // goes to the lobby's views.
            screen.finish();
            host.waitFor("the lobby", () -> host.top() == lobby);
        }

        // the card table: normal mode, the lucky-card dialog closed, the deal up to this player's bid
        host.idle(1100);
        touch(lobby.findViewById(R.id.mode_button1));
        host.waitFor("the lucky-card dialog", () -> DialogUtils.alertDialog2 != null && DialogUtils.alertDialog2.isShowing());
        controls(DialogUtils.alertDialog2.getWindow().getDecorView());
        touch(DialogUtils.alertDialog2.findViewById(R.id.alert_close));
        Playing table = host.waitForScreen(Playing.class);
        host.waitFor("the bid buttons", () -> table.bidPhase && table.bidLayer.getVisibility() == View.VISIBLE);
        controls(table.getWindow().getDecorView());
        // Comparing the list's text with "[]" makes a failure message that names every fault the
        // walk found.
        assertEquals("[]", faults.toString());
    }

    /** Each shown control under this root: its size, its place once scrolled to, and a touch on its middle. */
    void controls(View root) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        int count = 0;
        for (View v : all) {
            if (!v.hasOnClickListeners() || !v.isShown()
                    || v instanceof TextView && ((TextView) v).getText().length() == 0 && v.getBackground() == null) {
                continue; // a label the code has not filled yet shows nothing
            }
            if (onAnotherPage(v)) {
                continue; // a swipe of its pager brings it
            }
            count++;
            // Each counted control needs an id from the resources, since its entry name labels the
            // fault.
            String name = v.getResources().getResourceEntryName(v.getId());
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                faults.add(name + " is 0 px");
                continue;
            }
            int[] at = center(v);
            // The middle is in window coordinates, which are the root's own here because the root
            // is the window's decor view.
            if (at[0] < 0 || at[1] < 0 || at[0] >= root.getWidth() || at[1] >= root.getHeight()) {
                faults.add(name + " is off the screen at " + at[0] + "," + at[1]);
                continue;
            }
            View hit = target(root, at[0], at[1]);
            // within() also accepts a hit on a child of the control, so an icon inside a clickable
            // row still counts as reaching the row.
            if (!within(hit, v)) {
                faults.add(name + " is covered by " + (hit == null ? "nothing that takes a touch" : hit));
            }
        }
        // At least one control must be counted, so a root checked before it holds any shown
        // control fails instead of passing with nothing checked.
        assertTrue("no control shown", count > 0);
    }

    /** Whether the view lies on a page of a ViewPager other than the one it shows. */
    static boolean onAnotherPage(View v) {
        // Walks up to the ancestor that is a direct child of a ViewPager; only the page shown has
        // its left edge at the pager's scroll. Example: with 720 px pages, page 1 has left 720,
        // and a scroll of 0 shows page 0, so a control on page 1 is skipped.
        for (View page = v; page.getParent() instanceof View; page = (View) page.getParent()) {
            if (page.getParent() instanceof ViewPager) {
                return page.getLeft() != ((ViewPager) page.getParent()).getScrollX();
            }
        }
        return false;
    }

    /**
     * Depth-first, the root first and then each child's whole subtree in child order, so nested
     * dialogs and pagers are reached too.
     */
    static void collect(View v, List<View> all) {
        all.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), all);
            }
        }
    }

    /** The view's middle on the window, after the scroll views it lies in have brought it on the screen. */
    static int[] center(View v) {
        // With immediate set to true the scroll views holding the control jump to it without
        // animating, so the location read next is already the scrolled one.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The x half is taken of the smaller of the control's and the root's widths, so a control
        // wider than the window stays on it: 1000 px wide at x 0 in a 720 px root gives x 360, not
        // 500.
        return new int[] {at[0] + Math.min(v.getWidth(), v.getRootView().getWidth()) / 2, at[1] + v.getHeight() / 2};
    }

    /** The view a touch at this point goes to, as a ViewGroup dispatches it: the topmost child first. */
    static View target(View v, int x, int y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // A view that is hidden, or whose window-space bounds miss the point, takes no touch, and
        // neither do its children.
        if (!v.isShown() || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < g.getChildCount(); i++) {
                children.add(g.getChildAt(i));
            }
            // Sorted by ascending Z and then walked from the end, so the highest child is asked
            // first and, among equal Z, the one drawn last.
            children.sort(Comparator.comparing(View::getZ)); // stable: drawing order among equal Z
            for (int i = children.size() - 1; i >= 0; i--) {
                View hit = target(children.get(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        // A view that is not clickable gives null, so the loop above goes on to the sibling
        // beneath it.
        return v.isClickable() ? v : null;
    }

    static boolean within(View hit, View control) {
        // Walks from the hit up its parents; a null hit, one that reached nothing clickable, is
        // never within the control.
        for (View v = hit; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == control) {
                return true;
            }
        }
        return false;
    }

    /** A finger on the control's middle, down and up, as the window hands it on. */
    void touch(View control) throws Exception {
        int[] at = center(control);
        View root = control.getRootView();
        // The hit test runs before the events are sent, so a covered control fails under its own
        // name instead of the touch silently reaching another view.
        assertEquals(control.getResources().getResourceEntryName(control.getId()) + " is not reached by a touch", true,
                within(target(root, at[0], at[1]), control));
        long now = SystemClock.uptimeMillis();
        // Both events go to the root with one down time and the up 50 ms later, so the window's
        // usual dispatch decides which view gets them.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
        host.idle(200);
    }
}
