// Stand-in for the designer's reference lookup (not served): the reference to a modeling
// project's Project, or to a core.
package org.zenlevik.core.model.persistence;

import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.registry.ZenlevikType;

public class ReferenceAdapterUtils {
	/** Null for an object that is neither a modeling project nor a core. */
	public static ICoreReference getKey(Object element) {
		Project project = Project.forModelingProject(element);
		if (project != null) {
			return getKey(project);
		}
		if (!(element instanceof Core)) {
			return null;
		}
		Core core = (Core) element;
		return new ICoreReference() {
			public ZenlevikType getType() {
				return core.getType();
			}

			public Core dereference() {
				return core;
			}
		};
	}
}
