package com.norlerel.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.norlerel.shopping.ui.fragment.Fragment1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsFiveTabsHomeAndLoggedOutMePage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getApplication() instanceof AppApplication);
        GridView tabs = activity.findViewById(R.id.gv_tabs);
        String[] titles = {"首页", "最新揭晓", "晒单", "购物车", "我的"};
        assertEquals(5, tabs.getCount());
        for (int i = 0; i < 5; i++) {
            View tab = tabs.getAdapter().getView(i, null, tabs);
            assertEquals(titles[i], ((TextView) tab.findViewById(R.id.main_tab_tv)).getText().toString());
        }
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof Fragment1);
        assertEquals("首页", ((TextView) activity.findViewById(R.id.main_title_center)).getText().toString());

        tabs.performItemClick(tabs.getChildAt(4), 4, 4);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_my_unlogin).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.id_my_login_ok).getVisibility());
    }
}
