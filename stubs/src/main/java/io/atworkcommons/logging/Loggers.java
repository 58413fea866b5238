// Stand-in for the maker's commons logging, which no registry serves: logs through java.util.logging.
package io.atworkcommons.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class Loggers {

    private static final Loggers ME = new Loggers();

    public static Loggers me() {
        return ME;
    }

    public void warn(Class<?> type, String message, Throwable throwable) {
        Logger.getLogger(type.getName()).log(Level.WARNING, message, throwable);
    }
}
