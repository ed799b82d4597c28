/*
 * Runs MainActivity under Robolectric against a local mall server that setUp starts on the app's
 * configured server port; tearDown stops it and clears the EventBus default instance so screens
 * from one test get no events in the next. The first test checks a logged-out start: the tab grid,
 * the home fragment and the me tab's logged-out view. The second walks the tabs, the refused cart
 * tab, the two-press back exit, and requests whose answers come back after the activity is
 * destroyed. After each tab click the main looper is idled so that posted work runs before the
 * assertions read the screen.
 */
package com.norlerel.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.norlerel.shopping.ui.fragment.Fragment1;

import mallserver.MallServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Replaced in every setUp, so each test gets its own server.
     */
    private MallServer server;

    @Before
    public void setUp() throws Exception {
        server = Mall.start();
    }

    @After
    public void tearDown() throws Exception {
        Mall.stop(server);
    }

    /** A logged-out start: five tabs, the home fragment, the logged-out me page. */
    @Test
    public void startShowsFiveTabsHomeAndLoggedOutMePage() {
        // setup() takes the activity through create, start and resume, so the tab grid and the
        // first fragment already exist when the assertions run.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getApplication() instanceof AppApplication);
        GridView tabs = activity.findViewById(R.id.gv_tabs);
        String[] titles = {"首页", "最新揭晓", "晒单", "购物车", "我的"};
        assertEquals(5, tabs.getCount());
        for (int i = 0; i < 5; i++) {
            // A null convertView makes the adapter build a new tab view, so each title is read
            // from the adapter itself and not from the laid-out children.
            View tab = tabs.getAdapter().getView(i, null, tabs);
            assertEquals(titles[i], ((TextView) tab.findViewById(R.id.main_tab_tv)).getText().toString());
        }
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof Fragment1);
        assertEquals("首页", ((TextView) activity.findViewById(R.id.main_title_center)).getText().toString());

        // Passes the laid-out child, position 4 and id 4, which is the last tab of the five.
        tabs.performItemClick(tabs.getChildAt(4), 4, 4);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_my_unlogin).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.id_my_login_ok).getVisibility());
    }

    /** Each tab changes title and fragment, the cart is refused while logged out, back twice leaves. */
    @Test
    public void tabsSwitchCartNeedsLoginAndBackTwiceLeaves() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        GridView tabs = activity.findViewById(R.id.gv_tabs);
        TextView title = activity.findViewById(R.id.main_title_center);
        tabs.performItemClick(tabs.getChildAt(1), 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals("最新揭晓", title.getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_menu_latest_list).getVisibility());
        tabs.performItemClick(tabs.getChildAt(2), 2, 2);
        ShadowLooper.idleMainLooper();
        assertEquals("晒单", title.getText().toString());
        tabs.performItemClick(tabs.getChildAt(3), 3, 3);
        ShadowLooper.idleMainLooper();
        // While logged out, the cart tab only shows a toast: neither the title nor the fragment
        // changes, so the title still shows the previous tab's text.
        assertTrue(ShadowToast.showedToast("请先登录"));
        assertEquals("晒单", title.getText().toString());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only warns with a toast, and the activity is not finishing yet.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The same event is sent again right away, inside the app's second-press window, so this
        // time the activity finishes.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());

        // Answers that come after the screen is gone are dropped
        Mall.pull((ListView) activity.findViewById(R.id.id_menu_latest_list));
        Mall.refresh((SwipeRefreshLayout) activity.findViewById(R.id.swrf));
        // Gives both requests time to get their answers before the controller destroys the
        // activity; the idle that follows then delivers those answers to a screen that is already
        // gone, and the test passes only if nothing throws.
        Thread.sleep(300);
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
    }
}
