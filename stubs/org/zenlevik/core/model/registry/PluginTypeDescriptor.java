// Stand-in for the designer's type descriptor base (not served).
package org.zenlevik.core.model.registry;

import org.eclipse.emf.ecore.resource.Resource;

public class PluginTypeDescriptor {
	protected static final ParentConstraints EMPTY_CONSTRAINTS = new ParentConstraints();

	private ParentConstraints parentConstraints = EMPTY_CONSTRAINTS;
	private ZenlevikType type;

	public ParentConstraints getParentConstraints() {
		return parentConstraints;
	}

	public void setParentConstraints(ParentConstraints parentConstraints) {
		this.parentConstraints = parentConstraints;
	}

	public ZenlevikType getType() {
		return type;
	}

	public void setType(ZenlevikType type) {
		this.type = type;
	}

	public void registerResourceFactory(Resource.Factory.Registry resourceFactoryRegistry) {
	}
}
