/*
 * Describes the generated Spring Web Flow XML artifact: it decides which build items should
 * trigger its generation, and it offers the path-based flow-location merger only when batch
 * persistence runs in memory mode.
 */
package org.zenlevik.integration.java.spring.webflow;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.zenlevik.core.ZenlevikCorePlugin;
import org.zenlevik.core.generation.IArtifactBuildItem;
import org.zenlevik.core.generation.IArtifactMerger;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.persistence.batch.BatchPersistenceProviderUtils;
import org.zenlevik.integration.java.generation.configuration.XMLArtifactDefinition;
import org.zenlevik.integration.java.spring.webflow.util.ZenlevikWebFlowUtils;

public class SpringWebFlowXMLArtifactDefinition extends XMLArtifactDefinition {
	
	IArtifactMerger merger = new GeneratedWebFlowXMLMerger(); 
			
	@Override
	public IArtifactMerger getMerger() {
		// Otherwise null is returned; the same merger instance is shared across calls.
		return BatchPersistenceProviderUtils.isInMemoryMode() ? merger : null;
	}

	@Override
	public boolean isInterestedIn(IArtifactBuildItem buildItem) {
		if (buildItem.isRemove()) {
			// Removals are always accepted, before any model lookup.
			return true;
		}
		Object model = buildItem.getModel();
		try {
			Core core = getContext().getCoreFromModel(model);
			if (!(core instanceof Project)) {
				// Models whose core is not a Project are accepted without checking for web flows.
				return true;
			}
			// A project is accepted only if it has at least one web flow core.
			if (ZenlevikWebFlowUtils.getWebFlowCores((Project)core).size() > 0) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			// Any failure is logged as an error and the item is still accepted.
			IStatus status = new Status(Status.ERROR, "org.zenlevik.core", "Error determining if web service XML should be generated", e);
			ZenlevikCorePlugin.logger().log(status);
			return true;
		}
	}

}
