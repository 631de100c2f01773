// Stand-in for the designer's web flow core type (not served).
package org.zenlevik.extension.java.spring.webflow;

import org.zenlevik.core.model.Core;

public interface WebFlowCore extends Core {
}
