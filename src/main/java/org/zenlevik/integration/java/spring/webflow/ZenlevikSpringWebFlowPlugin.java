/*
 * Keeps the most recently constructed activator in a static field for getDefault; it is null
 * before construction.
 */
package org.zenlevik.integration.java.spring.webflow;

import org.eclipse.core.runtime.Plugin;

/**
 * The plug-in's activator.
 */
public class ZenlevikSpringWebFlowPlugin extends Plugin {
	private static ZenlevikSpringWebFlowPlugin plugin;

	public ZenlevikSpringWebFlowPlugin() {
		plugin = this;
	}

	public static ZenlevikSpringWebFlowPlugin getDefault() {
		return plugin;
	}
}
