package org.zenlevik.deploy.templates.config;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;

/**
 * Writes the editable web flow Spring beans XML file: the header of GeneratedWebFlowConfigTemplate,
 * no beans, and the closing beans tag.
 */
public class WebFlowConfigTemplate implements JET2Template {
	private static final String NL = System.getProperty("line.separator"); //$NON-NLS-1$

	public WebFlowConfigTemplate() {
	}

	public void generate(JET2Context context, JET2Writer __out) {
		JET2Writer out = __out;
		out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"); //$NON-NLS-1$
		out.write(NL);
		out.write("<beans xmlns=\"http://www.springframework.org/schema/beans\" "); //$NON-NLS-1$
		out.write(NL);
		out.write("\txmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""); //$NON-NLS-1$
		out.write(NL);
		out.write("    xmlns:webflow=\"http://www.springframework.org/schema/webflow-config\""); //$NON-NLS-1$
		out.write(NL);
		out.write("\txsi:schemaLocation=\"http://www.springframework.org/schema/beans"); //$NON-NLS-1$
		out.write(NL);
		out.write("      http://www.springframework.org/schema/beans/spring-beans-2.5.xsd"); //$NON-NLS-1$
		out.write(NL);
		out.write("        http://www.springframework.org/schema/webflow-config"); //$NON-NLS-1$
		out.write(NL);
		out.write("        http://www.springframework.org/schema/webflow-config/spring-webflow-config-2.0.xsd\">"); //$NON-NLS-1$
		out.write(NL);
		out.write(NL);
		out.write("</beans>"); //$NON-NLS-1$
	}
}
