// Stand-in for the designer's Spring context type (not served).
package org.zenlevik.integration.java.spring.context;

public interface ISpringContext {
	/** The path in a format: "project" (project-relative), else the workspace path. */
	String getPath(String format);

	String getType();
}
