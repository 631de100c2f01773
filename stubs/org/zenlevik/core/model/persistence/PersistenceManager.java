// Stand-in for the designer's persistence (not served): its provider and search provider, which
// search the Project's cores.
package org.zenlevik.core.model.persistence;

import java.util.List;

import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.util.ModelUtils;

public class PersistenceManager {
	private static final PersistenceManager PROVIDER = new PersistenceManager();

	public static PersistenceManager getProvider() {
		return PROVIDER;
	}

	public PersistenceManager getSearchProvider() {
		return this;
	}

	public List<Core> findIndexedChildrenByType(Project project, ZenlevikType type) {
		return ModelUtils.getAllCores(project, new ZenlevikType[] { type });
	}
}
