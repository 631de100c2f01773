// Stand-in for the designer's generation context (not served): categories and model lookup.
package org.zenlevik.core.generation;

import org.eclipse.core.resources.IProject;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;

public class GenerationContext {
	public static final String WEB = "web";

	public String getWebCategory() {
		return WEB;
	}

	/** The core a build item's model stands for: itself, a modeling project's Project, or null. */
	public Core getCoreFromModel(Object model) throws PersistenceException {
		if (model instanceof IProject) {
			ICoreReference key = ReferenceAdapterUtils.getKey(model);
			if (key == null) {
				throw new PersistenceException("No model project for " + model);
			}
			return key.dereference();
		}
		return model instanceof Core ? (Core) model : null;
	}
}
