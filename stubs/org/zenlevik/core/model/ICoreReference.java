// Stand-in for the designer's core reference (not served).
package org.zenlevik.core.model;

import org.zenlevik.core.model.persistence.PersistenceException;

public interface ICoreReference extends IReference {
	Core dereference() throws PersistenceException;
}
