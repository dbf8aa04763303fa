/*
 * The start: launches the app under Robolectric as a phone would (Host), with the RDC server
 * replacement on 127.0.0.1, and saves what main shows to target/screens/main.png.
 * Run it with: mvn -q test -Dtest=Start
 */
package com.lormetix.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lormetix.coreDCLApp.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		main screen = new Host().start();
		screenshot(screen.getWindow().getDecorView(), "main");
	}

	public static File screenshot(View view, String name) throws Exception {
		Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(b));
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
