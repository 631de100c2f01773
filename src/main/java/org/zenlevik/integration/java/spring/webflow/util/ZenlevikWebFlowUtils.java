package org.zenlevik.integration.java.spring.webflow.util;

import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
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
		// false leaves the flow unresolved, so no flow file is loaded to read its URI.
		EObject flowType = 
			(EObject)domainModel.eGet(domainModel.eClass().getEStructuralFeature("element"), false);
		// The proxy URI of an unresolved flow, or the URI in its resource of a resolved one.
		return EcoreUtil.getURI(flowType);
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
