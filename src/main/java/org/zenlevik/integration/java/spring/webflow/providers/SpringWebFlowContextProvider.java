/*
 * Supplies Spring contexts for web flow configs. When the requested context types include web and
 * the element's project has indexed web flow cores, it returns two web contexts, one for the
 * "generated-webflow" artifact file and one for the "webflow" artifact file, both resolved in the
 * project's web category. Otherwise it returns an empty list.
 */
package org.zenlevik.integration.java.spring.webflow.providers;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.registry.TypeRegistry;
import org.zenlevik.core.model.util.ModelUtils;
import org.zenlevik.extension.java.spring.webflow.WebFlowCore;
import org.zenlevik.integration.java.generation.util.GenerationSpecificationUtils;
import org.zenlevik.integration.java.spring.context.ISpringContext;
import org.zenlevik.integration.java.spring.context.ISpringContextProvider;
import org.zenlevik.integration.java.spring.context.SpringContext;
import org.zenlevik.integration.java.spring.context.SpringContextTypes;

/**
 * Provider for custom Spring Contexts.  This will look for web flow configs. 
 *
 */
public class SpringWebFlowContextProvider implements ISpringContextProvider {

    /*
     * (non-Javadoc)
     * @see org.zenlevik.integration.java.spring.context.ISpringContextProvider#getSpringContexts(org.zenlevik.core.model.IZenlevikElement, java.lang.String)
     */
    public List<ISpringContext> getSpringContexts(IZenlevikElement model, String contextTypes) {
        SpringContextTypes springContextTypes = new SpringContextTypes(contextTypes);
        List<ISpringContext> springContexts = new ArrayList<ISpringContext>();

        // Requests that do not include web get an empty list, never null.
        if (springContextTypes.isWeb()) {
            Project project = ModelUtils.getProject(model);
            // Searches the project's index for children of the web flow core type; the result is
            // checked both for null and for emptiness below.
            List<Core> cores = PersistenceManager.getProvider().getSearchProvider().findIndexedChildrenByType(project, TypeRegistry.getDescriptor(WebFlowCore.class).getType());
            if (cores != null && cores.size() > 0) {
                IFile file = GenerationSpecificationUtils.getArtifactDefinition(project, "generated-webflow").getDestination(project, GenerationSpecificationUtils.getGenerationContext(project).getWebCategory());            
                ISpringContext springContext = new SpringContext(model, file, "web");
                springContexts.add(springContext);
                // This repeats the lookup with the other artifact name. Both contexts share the
                // model and the "web" kind, and the generated file's context comes first in the
                // list.
                file = GenerationSpecificationUtils.getArtifactDefinition(project, "webflow").getDestination(project, GenerationSpecificationUtils.getGenerationContext(project).getWebCategory());            
                springContext = new SpringContext(model, file, "web");
                springContexts.add(springContext);
            }
        }

        return springContexts;
    }
}
