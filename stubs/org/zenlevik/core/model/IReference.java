// Stand-in for the designer's model reference (not served).
package org.zenlevik.core.model;

import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.registry.ZenlevikType;

public interface IReference {
	ZenlevikType getType();

	Object dereference() throws PersistenceException;
}
