// Stand-in for the designer's servlet mapping (not served).
package org.zenlevik.integration.java.webapp;

public class ServletMapping implements IServletMapping {
	private final String servletName;
	private final String urlPattern;

	public ServletMapping(String servletName, String urlPattern) {
		this.servletName = servletName;
		this.urlPattern = urlPattern;
	}

	public String getServletName() {
		return servletName;
	}

	public String getUrlPattern() {
		return urlPattern;
	}
}
