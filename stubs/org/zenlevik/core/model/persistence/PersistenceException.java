// Stand-in for the designer's persistence failure (not served).
package org.zenlevik.core.model.persistence;

public class PersistenceException extends Exception {
	public PersistenceException(String message) {
		super(message);
	}
}
