/*
 * Robolectric shadows for embedded hosting: one reports that no intent is an SDK sandbox activity
 * intent, and the other returns the parent that Activity.attach stored instead of the shadow's own
 * answer.
 */
package com.mitaria.stylishtext;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-ins for device behaviour that Robolectric lacks, so that Main can host Stylish as on a device.
 * Registered in robolectric.properties.
 */
public class HostShadows {

	// A device answers false for an ordinary app's intent; Robolectric's null system context throws.
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", minSdk = 35,
			isInAndroidSdk = false)
	public static class ShadowSdkSandboxActivityAuthority {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			// Always false, so Stylish starts through the local activity manager as an ordinary
			// activity.
			return false;
		}
	}

	// A device gives an embedded activity the parent that Activity.attach set.
	@Implements(Activity.class)
	public static class ShadowEmbeddedActivity extends ShadowActivity {
		@Override
		@Implementation
		protected Activity getParent() {
			// Reading the private field returns Main for the embedded Stylish, which the hosting
			// test checks with assertSame.
			return ReflectionHelpers.getField(realActivity, "mParent");
		}
	}
}
