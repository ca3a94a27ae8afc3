package com.fenlelix.chat.aiviews;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.fenlelix.chat.home.model.Language;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app language: which one is chosen, applying it to a context, and the languages offered.
 * The choice is kept in its own preferences file, so logging out (which clears SharedPrefs)
 * keeps the language.
 */
public class LocaleHelper {

    private static final String PREFS_NAME = "locale_helper";
    private static final String SELECTED_LANGUAGE = "selected_language";
    private static final String DEFAULT_LANGUAGE = "en";

    /**
     * The language codes offered (those with their own strings, values-zh, values-ms, values-th),
     * in the order of the server's language ids (1 en ... 4 th), with each language's own name.
     */
    private static final String[][] LANGUAGES = {
            {"en", "English"},
            {"zh", "简体中文"},
            {"ms", "Bahasa Melayu"},
            {"th", "ไทย"}
    };

    /**
     * The chosen language code; before any choice, the device language when offered, else "en".
     */
    public static String getLanguage(Context context) {
        String language = getPreferences(context).getString(SELECTED_LANGUAGE, null);
        if (language != null && !language.isEmpty()) {
            return language;
        }
        String deviceLanguage = Locale.getDefault().getLanguage();
        for (String[] item : LANGUAGES) {
            if (item[0].equals(deviceLanguage)) {
                return deviceLanguage;
            }
        }
        return DEFAULT_LANGUAGE;
    }

    /**
     * Stores language as the chosen one and returns a context whose resources use it (for
     * attachBaseContext); the given context's resources are switched too.
     */
    @SuppressWarnings("deprecation")
    public static Context setLocale(Context context, String language) {
        getPreferences(context).edit().putString(SELECTED_LANGUAGE, language).apply();

        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }

    /**
     * The languages the user can pick from.
     */
    public static List<Language> getLanguageList(Context context) {
        List<Language> list = new ArrayList<>();
        for (String[] item : LANGUAGES) {
            list.add(new Language(new Locale(item[0]), item[1], item[0]));
        }
        return list;
    }

    private static SharedPreferences getPreferences(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
