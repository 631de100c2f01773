// Stand-in for the designer's batch persistence (not served): in-memory mode is the setting
// zenlevik.persistence.inMemory.
package org.zenlevik.core.model.persistence.batch;

public class BatchPersistenceProviderUtils {
	public static boolean isInMemoryMode() {
		return Boolean.getBoolean("zenlevik.persistence.inMemory");
	}
}
