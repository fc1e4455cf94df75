/*
 * Static front end that sends each log call to every registered CommonLogger, gated by one public
 * boolean switch per level. The one-argument overloads use the fixed tag TAG and delegate to the
 * two-argument ones. The static initializer registers an AndroidLogger, so output reaches
 * android.util.Log from the first use of the class. Further loggers join the shared list through
 * registerLogger, which refuses a class that equals or extends the class of a logger already in
 * the list.
 */
package com.pribelix.android.sdk.internal.log;

import java.util.ArrayList;
import java.util.List;

public class Logger {
    private static final String TAG = "PribeLix-SDK";

    /**
     * Every level method checks its flag on each call, so clearing one flag silences that level
     * for all registered loggers at once.
     */
    public static boolean debugLogEnabled = true;
    public static boolean errorLogEnabled = true;
    public static boolean infoLogEnabled = true;
    public static boolean verboseLogEnabled = true;
    public static boolean warningLogEnabled = true;

    /**
     * Shared by all static methods and walked in registration order by each level method.
     */
    private static List<CommonLogger> loggers = new ArrayList<CommonLogger>();

    static {
        registerLogger(AndroidLogger.class);
    }

    /**
     * Returns false when clazz is the same class as, or a subclass of, the class of any registered
     * logger. For example, with AndroidLogger present, AndroidLogger itself or a subclass of it is
     * refused.
     */
    private static boolean canAddLogger(Class clazz) {
        for (CommonLogger logger : loggers) {
            if (logger.getClass().isAssignableFrom(clazz)) {
                return false;
            }
        }
        return true;
    }

    public static void d(String message) {
        d(TAG, message);
    }

    public static void d(String tag, String message) {
        if (debugLogEnabled) {
            for (CommonLogger logger : loggers) {
                logger.debug(tag, message);
            }
        }
    }

    public static void e(String message) {
        e(TAG, message);
    }

    public static void e(String tag, String message) {
        if (errorLogEnabled) {
            for (CommonLogger logger : loggers) {
                logger.error(tag, message);
            }
        }
    }

    public static void e(String tag, String message, Throwable throwable) {
        if (errorLogEnabled) {
            for (CommonLogger logger : loggers) {
                logger.error(tag, message, throwable);
            }
        }
    }

    public static void e(String message, Throwable throwable) {
        e(TAG, message, throwable);
    }

    public static void i(String message) {
        i(TAG, message);
    }

    public static void i(String tag, String message) {
        if (infoLogEnabled) {
            for (CommonLogger logger : loggers) {
                logger.info(tag, message);
            }
        }
    }

    /**
     * A duplicate is skipped silently, unlike the Class overload below, which throws.
     */
    public static void registerLogger(CommonLogger logger) {
        if (canAddLogger(logger.getClass()))
            loggers.add(logger);
    }

    /**
     * Creates the logger through its no-argument constructor. A duplicate throws RuntimeException;
     * a failed instantiation only prints the stack trace and adds nothing.
     */
    public static <T extends CommonLogger> void registerLogger(Class<T> loggerClass) {
        if (!canAddLogger(loggerClass))
            throw new RuntimeException("Logger already registered.");

        try {
            loggers.add(loggerClass.newInstance());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void v(String message) {
        v(TAG, message);
    }

    public static void v(String tag, String message) {
        if (verboseLogEnabled) {
            for (CommonLogger logger : loggers) {
                logger.verbose(tag, message);
            }
        }
    }

    public static void w(String message) {
        w(TAG, message);
    }

    public static void w(String tag, String message) {
        if (warningLogEnabled) {
            for (CommonLogger logger : loggers) {
                logger.warning(tag, message);
            }
        }
    }
}
