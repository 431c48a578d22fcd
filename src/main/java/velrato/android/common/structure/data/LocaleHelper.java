package velrato.android.common.structure.data;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LocaleHelper {

    /**
     * Returns the current locale. If the default language is not supported, return en
     *
     * @return current or default locale.
     */
    public static Locale getLocale() {
        final Locale locale;
        // Unsupported languages fall back to English without searching the available locales.
        if (isSupportedLanguage()) {

            String currentLanguage = Locale.getDefault().getLanguage();

            // Returns the first available locale with the same language, not necessarily the
            // device's own locale. For example, a "de" device may get any German locale.
            for (Locale l : Locale.getAvailableLocales()) {
                if (l.getLanguage().equals(currentLanguage)) {
                    return l;
                }
            }
            // Reached when no available locale matches the supported language.
            locale = Locale.ENGLISH;
        } else {
            locale = Locale.ENGLISH;
        }
        return locale;
    }

    /* Only the following languages are supported. */
    private static boolean isSupportedLanguage() {
        String currentLanguage = Locale.getDefault().getLanguage();
        List<String> languages = Arrays.asList("en", "nl", "de", "es", "fr", "pt", "it", "ru", "tr", "pl", "el");

        return languages.contains(currentLanguage);
    }

}
