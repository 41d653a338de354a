/*
 * Checks the Android-backed factory and logger under Robolectric by writing entries and reading
 * them back from ShadowLog by tag. JUnit builds fresh fields for each test. Each level is set per
 * tag with ShadowLog.setLoggable before the calls it governs.
 */
package org.xeustechnologies.esl4j.impl;

import static org.junit.Assert.*;

import android.os.Build;
import android.util.Log;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;
import org.robolectric.util.ReflectionHelpers;
import org.xeustechnologies.esl4j.LogFactory;
import org.xeustechnologies.esl4j.Logger;

@RunWith(RobolectricTestRunner.class)
public class AndroidLogFactoryTest {

    private static final String TAG = AndroidLogFactoryTest.class.getName();
    private final LogFactory factory = new AndroidLogFactory();
    private final Logger log = factory.getLogger(AndroidLogFactoryTest.class);
    private final Throwable t = new RuntimeException("boom");

    private List<LogItem> logs() {
        return ShadowLog.getLogsForTag(TAG);
    }

    @Test
    public void getLoggerTagsEntriesWithClassNameAndRejectsNull() {
        log.info("hello");
        assertEquals("hello", logs().get(0).msg);
        assertThrows(NullPointerException.class, () -> factory.getLogger(null));
    }

    @Test
    public void tagsOverTwentyThreeCharactersAreCutBeforeAndroid7() {
        // Forcing SDK_INT to 23 stands for a device older than Android 7, where the tag is
        // expected to be shortened.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
        factory.getLogger(AndroidLogFactoryTest.class).info("old");
        // The shortened tag keeps the last 23 characters of the class name, so the start of the
        // package prefix is dropped.
        assertEquals("old", ShadowLog.getLogsForTag(TAG.substring(TAG.length() - 23)).get(0).msg);
    }

    @Test
    public void eachLevelWritesAtItsPriorityInAllForms() {
        ShadowLog.setLoggable(TAG, Log.VERBOSE);
        log.info("i"); log.info("i", t); log.info(t);
        log.warn("w"); log.warn("w", t); log.warn(t);
        log.error("e"); log.error("e", t); log.error(t);
        log.debug("d"); log.debug("d", t); log.debug(t);
        log.verbose("v"); log.verbose("v", t); log.verbose(t);
        log.trace("r"); log.trace("r", t); log.trace(t);
        // Trace entries are expected at DEBUG priority, since android.util.Log has no trace
        // priority.
        int[] types = {Log.INFO, Log.WARN, Log.ERROR, Log.DEBUG, Log.VERBOSE, Log.DEBUG};
        String[] msgs = {"i", "w", "e", "d", "v", "r"};
        assertEquals(18, logs().size());
        // Entries come in groups of three per level. For example, at i = 5, i / 3 = 1 picks WARN
        // and "w", and i % 3 = 2 marks the throwable-only form.
        for (int i = 0; i < 18; i++) {
            LogItem item = logs().get(i);
            assertEquals(types[i / 3], item.type);
            // The throwable-only form is expected to write an empty message, and the message-only
            // form no throwable.
            assertEquals(i % 3 == 2 ? "" : msgs[i / 3], item.msg);
            assertSame(i % 3 == 0 ? null : t, item.throwable);
        }
    }

    @Test
    public void levelsFollowIsLoggableOnEveryCall() {
        ShadowLog.setLoggable(TAG, Log.INFO);
        log.debug("d"); log.verbose("v"); log.trace("r");
        assertTrue(logs().isEmpty());
        assertFalse(log.isDebugEnabled() || log.isVerboseEnabled() || log.isTraceEnabled());
        assertTrue(log.isInfoEnabled() && log.isWarnEnabled() && log.isErrorEnabled());
        ShadowLog.setLoggable(TAG, Log.DEBUG);
        // Trace follows DEBUG rather than VERBOSE, so at DEBUG it is enabled while verbose stays
        // off.
        assertTrue(log.isTraceEnabled());
        assertFalse(log.isVerboseEnabled());
        ShadowLog.setLoggable(TAG, Log.VERBOSE);
        log.debug("d"); log.verbose("v"); log.trace("r");
        assertEquals(3, logs().size());
    }

    @Test
    public void setPropertiesChangesNoLevel() {
        ShadowLog.setLoggable(TAG, Log.WARN);
        // Properties passed to the factory must not override the priority set for the tag.
        factory.setProperties(Map.of("level", "VERBOSE"));
        log.info("i");
        assertTrue(logs().isEmpty());
        assertTrue(log.isWarnEnabled());
    }
}
