/*
 * Maps three fixed template paths to template classes and creates a new template instance by
 * reflection each time one of those paths is requested. The path table is built lazily on the
 * first getTemplate call. Paths outside the table go to the optional delegate loader set through
 * setDelegateLoader. With no delegate, the result for such a path is null.
 */
package org.zenlevik.deploy;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2TemplateLoader;
import org.eclipse.jet.JET2TemplateLoaderExtension;

public class SpringWebFlowLoader implements JET2TemplateLoader, JET2TemplateLoaderExtension {
	/**
	 * Pairs a template path with a fully qualified class name and puts off loading that class
	 * until a template is asked for.
	 */
	private static final class TemplateFactoryMethod {
		private final String templatePath;
		private final String templateClass;

		public TemplateFactoryMethod(String templatePath, String templateClass) {
			this.templatePath = templatePath;
			this.templateClass = templateClass;
		}

		public String getTemplateClass() {
			return this.templateClass;
		}

		public String getTemplatePath() {
			return this.templatePath;
		}
		
		/**
		 * Returns null instead of throwing when the class is missing, cannot be instantiated or is
		 * not accessible. Every successful call yields a new instance.
		 */
		public JET2Template newTemplate() {
			JET2Template template = null;
			try {
				template = (JET2Template) Class.forName(templateClass).newInstance();
			} catch (InstantiationException e) {
			} catch (IllegalAccessException e) {
			} catch (ClassNotFoundException e) {
			}
			return template;
		}
	}

	private Map pathToFactoryMap = null;

	private JET2TemplateLoader delegate = null;

	public SpringWebFlowLoader() {
	}

	/**
	 * A mapped path wins over the delegate, so adding a path to the table hides the delegate's
	 * template for that path.
	 */
	public JET2Template getTemplate(String templatePath) {
		if (pathToFactoryMap == null)
			initPathToFactoryMap();
		TemplateFactoryMethod factory = (TemplateFactoryMethod) pathToFactoryMap.get(templatePath);
		return factory == null ? (delegate == null ? null : delegate.getTemplate(templatePath)) : factory.newTemplate();
	}

	private void addTemplate(String templatePath, String templateClass) {
		pathToFactoryMap.put(templatePath, new TemplateFactoryMethod(templatePath, templateClass));
	}

	private void initPathToFactoryMap() {
		pathToFactoryMap = new HashMap(3);
		addTemplate("templates/generate-nothing.jet", "org.zenlevik.deploy.templates.config.GenerateNothingTemplate"); //$NON-NLS-1$
		addTemplate("templates/generated-webflow-config.jet", "org.zenlevik.deploy.templates.config.GeneratedWebFlowConfigTemplate"); //$NON-NLS-1$
		addTemplate("templates/webflow-config.jet", "org.zenlevik.deploy.templates.config.WebFlowConfigTemplate"); //$NON-NLS-1$
	}

	public void setDelegateLoader(JET2TemplateLoader loader) {
		delegate = loader;
	}

	public JET2TemplateLoader getDelegateLoader() {
		return delegate;
	}
}
