// Stand-in for the designer's servlet definition type (not served).
package org.zenlevik.integration.java.webapp;

public interface IServletDefinition {
	String getName();

	String getServletClass();
}
