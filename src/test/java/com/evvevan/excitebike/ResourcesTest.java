/*
 * Checks under Robolectric that every generated resource id in two R classes maps back to its own
 * type and entry name, that the application info uses the expected label, icon and banner, that
 * the AdsAttrs styleable reads back a built attribute set, and that only the translucent theme
 * variant sets windowIsTranslucent.
 */
package com.evvevan.excitebike;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void everyIdNamesItsResource() throws Exception {
		Resources res = app.getResources();
		for (Class<?> r : new Class<?>[] { R.class, com.evvevan.excitebike.resources.R.class })
			for (Class<?> type : r.getClasses())
				if (!type.getSimpleName().equals("styleable"))
					for (Field f : type.getFields()) {
						int id = f.getInt(null);
						assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
						// Generated field names use underscores where resource names have dots, so
						// "Theme.Foo" must read back as Theme_Foo.
						assertEquals(f.getName(), res.getResourceEntryName(id).replace('.', '_'));
					}
	}

	@Test
	public void applicationTakesLabelIconAndBanner() {
		ApplicationInfo info = app.getApplicationInfo();
		assertEquals(R.string.app_name, info.labelRes);
		assertEquals(R.drawable.app_icon, info.icon);
		assertEquals(R.drawable.app_banner, info.banner);
	}

	@Test
	public void adsAttrsReadBack() {
		TypedArray a = app.obtainStyledAttributes(Robolectric.buildAttributeSet()
				.addAttribute(R.attr.adUnitId, "unit").addAttribute(R.attr.adSize, "BANNER").build(), R.styleable.AdsAttrs);
		assertEquals("unit", a.getString(R.styleable.AdsAttrs_adUnitId));
		assertEquals("BANNER", a.getString(R.styleable.AdsAttrs_adSize));
		// adSizes was never added to the attribute set, so its slot must read back as null.
		assertNull(a.getString(R.styleable.AdsAttrs_adSizes));
	}

	@Test
	public void onlyTranslucentThemeIsTranslucent() {
		assertTrue(translucent(R.style.UnityThemeSelector_Translucent));
		assertFalse(translucent(R.style.UnityThemeSelector));
	}

	private boolean translucent(int style) {
		Resources.Theme theme = app.getResources().newTheme();
		theme.applyStyle(style, true);
		// The false default counts an unset attribute as opaque.
		return theme.obtainStyledAttributes(new int[] { android.R.attr.windowIsTranslucent }).getBoolean(0, false);
	}
}
