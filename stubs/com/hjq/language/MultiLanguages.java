// Stand-in for the MultiLanguages library (not served here): the chosen app locale is stored in
// preferences, and contexts are wrapped so that their resources use it.
package com.hjq.language;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.LocaleList;
import java.util.Locale;

public final class MultiLanguages {
    private static final String PREFS = "multi_languages";
    private static final String KEY = "app_language";
    private static Application application;

    private MultiLanguages() {}

    public static void init(Application app) {
        application = app;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The chosen app locale, or the system's when none was chosen. */
    public static Locale getAppLanguage(Context context) {
        Context c = context != null ? context : application;
        if (c == null) {
            return getSystemLanguage();
        }
        String tag = prefs(c).getString(KEY, null);
        return tag == null ? getSystemLanguage() : Locale.forLanguageTag(tag);
    }

    public static Locale getSystemLanguage() {
        return android.content.res.Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    /** Stores the locale; returns true when it differs from the one in use. */
    public static boolean setAppLanguage(Context context, Locale locale) {
        boolean changed = !locale.equals(getAppLanguage(context));
        prefs(context).edit().putString(KEY, locale.toLanguageTag()).apply();
        Locale.setDefault(locale);
        if (application != null) {
            updateResources(application, locale);
        }
        return changed;
    }

    /** A context whose configuration carries the app locale. */
    public static Context attach(Context base) {
        if (base == null) {
            return null;
        }
        String tag = prefs(base).getString(KEY, null);
        if (tag == null) {
            return base;
        }
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocales(new LocaleList(Locale.forLanguageTag(tag)));
        return base.createConfigurationContext(config);
    }

    @SuppressWarnings("deprecation")
    private static void updateResources(Context context, Locale locale) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocales(new LocaleList(locale));
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }
}
