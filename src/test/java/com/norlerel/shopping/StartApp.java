/*
 * Opens MainActivity with no login step and waits until the home goods grid inside the viewpage
 * pager has cells. It then prints the title and each cell's name and progress text. Under NATIVE
 * graphics mode, drawing the decor view into a bitmap renders real pixels for the screenshot.
 */
package com.norlerel.shopping;

import static com.norlerel.shopping.Mall.waitFor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import mallserver.MallServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host does (AppApplication, then MainActivity) against the mall server from
 * stubs/, prints what the first screen shows and saves target/first-screen.png. Not a test:
 * README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MallServer server = Mall.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView goods = main.findViewById(R.id.viewpage).findViewById(R.id.home_gv);
        waitFor(() -> goods.getAdapter().getCount() > 0);
        System.out.println("title: " + ((TextView) main.findViewById(R.id.main_title_center)).getText());
        for (int i = 0; i < goods.getAdapter().getCount(); i++) {
            View cell = goods.getAdapter().getView(i, null, goods);
            System.out.println("goods: " + ((TextView) cell.findViewById(R.id.id_home_goods_name)).getText()
                    + "  " + ((TextView) cell.findViewById(R.id.id_home_progress_text)).getText());
        }
        View root = main.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException when width or height is 0, as it would be
        // for a window that was never laid out.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File file = new File("target/first-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
        Mall.stop(server);
    }
}
