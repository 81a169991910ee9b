package app.config;

/**
 * The app's constants: storage keys, calculator symbols and the server host.
 */
public final class AppConfig {

    private AppConfig() {
    }

    /** Keys of the values kept in MmkvUtil. */
    public static final class ConfigKeys {
        public static final String SOUND_ENABLED = "sound_enabled";
        public static final String VIBRATE_ENABLED = "vibrate_enabled";
        public static final String VOLUME = "volume";
        public static final String FIRST_INIT_BUTTONS = "first_init_buttons";
        public static final String LAST_EXPRESSION = "last_expression";
        public static final String DISPLAY_TEXT = "display_text";
        public static final String KEY_MEMORY = "key_memory";
        public static final String KEY_INPUT = "key_input";
    }

    /** Symbols of the calculators' display and history. */
    public static final class Operators {
        /** The equals key, and the end of an "expression=" history line. */
        public static final String EQUALS = "=";
        /** The thousands separator of a shown result, taken out before a key works on the text. */
        public static final String SEPARATOR = ",";
        /** What a result that is not a number shows as. */
        public static final String INVALID_RESULT = "NaN";
        /** What a result too large for a double shows as. */
        public static final String INVALID_SYMBOL = "∞";
    }

    /** The app's server: the setting api.baseUrl (a system property), read once. */
    public static final class ApiHosts {
        public static final String baseUrl = System.getProperty("api.baseUrl", "http://localhost:8080/");
    }

    /** The exchange-rate server (currency list and rates): the setting exchange.host (a system property). */
    public static final class ExchangeHosts {
        public static String host() {
            return System.getProperty("exchange.host", "http://op.juhe.cn");
        }
    }
}
