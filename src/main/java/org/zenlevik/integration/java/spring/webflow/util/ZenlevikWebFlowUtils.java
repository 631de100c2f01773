package org.zenlevik.integration.java.spring.webflow.util;

import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.registry.TypeRegistry;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.extension.java.spring.webflow.WebFlowCore;
import org.zenlevik.integration.java.spring.webflow.core.CoreAdapter;

public class ZenlevikWebFlowUtils {
	
	public static URI getWebFlowURI(CoreAdapter coreAdapter) {
		EObject domainModel = coreAdapter.getDomainModel();
		// false leaves the flow unresolved so its proxy URI can be read.
		EObject flowType = 
			(EObject)domainModel.eGet(domainModel.eClass().getEStructuralFeature("element"), false);
		// EMF returns a proxy URI only for unresolved proxies; a resolved object gives null.
		URI uri = ((EObjectImpl)flowType).eProxyURI();
		return uri;
	}
	
	public static String getWebFlowId(CoreAdapter coreAdapter) {
		// For ".../orders.xml#flow" the id is "orders".
		return getWebFlowURI(coreAdapter).trimFragment().trimFileExtension().
				lastSegment();
	}
	
	public static List<Core> getWebFlowCores(Project project) {
		return ModelUtils.getAllCores(project, 
				new ZenlevikType[] {TypeRegistry.getDescriptor(WebFlowCore.class).getType()});
	}
	
}
