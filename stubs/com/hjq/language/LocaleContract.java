// Stand-in for the MultiLanguages library's locale constants.
package com.hjq.language;

import java.util.Locale;

public final class LocaleContract {
    private LocaleContract() {}

    public static Locale getTraditionalChineseLocale() {
        return Locale.TRADITIONAL_CHINESE;
    }
}
