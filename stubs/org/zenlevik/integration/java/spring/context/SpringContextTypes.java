// Stand-in for the designer's requested context types (not served): a comma-separated list.
package org.zenlevik.integration.java.spring.context;

import java.util.Arrays;
import java.util.List;

public class SpringContextTypes {
	private final List<String> types;

	public SpringContextTypes(String contextTypes) {
		types = Arrays.asList(contextTypes.split("\\s*,\\s*"));
	}

	public boolean isWeb() {
		return types.contains("web") || types.contains("all");
	}
}
