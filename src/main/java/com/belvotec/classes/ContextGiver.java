package com.belvotec.classes;

import android.app.Application;
import android.content.Context;

/**
 * The application class named in the manifest. It keeps the application context, so classes
 * without an activity of their own (Translator, the controller, the fragments) can reach it.
 */
public class ContextGiver extends Application {

	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
	}

	public static Context getAppContext() {
		return context;
	}
}
