package org.zenlevik.integration.java.spring.webflow.core;

import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.emf.ecore.EObject;
import org.zenlevik.core.model.registry.TypeRegistry;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.extension.java.spring.webflow.WebFlowCore;

/**
 * A web flow core: adapts the root object of a loaded web flow diagram, its domain model, to a
 * core of the WebFlowCore type, named after its diagram file.
 */
public class CoreAdapter extends PlatformObject implements WebFlowCore {
	private final EObject domainModel;

	public CoreAdapter(EObject domainModel) {
		this.domainModel = domainModel;
	}

	public EObject getDomainModel() {
		return domainModel;
	}

	public String getName() {
		return domainModel.eResource().getURI().trimFileExtension().lastSegment();
	}

	public ZenlevikType getType() {
		return TypeRegistry.getDescriptor(WebFlowCore.class).getType();
	}
}
