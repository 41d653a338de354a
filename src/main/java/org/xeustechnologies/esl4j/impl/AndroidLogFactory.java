/*
 * Adapts the library's LogFactory and Logger interfaces to Android's android.util.Log. The factory
 * hands out one AndroidLogger per request, tagged with the requested class's name, and the logger
 * forwards each level to the matching Log call. Every logging method first asks Log.isLoggable for
 * its level and drops the message when that returns false, so the tag's configured level decides
 * what reaches logcat. Trace has no Android level of its own and is sent through DEBUG. Loggers
 * hold only their tag and share no state.
 */
package org.xeustechnologies.esl4j.impl;

import android.os.Build;
import android.util.Log;

import java.util.Map;

import org.xeustechnologies.esl4j.LogFactory;
import org.xeustechnologies.esl4j.Logger;

public class AndroidLogFactory implements LogFactory {

    @Override
    public Logger getLogger(Class clazz) {
        // Each call returns a new logger whose tag is the fully qualified class name (see
        // AndroidLogger for older releases); a null class throws NullPointerException here.
        return new AndroidLogger(clazz.getName());
    }

    /**
     * Accepts any map, including null, and reads nothing from it, so which levels are enabled
     * depends only on what Log.isLoggable reports for each tag.
     */
    @Override
    public void setProperties(Map<String, String> props) {
    }

    /**
     * Holds no mutable state: every method reads only the final tag set in the constructor.
     */
    public static final class AndroidLogger implements Logger {

        /**
         * Passed to every Log and isLoggable call so that checks and output use the same tag.
         */
        private final String tag;

        /**
         * For example, org.xeustechnologies.esl4j.impl.AndroidLogFactory is 49 characters, so on
         * older releases substring(26) leaves .impl.AndroidLogFactory, exactly 23; on Android 7.0
         * and later the full name is kept.
         */
        public AndroidLogger(String name) {
            // Before Android 7.0, Log.isLoggable throws for tags over 23 characters, so keep the
            // last 23, which hold the class name.
            this.tag = Build.VERSION.SDK_INT < Build.VERSION_CODES.N && name.length() > 23
                    ? name.substring(name.length() - 23) : name;
        }

        @Override
        public void info(String message) {
            // Checking first skips the Log call when INFO is filtered for this tag, since Log.i
            // itself writes without consulting isLoggable.
            if (isInfoEnabled()) {
                Log.i(tag, message);
            }
        }

        @Override
        public void info(String message, Throwable t) {
            if (isInfoEnabled()) {
                Log.i(tag, message, t);
            }
        }

        @Override
        public void info(Throwable error) {
            if (isInfoEnabled()) {
                // Throwable-only overloads pass an empty message, so the throwable's stack trace
                // carries all the content.
                Log.i(tag, "", error);
            }
        }

        @Override
        public void error(String message) {
            if (isErrorEnabled()) {
                Log.e(tag, message);
            }
        }

        @Override
        public void error(String message, Throwable t) {
            if (isErrorEnabled()) {
                Log.e(tag, message, t);
            }
        }

        @Override
        public void error(Throwable error) {
            if (isErrorEnabled()) {
                Log.e(tag, "", error);
            }
        }

        @Override
        public void warn(String message) {
            if (isWarnEnabled()) {
                Log.w(tag, message);
            }
        }

        @Override
        public void warn(String message, Throwable t) {
            if (isWarnEnabled()) {
                Log.w(tag, message, t);
            }
        }

        @Override
        public void warn(Throwable error) {
            if (isWarnEnabled()) {
                Log.w(tag, "", error);
            }
        }

        @Override
        public boolean isErrorEnabled() {
            // Each is* method queries Log.isLoggable on every call rather than caching the answer
            // in this object.
            return Log.isLoggable(tag, Log.ERROR);
        }

        @Override
        public boolean isWarnEnabled() {
            return Log.isLoggable(tag, Log.WARN);
        }

        @Override
        public boolean isInfoEnabled() {
            return Log.isLoggable(tag, Log.INFO);
        }

        @Override
        public boolean isDebugEnabled() {
            return Log.isLoggable(tag, Log.DEBUG);
        }

        @Override
        public boolean isTraceEnabled() {
            // Trace reuses the DEBUG threshold, so enabling debug for a tag also enables trace and
            // the two cannot be told apart in logcat.
            return Log.isLoggable(tag, Log.DEBUG);
        }

        @Override
        public boolean isVerboseEnabled() {
            // Android's default threshold for a tag is INFO, so verbose and debug checks return
            // false unless the tag's level has been lowered.
            return Log.isLoggable(tag, Log.VERBOSE);
        }

        @Override
        public void verbose(String message) {
            if (isVerboseEnabled()) {
                Log.v(tag, message);
            }
        }

        @Override
        public void verbose(String message, Throwable t) {
            if (isVerboseEnabled()) {
                Log.v(tag, message, t);
            }
        }

        @Override
        public void verbose(Throwable error) {
            if (isVerboseEnabled()) {
                Log.v(tag, "", error);
            }
        }

        @Override
        public void debug(String message) {
            if (isDebugEnabled()) {
                Log.d(tag, message);
            }
        }

        @Override
        public void debug(String message, Throwable t) {
            if (isDebugEnabled()) {
                Log.d(tag, message, t);
            }
        }

        @Override
        public void debug(Throwable error) {
            if (isDebugEnabled()) {
                Log.d(tag, "", error);
            }
        }

        @Override
        public void trace(String message) {
            if (isTraceEnabled()) {
                // Trace output goes through Log.d and so appears with debug priority.
                Log.d(tag, message);
            }
        }

        @Override
        public void trace(String message, Throwable t) {
            if (isTraceEnabled()) {
                Log.d(tag, message, t);
            }
        }

        @Override
        public void trace(Throwable error) {
            if (isTraceEnabled()) {
                Log.d(tag, "", error);
            }
        }
    }
}
