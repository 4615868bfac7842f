package com.aldenor.dromedessaveurs;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * The application. It keeps the language chosen in the settings screen; descriptions are shown in
 * the language given by getCurrentLocale.
 */
public class DromeDesSaveurs extends Application {

    private static final String LANGUAGE_KEY = "language";

    /**
     * The chosen language ("fr", "en" or "nl"), else the device's language, as a language-only
     * Locale, so toString() gives the bare code.
     */
    public Locale getCurrentLocale()
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String language = preferences.getString(LANGUAGE_KEY, null);

        if (language == null)
        {
            language = getResources().getConfiguration().locale.getLanguage();
        }

        return new Locale(language);
    }

    public void setLanguage(String code)
    {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
        edit.putString(LANGUAGE_KEY, code);
        edit.commit();
    }
}
