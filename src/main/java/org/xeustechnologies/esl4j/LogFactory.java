/*
 * Declares the contract for a factory that hands out a Logger per class.
 */
package org.xeustechnologies.esl4j;

import java.util.Map;

public interface LogFactory {

    Logger getLogger(Class clazz);

    void setProperties(Map<String, String> props);
}
