/*
 * Describes the web flow plugin type: it lazily builds parent constraints that require a folder
 * parent inside a project. On resource factory registration it ties the type to its parent adapter
 * class and touches the resource factory singleton.
 */
package org.zenlevik.integration.java.spring.webflow.core;

import org.eclipse.emf.ecore.resource.Resource;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ParentConstraints;
import org.zenlevik.core.model.registry.PluginTypeDescriptor;
import org.zenlevik.core.model.registry.ZenlevikType;

public class WebFlowTypeDescriptor extends PluginTypeDescriptor {
	public ParentConstraints getParentConstraints() {
		ParentConstraints constraints = super.getParentConstraints();
		// This is an identity check: defaults are built and stored only while the superclass still
		// holds the shared empty constraints, so later calls reuse them.
		if(constraints == EMPTY_CONSTRAINTS) {
			constraints = (new ParentConstraints())
				.parents(new ZenlevikType[]{CommonZenlevikTypes.FOLDER})
				.ancestors(new ZenlevikType[]{CommonZenlevikTypes.PROJECT});
			setParentConstraints(constraints);
		}
		return constraints;
	}

	public void registerResourceFactory(Resource.Factory.Registry resourceFactoryRegistry) {
        WebFlowCoreParentAdapterFactory.register(getType(), WebFlowCoreParent.class);
        WebFlowCoreResourceFactory.getInstance();
	}
}
