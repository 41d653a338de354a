/*
 * Writes one entry at each of four levels through the Android-backed logger, run under Robolectric
 * so the entries can be inspected. The error call also passes an exception to show the throwable
 * form.
 */
package org.xeustechnologies.esl4j.impl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xeustechnologies.esl4j.Logger;

/** What an app does: run with the README's example command to see the entries. */
@RunWith(RobolectricTestRunner.class)
public class AndroidLogExample {

    @Test
    public void run() {
        Logger log = new AndroidLogFactory().getLogger(AndroidLogExample.class);
        log.info("app started");
        log.warn("low memory");
        log.debug("cache size 42"); // not shown: a tag logs from INFO up by default
        log.error("request failed", new IllegalStateException("timeout"));
    }
}
