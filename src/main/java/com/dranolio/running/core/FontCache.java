package com.dranolio.running.core;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the typefaces in assets/fonts by file name, each once per process.
 */
public class FontCache {

    private static final String FONTS_DIR = "fonts/";

    private static FontCache instance;

    private final Context context;
    private final Map<String, Typeface> fonts = new HashMap<>();

    private FontCache(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized FontCache getInstance(Context context) {
        if (instance == null) {
            instance = new FontCache(context);
        }
        return instance;
    }

    /**
     * The typeface of the font file with this name, e.g. "DranolioTheSans.ttf".
     */
    public synchronized Typeface get(String fontName) {
        Typeface typeface = fonts.get(fontName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), FONTS_DIR + fontName);
            fonts.put(fontName, typeface);
        }
        return typeface;
    }
}
