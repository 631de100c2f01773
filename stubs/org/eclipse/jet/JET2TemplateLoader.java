// Stand-in for JET's template loader type (org.eclipse.jet is not served).
package org.eclipse.jet;

public interface JET2TemplateLoader {
	JET2Template getTemplate(String templatePath);
}
