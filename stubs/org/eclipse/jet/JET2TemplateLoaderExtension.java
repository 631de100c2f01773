// Stand-in for JET's delegating loader type (org.eclipse.jet is not served).
package org.eclipse.jet;

public interface JET2TemplateLoaderExtension {
	void setDelegateLoader(JET2TemplateLoader loader);

	JET2TemplateLoader getDelegateLoader();
}
