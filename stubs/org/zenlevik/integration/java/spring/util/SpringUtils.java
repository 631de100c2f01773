// Stand-in for the designer's Spring helpers (not served): the project's dispatcher servlet.
package org.zenlevik.integration.java.spring.util;

import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.integration.java.webapp.IServletDefinition;

public class SpringUtils {
	public static String getServletName(IZenlevikElement model) {
		return ModelUtils.getProject(model).getName() + "-dispatcher";
	}

	public static IServletDefinition createDefaultServletDefinition(IZenlevikElement model) {
		String name = getServletName(model);
		return new IServletDefinition() {
			public String getName() {
				return name;
			}

			public String getServletClass() {
				return "org.springframework.web.servlet.DispatcherServlet";
			}
		};
	}
}
