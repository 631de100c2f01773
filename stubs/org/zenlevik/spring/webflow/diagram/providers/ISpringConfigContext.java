// Stand-in for the web flow diagram editor's config context (not served).
package org.zenlevik.spring.webflow.diagram.providers;

import org.eclipse.emf.ecore.EObject;

public interface ISpringConfigContext {
	EObject getDomainModel();
}
