package com.cp.chujikjsw_inpacket.service;

import android.content.Context;

/**
 * Finds a title video among the app's raw resources by name, as QuestionTitle finds title images
 * among its drawables.
 */
public class VideoManager {

	public static String GetVideoPath(String name, Context context) {
		String pkg = context.getPackageName();
		// An unknown name gives the identifier 0, so the path then ends in "/0".
		return "android.resource://" + pkg + "/"
				+ context.getResources().getIdentifier(name, "raw", pkg);
	}
}
