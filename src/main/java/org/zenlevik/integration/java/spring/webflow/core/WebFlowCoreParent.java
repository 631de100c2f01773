package org.zenlevik.integration.java.spring.webflow.core;

import org.zenlevik.core.model.Core;

/**
 * The parent object that a web flow core adapts to.
 */
public class WebFlowCoreParent {
	private final Core core;

	public WebFlowCoreParent(Core core) {
		this.core = core;
	}

	public Core getCore() {
		return core;
	}
}
