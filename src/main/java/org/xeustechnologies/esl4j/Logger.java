/*
 * Declares a leveled logging contract with six levels: error, warn, info, debug, trace and
 * verbose. Each level has a message form, a message-plus-throwable form and a throwable-only form.
 * Each level also has an enabled check, so callers can test a level before building a message for
 * it.
 */
package org.xeustechnologies.esl4j;

public interface Logger {

    void info(String message);

    void info(String message, Throwable t);

    void info(Throwable error);

    void error(String message);

    void error(String message, Throwable t);

    void error(Throwable error);

    void warn(String message);

    void warn(String message, Throwable t);

    void warn(Throwable error);

    boolean isErrorEnabled();

    boolean isWarnEnabled();

    boolean isInfoEnabled();

    boolean isDebugEnabled();

    boolean isTraceEnabled();

    boolean isVerboseEnabled();

    void verbose(String message);

    void verbose(String message, Throwable t);

    void verbose(Throwable error);

    void debug(String message);

    void debug(String message, Throwable t);

    void debug(Throwable error);

    void trace(String message);

    void trace(String message, Throwable t);

    void trace(Throwable error);
}
