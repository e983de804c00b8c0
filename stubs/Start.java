package stubs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zenlerio.mmidlandapp.btset_app.SwipeToConnectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: it plays the phone, the app's host. With the headset stand-in paired it starts the
 * activity the manifest names as launcher, from the launcher intent, and writes a picture of its
 * screen to target/welcome.png. Run it with `mvn test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void Run() throws Exception {
		Headset.Pair("Headset", 14);
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("com.zenlerio.mmidlandapp", SwipeToConnectActivity.class.getName());
		Activity welcome = Robolectric.buildActivity(SwipeToConnectActivity.class, launcher).setup().get();
		View screen = welcome.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/welcome.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Started " + welcome.getLocalClassName() + "; its screen is in target/welcome.png");
	}
}
