// Stand-in for the designer's servlet mapping type (not served).
package org.zenlevik.integration.java.webapp;

public interface IServletMapping {
	String getServletName();

	String getUrlPattern();
}
