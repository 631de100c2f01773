package org.zenlevik.integration.java.spring.webflow.core;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * The resource factory of web flow diagram files (*.webflow_diagram). The one instance registers
 * itself when it is created.
 */
public class WebFlowCoreResourceFactory extends XMIResourceFactoryImpl {
	private static WebFlowCoreResourceFactory instance;

	private WebFlowCoreResourceFactory() {
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("webflow_diagram", this); //$NON-NLS-1$
	}

	public static synchronized WebFlowCoreResourceFactory getInstance() {
		if (instance == null) {
			instance = new WebFlowCoreResourceFactory();
		}
		return instance;
	}
}
